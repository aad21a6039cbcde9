/*
 * Gives typed access to the dialog_vip_push2 layout: five ImageViews, including closeIv, plus
 * three TextViews, each paired with a ShadowLayout of matching name prefix. Either inflate
 * overload builds the tree and ends in bind. bind finds every id below the root in field order and
 * throws a NullPointerException naming the first one absent. Otherwise it wraps the FrameLayout
 * root and all eleven views in a new binding whose fields never change.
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
 * Same shape as DialogVipPush1Binding, except the close control is an ImageView with id closeIv,
 * so code moving between the two dialogs must change both the field name and its type.
 */
public final class DialogVipPush2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView; a layout declaring closeIv as another view type makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final ImageView hintIv1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView millisecondTv;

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

  private DialogVipPush2Binding(@NonNull FrameLayout root, @NonNull ImageView closeIv,
      @NonNull ImageView hintIv, @NonNull ImageView hintIv1, @NonNull ImageView image,
      @NonNull TextView millisecondTv, @NonNull ShadowLayout millisecondView,
      @NonNull TextView minuteTv, @NonNull ShadowLayout minuteView, @NonNull TextView secondTv,
      @NonNull ShadowLayout secondView, @NonNull ImageView updateIv) {
    this.rootView = root;
    this.closeIv = closeIv;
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
  public static DialogVipPush2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root built here has no parent layout parameters and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPush2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_vip_push2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPush2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      // id is set before each lookup so that, after a break, getResourceName resolves the one that
      // failed. If closeIv and hintIv are both absent, the message names closeIv.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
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
      ShadowLayout millisecondView = ViewBindings.findChildViewById(rootView, id);
      if (millisecondView == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      // Each ShadowLayout is looked up right after its TextView, so a missing minuteView is
      // reported only once minuteTv has been found.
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

      // Reached only when every lookup succeeded; the root is cast to FrameLayout here, so a
      // different root type throws ClassCastException.
      return new DialogVipPush2Binding((FrameLayout) rootView, closeIv, hintIv, hintIv1, image,
          millisecondTv, millisecondView, minuteTv, minuteView, secondTv, secondView, updateIv);
    }
    // Gives the full resource name in the message, for example "Missing required view with ID:
    // com.dalridor.chatai:id/closeIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
