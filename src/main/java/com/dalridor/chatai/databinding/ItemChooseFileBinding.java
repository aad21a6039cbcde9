/*
 * Binds the item_choose_file layout, with a ConstraintLayout root, to typed fields. It covers
 * three image views (delete, file type, top) and three text views (name, number, size). inflate
 * builds the tree, and bind resolves the six children in a fixed order, keeping them as final
 * references. The first id not found stops the lookups and is reported in a NullPointerException,
 * so a layout with several gaps shows only one per run.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemChooseFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final ImageView fileTypeIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView topIv;

  private ItemChooseFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delIv,
      @NonNull ImageView fileTypeIv, @NonNull TextView nameTv, @NonNull TextView numTv,
      @NonNull TextView sizeTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.delIv = delIv;
    this.fileTypeIv = fileTypeIv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.sizeTv = sizeTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent's layout params apply; addView below attaches it
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFileBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both delIv and topIv were missing, only delIv
      // would appear in the message.
      id = R.id.delIv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.fileTypeIv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemChooseFileBinding((ConstraintLayout) rootView, delIv, fileTypeIv, nameTv,
          numTv, sizeTv, topIv);
    }
    // getResourceName expands the int id held in id into its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
