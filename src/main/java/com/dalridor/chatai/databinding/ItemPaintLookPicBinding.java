/*
 * Binds the item_paint_look_pic layout, a FrameLayout root, to image, logoIv and markView. The
 * inflate methods build the tree and hand its root to bind. bind resolves the three ids in order
 * and constructs the binding only when all of them exist; otherwise it throws an error naming the
 * first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.WatermarkView;

public final class ItemPaintLookPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final WatermarkView markView;

  private ItemPaintLookPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView logoIv, @NonNull WatermarkView markView) {
    this.rootView = rootView;
    this.image = image;
    this.logoIv = logoIv;
    this.markView = markView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintLookPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintLookPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView step below, so bind receives this layout's root
    // whether or not a parent was supplied.
    View root = inflater.inflate(R.layout.item_paint_look_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintLookPicBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id already set, so the error message can name exactly
    // which view is missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.markView;
      // markView must be a WatermarkView or a subclass; another view type with this id fails the
      // assignment with a ClassCastException.
      WatermarkView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      // The FrameLayout cast requires that root type; the three children were all found below it.
      return new ItemPaintLookPicBinding((FrameLayout) rootView, image, logoIv, markView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
