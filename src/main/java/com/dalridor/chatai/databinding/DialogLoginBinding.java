/*
 * Binds the dialog_login layout, the largest set of views here. It has ten required children of
 * mixed types, including an ExpandGroupView, two LinearLayouts and a FrameLayout, all under a
 * FrameLayout root. inflate creates the tree, and bind resolves every child by ID in a fixed order
 * before calling the private constructor with them. The fields are final and set only in that
 * constructor, so a binding refers to one view tree for its whole life. If any child is missing,
 * the lookup stops at the first absent ID and the exception carries its resource name.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandGroupView;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ExpandGroupView expandGroupView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView phoneLogin;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userTv;

  @NonNull
  public final FrameLayout wechatView;

  /**
   * Parameter order matches the order in which bind looks the views up and passes them, so adding
   * a view means changing both places together.
   */
  private DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView checkIv, @NonNull ImageView closeIv,
      @NonNull ExpandGroupView expandGroupView, @NonNull LinearLayout otherLayout,
      @NonNull ImageView phoneLogin, @NonNull LinearLayout privacyLayout,
      @NonNull TextView privacyTv, @NonNull TextView userTv, @NonNull FrameLayout wechatView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.checkIv = checkIv;
    this.closeIv = closeIv;
    this.expandGroupView = expandGroupView;
    this.otherLayout = otherLayout;
    this.phoneLogin = phoneLogin;
    this.privacyLayout = privacyLayout;
    this.privacyTv = privacyTv;
    this.userTv = userTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // If attachToParent is true and the parent is null, the addView call throws before any binding
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each of the ten checks exit to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The lookup is typed by the local variable, so a view with this ID but of another class
      // fails with a ClassCastException rather than the missing-view error.
      id = R.id.expandGroupView;
      ExpandGroupView expandGroupView = ViewBindings.findChildViewById(rootView, id);
      if (expandGroupView == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      ImageView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      id = R.id.wechatView;
      FrameLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, which keeps the @NonNull contract of
      // every field.
      return new DialogLoginBinding((FrameLayout) rootView, arrowView, checkIv, closeIv,
          expandGroupView, otherLayout, phoneLogin, privacyLayout, privacyTv, userTv, wechatView);
    }
    // Only the first missing ID is reported. If both userTv and wechatView are absent, the message
    // names userTv because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
