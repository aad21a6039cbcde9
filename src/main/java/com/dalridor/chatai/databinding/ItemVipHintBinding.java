/*
 * Binds the item_vip_hint layout, whose root is itself a ShadowLayout, to typed fields for an icon
 * and a title. inflate produces the root and passes it to bind, which needs both children present
 * before it constructs the binding.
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

public final class ItemVipHintBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Always the same object as rootView, because bind takes both from the one root view passed in.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ItemVipHintBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout shadowLayout,
      @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it; attaching, when asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHintBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ShadowLayout throws
      // ClassCastException rather than the missing-view NullPointerException. No ID is checked for
      // this field because it is the root.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemVipHintBinding((ShadowLayout) rootView, shadowLayout, iconIv, titleTv);
    }
    // id holds whichever of iconIv or titleTv failed. If iconIv is absent, titleTv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
