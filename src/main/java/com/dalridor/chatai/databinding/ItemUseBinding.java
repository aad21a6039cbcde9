/*
 * Binds the item_use layout, a ShadowLayout row with a rounded icon, a name label, a number label
 * and a subtitle. inflate builds that layout and passes the root to bind. bind resolves the four
 * children by id, stopping at the first absent one, and keeps them with the root in final fields.
 * A caller reads or updates the row through these fields after inflating or binding.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemUseBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final MediumTextView nameTv;

  /**
   * A MediumTextView like nameTv, found separately under numberTv. Both labels must exist in the
   * layout.
   */
  @NonNull
  public final MediumTextView numberTv;

  @NonNull
  public final TextView subTitleTv;

  private ItemUseBinding(@NonNull ShadowLayout rootView, @NonNull RoundImageView iconIv,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView numberTv,
      @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no container layout params, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while addView below decides whether the row is actually attached.
    View root = inflater.inflate(R.layout.item_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The order is iconIv, nameTv, numberTv, subTitleTv. For example, with numberTv and subTitleTv
    // both absent, only numberTv is named in the exception.
    missingId: {
      id = R.id.iconIv;
      RoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      MediumTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The ShadowLayout cast happens last, so it is reached only when all four children exist. A
      // different root class throws ClassCastException.
      return new ItemUseBinding((ShadowLayout) rootView, iconIv, nameTv, numberTv, subTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
