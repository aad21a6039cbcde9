/*
 * Binds the dialog_edit_paint layout: the root frame, detail and more buttons with their labels,
 * and a plain view with id nullView. inflate creates the tree and calls bind, which takes the root
 * itself as rootLayout and looks up the five other views in order, throwing a NullPointerException
 * naming the first that is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogEditPaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same object as root, since bind passes the cast rootView for both arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShadowLayout detailLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ShadowLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View nullView;

  private DialogEditPaintBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull ShadowLayout detailLayout, @NonNull TextView detailTv,
      @NonNull ShadowLayout moreLayout, @NonNull TextView moreTv, @NonNull View nullView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.detailLayout = detailLayout;
    this.detailTv = detailTv;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.nullView = nullView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it set layout parameters while leaving the add to the
    // step below.
    View root = inflater.inflate(R.layout.dialog_edit_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // rootLayout needs no lookup and cannot be missing; this cast runs before any lookup, so a
      // root that is not a FrameLayout throws ClassCastException before any missing id is
      // reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.detailLayout;
      ShadowLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ShadowLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nullView;
      // nullView is the last check, so it is named in the error only when the four views before it
      // were all found.
      View nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      return new DialogEditPaintBinding((FrameLayout) rootView, rootLayout, detailLayout, detailTv,
          moreLayout, moreTv, nullView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
