/*
 * Binds the dialog_vip_push1 layout to eleven required child views: a close TextView, four
 * ImageViews, and three TextView and ShadowLayout pairs named for milliseconds, minutes and
 * seconds. The inflate overloads create the tree and pass its root to bind. bind searches each id
 * beneath the root in declaration order and stops at the first gap with a NullPointerException
 * naming it. Otherwise it casts the root to FrameLayout and builds the binding, whose fields are
 * final and non-null.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

/**
 * This class differs from DialogVipPush2Binding only in its layout and in closeBtn being a
 * TextView where that class has an ImageView closeIv.
 */
public final class DialogVipPush1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final ImageView hintIv1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView millisecondTv;

  /**
   * Holds the ShadowLayout with id millisecondView, separate from the TextView millisecondTv; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final ShadowLayout millisecondView;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final ShadowLayout minuteView;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final ShadowLayout secondView;

  @NonNull
  public final ImageView updateIv;

  private DialogVipPush1Binding(@NonNull FrameLayout root, @NonNull TextView closeBtn,
      @NonNull ImageView hintIv, @NonNull ImageView hintIv1, @NonNull ImageView image,
      @NonNull TextView millisecondTv, @NonNull ShadowLayout millisecondView,
      @NonNull TextView minuteTv, @NonNull ShadowLayout minuteView, @NonNull TextView secondTv,
      @NonNull ShadowLayout secondView, @NonNull ImageView updateIv) {
    this.rootView = root;
    this.closeBtn = closeBtn;
    this.hintIv = hintIv;
    this.hintIv1 = hintIv1;
    this.image = image;
    this.millisecondTv = millisecondTv;
    this.millisecondView = millisecondView;
    this.minuteTv = minuteTv;
    this.minuteView = minuteView;
    this.secondTv = secondTv;
    this.secondView = secondView;
    this.updateIv = updateIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPush1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot supply container layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPush1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_push1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPush1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // Checks run in field order, each setting id first, so the thrown message always names the
      // earliest missing view. For a layout without closeBtn and updateIv, it names closeBtn.
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintIv1;
      ImageView hintIv1 = ViewBindings.findChildViewById(rootView, id);
      if (hintIv1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.millisecondTv;
      TextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.millisecondView;
      // A view with this id that is not a ShadowLayout fails this assignment with
      // ClassCastException instead of reaching the null check.
      ShadowLayout millisecondView = ViewBindings.findChildViewById(rootView, id);
      if (millisecondView == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.minuteView;
      ShadowLayout minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.secondView;
      ShadowLayout secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.updateIv;
      ImageView updateIv = ViewBindings.findChildViewById(rootView, id);
      if (updateIv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast here throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new DialogVipPush1Binding((FrameLayout) rootView, closeBtn, hintIv, hintIv1, image,
          millisecondTv, millisecondView, minuteTv, minuteView, secondTv, secondView, updateIv);
    }
    // Gives the full resource name in the message, for example "Missing required view with ID:
    // com.dalridor.chatai:id/closeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
