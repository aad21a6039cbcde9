/*
 * Binds the item_ppt_pic layout, a FrameLayout root with image and logoIv beneath it. Both inflate
 * overloads pass the detached root to bind. bind returns a binding only when both views are found,
 * and otherwise throws naming the absent one.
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

public final class ItemPptPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoIv;

  private ItemPptPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.image = image;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's size comes only from its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the value handed to bind is the item root.
    View root = inflater.inflate(R.layout.item_ppt_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches the root's descendants, so image must sit below the root, not
      // be the root.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // Both lookups succeeded here. The FrameLayout cast throws ClassCastException for a root of
      // another type.
      return new ItemPptPicBinding((FrameLayout) rootView, image, logoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
