/*
 * Binds the item_paint_size layout, a FrameLayout root, to bodyLayout, image and sizeTv. inflate
 * builds the tree and passes its root to bind. bind resolves the three ids in order and constructs
 * the binding only when all are present; otherwise it throws, naming the first missing id.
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
import com.dalridor.chatai.view.NoPaddingTextView;

public final class ItemPaintSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout bodyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NoPaddingTextView sizeTv;

  private ItemPaintSizeBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout bodyLayout,
      @NonNull ImageView image, @NonNull NoPaddingTextView sizeTv) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.image = image;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent without
    // adding it. The addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.item_paint_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintSizeBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // The first failed lookup breaks out with id already set. For example, a missing sizeTv is
    // reported only after bodyLayout and image were found.
    missingId: {
      id = R.id.bodyLayout;
      ShadowLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      // sizeTv must be a NoPaddingTextView or a subclass; another view type with this id fails the
      // assignment with a ClassCastException.
      NoPaddingTextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; bodyLayout is a separate ShadowLayout found below it.
      return new ItemPaintSizeBinding((FrameLayout) rootView, bodyLayout, image, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
