/*
 * Binds the item_paint_result layout, a FrameLayout root, to detailIv, logoIv and lookPicView.
 * inflate builds the tree and passes it to bind. bind checks the three ids in order and builds the
 * binding only when all of them are found; otherwise it throws an error naming the first missing
 * id.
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

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemPaintResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ShadowLayout lookPicView;

  private ItemPaintResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView detailIv,
      @NonNull ImageView logoIv, @NonNull ShadowLayout lookPicView) {
    this.rootView = rootView;
    this.detailIv = detailIv;
    this.logoIv = logoIv;
    this.lookPicView = lookPicView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the root can be returned unattached. The addView below attaches
    // it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintResultBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // The lookups stop at the first null. For example, a layout lacking logoIv passes the detailIv
    // check, breaks at logoIv, and never searches for lookPicView.
    missingId: {
      id = R.id.detailIv;
      ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
      if (detailIv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.lookPicView;
      // lookPicView is found by id below the root, unlike the ShadowLayout roots of other item
      // layouts, which are cast directly.
      ShadowLayout lookPicView = ViewBindings.findChildViewById(rootView, id);
      if (lookPicView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of another type throws a ClassCastException here.
      return new ItemPaintResultBinding((FrameLayout) rootView, detailIv, logoIv, lookPicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
