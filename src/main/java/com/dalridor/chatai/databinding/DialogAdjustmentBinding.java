/*
 * Binds dialog_adjustment, a FrameLayout root holding five TextViews: againTv, changeTv,
 * downLoadTv, editTv and moreTv. The frameLayout field points at the root itself, so it and
 * getRoot() return the same view. bind resolves each TextView by ID in field order and builds the
 * binding only when all five exist. The first absent one ends the search and is reported by
 * resource name in a NullPointerException.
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

import com.dalridor.chatai.R;

/**
 * A view binding class for the layout file R.layout.dialog_adjustment.
 */
public final class DialogAdjustmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView againTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView downLoadTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView moreTv;

  private DialogAdjustmentBinding(@NonNull FrameLayout rootView, @NonNull TextView againTv,
      @NonNull FrameLayout frameLayout, @NonNull TextView changeTv, @NonNull TextView downLoadTv,
      @NonNull TextView editTv, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.againTv = againTv;
    this.frameLayout = frameLayout;
    this.changeTv = changeTv;
    this.downLoadTv = downLoadTv;
    this.editTv = editTv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the inflated root; attaching happens afterwards
    // via addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustmentBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.againTv;
      TextView againTv = ViewBindings.findChildViewById(rootView, id);
      if (againTv == null) {
        break missingId;
      }

      // frameLayout sits between lookups but is the root cast rather than a search, so it can
      // never be the missing view; its position has no effect on which ID gets reported.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.downLoadTv;
      TextView downLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (downLoadTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      return new DialogAdjustmentBinding((FrameLayout) rootView, againTv, frameLayout, changeTv,
          downLoadTv, editTv, moreTv);
    }
    // Example: if againTv and changeTv are found but downLoadTv is absent, id was last set to
    // R.id.downLoadTv. The editTv and moreTv lookups never run, and the message names downLoadTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
