/*
 * Binds the item_ppt_temp_content layout, whose ConstraintLayout root doubles as contentLayout, to
 * four required children: two ImageViews, a RoundImageView and a ShadowLayout. inflate creates the
 * tree and defers to bind, which checks the children one at a time in a fixed order and either
 * builds the binding or throws naming the missing id. The fields are final, so one binding stays
 * tied to one inflated tree.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemPptTempContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ShadowLayout lineView;

  @NonNull
  public final ImageView selectIv;

  private ItemPptTempContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView hintIv,
      @NonNull RoundImageView image, @NonNull ShadowLayout lineView, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hintIv = hintIv;
    this.image = image;
    this.lineView = lineView;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptTempContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to generate layout params from, so the
    // layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptTempContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppt_temp_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptTempContentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a looked-up child, so it needs no null check;
      // the cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineView;
      ShadowLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ItemPptTempContentBinding((ConstraintLayout) rootView, contentLayout, hintIv,
          image, lineView, selectIv);
    }
    // Reached only by a break: id then holds the first id whose lookup returned null. For example,
    // if hintIv is found but image is not, id is R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
