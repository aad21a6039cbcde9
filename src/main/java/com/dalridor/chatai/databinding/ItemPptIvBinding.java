/*
 * Binds the item_ppt_iv layout: three ImageViews, image, image1 and logoIv, under a FrameLayout
 * root. inflate produces the root and bind finds the three views in that order. bind throws on the
 * first one absent, naming its resource, so a returned binding always has all three set.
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

public final class ItemPptIvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView logoIv;

  private ItemPptIvBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptIvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the item root, then added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ppt_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptIvBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error after this block names the image view that
    // was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ItemPptIvBinding((FrameLayout) rootView, image, image1, logoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
