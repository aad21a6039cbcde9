/*
 * Binds the item_paint_style layout: a FrameLayout root holding a background image, a ShadowLayout
 * body, a RoundImageView and a NoPaddingTextView. inflate builds the tree and passes its root to
 * bind. bind looks up the four children in a fixed order and builds the holder only when every one
 * is present, so callers can use each public field without a null check.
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
import com.dalridor.chatai.view.RoundImageView;

public final class ItemPaintStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ShadowLayout bodyLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final NoPaddingTextView nameTv;

  private ItemPaintStyleBinding(@NonNull FrameLayout root, @NonNull ImageView bgView,
      @NonNull ShadowLayout bodyLayout, @NonNull RoundImageView image,
      @NonNull NoPaddingTextView nameTv) {
    this.root = root;
    this.bgView = bgView;
    this.bodyLayout = bodyLayout;
    this.image = image;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaintStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. Adding it by hand
    // afterwards gives one code path for both values of attachToParent, and attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paint_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries out exactly the id that was absent. With
    // bgView and bodyLayout present but image missing, the message names image and nameTv is not
    // searched.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a ShadowLayout fails with ClassCastException on assignment rather than reaching the
      // missing-view path.
      ShadowLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTv;
      NoPaddingTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is taken from rootView itself, so it must be a FrameLayout or the cast throws.
      return new ItemPaintStyleBinding((FrameLayout) rootView, bgView, bodyLayout, image, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text carries the resolved resource
    // name, for example the name of bodyLayout's id when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
