/*
 * Binds the item_my_paint_error layout, whose root is a ShadowLayout, to hintTv, selectBg and
 * selectIv. inflate builds the tree and passes its root to bind. bind checks the three ids in
 * order and returns a binding only when all of them are present. Its field set shares selectBg and
 * selectIv with the item_my_paint binding, so code that toggles selection can use either one.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemMyPaintErrorBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final View selectBg;

  @NonNull
  public final ImageView selectIv;

  private ItemMyPaintErrorBinding(@NonNull ShadowLayout rootView, @NonNull TextView hintTv,
      @NonNull View selectBg, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.selectBg = selectBg;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching, so a null
    // parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_my_paint_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaintErrorBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // The first null lookup jumps past the constructor call. For example, a layout without
    // selectBg stops at the second check, and selectIv is never searched.
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.selectBg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must itself be a ShadowLayout even though none
      // of the three ids belongs to it.
      return new ItemMyPaintErrorBinding((ShadowLayout) rootView, hintTv, selectBg, selectIv);
    }
    // id still holds the view whose lookup failed, and getResourceName renders it as
    // package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
