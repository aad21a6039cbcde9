/*
 * Wraps the item_paint_save_iv layout, a FrameLayout root holding one ImageView, detailIv. inflate
 * builds the tree and hands the root to bind, which requires detailIv and throws, naming it, if it
 * is missing.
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

public final class ItemPaintSaveIvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailIv;

  private ItemPaintSaveIvBinding(@NonNull FrameLayout rootView, @NonNull ImageView detailIv) {
    this.rootView = rootView;
    this.detailIv = detailIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintSaveIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintSaveIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens in the addView step when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paint_save_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintSaveIvBinding bind(@NonNull View rootView) {
    // With a single view, a plain if replaces the labeled block, and the failure reports the same
    // id in the same message form.
    int id = R.id.detailIv;
    ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
    if (detailIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast runs only after detailIv was found; a root of another type then throws
    // a ClassCastException.
    return new ItemPaintSaveIvBinding((FrameLayout) rootView, detailIv);
  }
}
