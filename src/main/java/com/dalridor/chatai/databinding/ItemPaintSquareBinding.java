/*
 * Turns the item_paint_square layout into a typed holder with three child views and a ShadowLayout
 * root. Both inflate overloads end in bind, so a freshly inflated row and an existing view are
 * checked the same way, and bind fails on the first required view it cannot find.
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

public final class ItemPaintSquareBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout root;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView paintNameTv;

  private ItemPaintSquareBinding(@NonNull ShadowLayout root, @NonNull ImageView img,
      @NonNull ImageView logoIv, @NonNull TextView paintNameTv) {
    this.root = root;
    this.img = img;
    this.logoIv = logoIv;
    this.paintNameTv = paintNameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaintSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the new view
    // detached until the explicit addView below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_paint_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintSquareBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed. For
    // example, if img is found but logoIv is not, the exception names logoIv and paintNameTv is
    // never searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.paintNameTv;
      TextView paintNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paintNameTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ShadowLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPaintSquareBinding((ShadowLayout) rootView, img, logoIv, paintNameTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
