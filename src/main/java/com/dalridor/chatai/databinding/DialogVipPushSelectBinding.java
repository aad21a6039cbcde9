/*
 * Binds the dialog_vip_push_select layout to typed fields: the inflate overloads inflate that
 * layout and hand the root to bind, which finds eight child views by id. bind returns a binding
 * only when every child exists and otherwise throws a NullPointerException naming the first
 * missing id. All fields are final and fixed by the private constructor.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogVipPushSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the view passed to bind after a cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aliTv;

  /**
   * A ShadowLayout from the com.lihang library; like the other fields, its declared type must
   * match the view in the layout or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout aliView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final MediumTextView vipHintTv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final ShadowLayout wechatView;

  /**
   * Only bind calls this, after each child has been checked for null.
   */
  private DialogVipPushSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView aliTv,
      @NonNull ShadowLayout aliView, @NonNull ImageView closeIv, @NonNull LinearLayout hintView,
      @NonNull TextView nextTv, @NonNull MediumTextView vipHintTv, @NonNull TextView wechatTv,
      @NonNull ShadowLayout wechatView) {
    this.rootView = rootView;
    this.aliTv = aliTv;
    this.aliView = aliView;
    this.closeIv = closeIv;
    this.hintView = hintView;
    this.nextTv = nextTv;
    this.vipHintTv = vipHintTv;
    this.wechatTv = wechatTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPushSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root's layout_
    // attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPushSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching to parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_vip_push_select, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPushSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in a fixed order and the first null breaks out with id still set to that
    // view's id; e.g. a layout lacking only closeIv fails after aliTv and aliView are found, with
    // R.id.closeIv named in the message.
    missingId: {
      id = R.id.aliTv;
      TextView aliTv = ViewBindings.findChildViewById(rootView, id);
      if (aliTv == null) {
        break missingId;
      }

      id = R.id.aliView;
      ShadowLayout aliView = ViewBindings.findChildViewById(rootView, id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      MediumTextView vipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintTv == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.wechatView;
      ShadowLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // All eight views were found; casting the root here throws if the layout's top element is
      // not a FrameLayout.
      return new DialogVipPushSelectBinding((FrameLayout) rootView, aliTv, aliView, closeIv,
          hintView, nextTv, vipHintTv, wechatTv, wechatView);
    }
    // Resolves the failing id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
