/*
 * Binds dialog_choose_document, a ConstraintLayout root holding eighteen named views. These
 * include containers such as bodyLayout, errorLayout, progressView, sucView, uploadView and
 * changeView, the ShadowLayout views createView, reEditView, updateView and updateHintView, and
 * text and image views. None of its fields is the root view; every field comes from an ID lookup
 * below it. inflate creates the tree, bind resolves all eighteen IDs in order, and the private
 * constructor stores them, so a returned binding has every field non-null. A single absent ID
 * aborts binding with a NullPointerException carrying that ID's resource name.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.UnderLineTextView;

/**
 * A view binding class for the layout file R.layout.dialog_choose_document.
 */
public final class DialogChooseDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final UnderLineTextView changeTv;

  @NonNull
  public final LinearLayout changeView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final MediumTextView hintTv;

  @NonNull
  public final MediumTextView hintTv1;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ShadowLayout reEditView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final LinearLayout sucView;

  @NonNull
  public final MediumTextView titleIv;

  @NonNull
  public final ShadowLayout updateHintView;

  @NonNull
  public final ShadowLayout updateView;

  @NonNull
  public final LinearLayout uploadView;

  /**
   * Private and reached only from bind, after all eighteen lookups have returned non-null views.
   */
  private DialogChooseDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bodyLayout, @NonNull UnderLineTextView changeTv,
      @NonNull LinearLayout changeView, @NonNull ImageView closeIv,
      @NonNull MediumTextView createTv, @NonNull ShadowLayout createView,
      @NonNull ConstraintLayout errorLayout, @NonNull LinearLayout errorView,
      @NonNull MediumTextView hintTv, @NonNull MediumTextView hintTv1,
      @NonNull LinearLayout progressView, @NonNull ShadowLayout reEditView,
      @NonNull TextView subTitleTv, @NonNull LinearLayout sucView,
      @NonNull MediumTextView titleIv, @NonNull ShadowLayout updateHintView,
      @NonNull ShadowLayout updateView, @NonNull LinearLayout uploadView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.changeTv = changeTv;
    this.changeView = changeView;
    this.closeIv = closeIv;
    this.createTv = createTv;
    this.createView = createView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.hintTv = hintTv;
    this.hintTv1 = hintTv1;
    this.progressView = progressView;
    this.reEditView = reEditView;
    this.subTitleTv = subTitleTv;
    this.sucView = sucView;
    this.titleIv = titleIv;
    this.updateHintView = updateHintView;
    this.updateView = updateView;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done manually
    // afterwards, so a caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDocumentBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Reordering them changes which ID is named
      // when several are missing, but not whether binding succeeds.
      id = R.id.bodyLayout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.changeTv;
      // The target type comes from the variable, so a view with this ID that is not an
      // UnderLineTextView throws ClassCastException here instead of counting as missing.
      UnderLineTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.changeView;
      LinearLayout changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // findChildViewById searches below the root, skipping the root itself, so errorLayout must
      // be a nested ConstraintLayout. The outer ConstraintLayout would not match even if it
      // carried this ID.
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hintTv1;
      MediumTextView hintTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv1 == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reEditView;
      ShadowLayout reEditView = ViewBindings.findChildViewById(rootView, id);
      if (reEditView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.sucView;
      LinearLayout sucView = ViewBindings.findChildViewById(rootView, id);
      if (sucView == null) {
        break missingId;
      }

      id = R.id.titleIv;
      MediumTextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.updateHintView;
      ShadowLayout updateHintView = ViewBindings.findChildViewById(rootView, id);
      if (updateHintView == null) {
        break missingId;
      }

      id = R.id.updateView;
      ShadowLayout updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.uploadView;
      LinearLayout uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The cast requires the layout's outer view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogChooseDocumentBinding((ConstraintLayout) rootView, bodyLayout, changeTv,
          changeView, closeIv, createTv, createView, errorLayout, errorView, hintTv, hintTv1,
          progressView, reEditView, subTitleTv, sucView, titleIv, updateHintView, updateView,
          uploadView);
    }
    // Example: if the first seventeen lookups succeed and uploadView is absent, id holds
    // R.id.uploadView and the message names it. If bodyLayout is absent, no later lookup runs at
    // all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
