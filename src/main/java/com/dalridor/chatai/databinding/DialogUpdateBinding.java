/*
 * Exposes seven views of the R.layout.dialog_update tree as typed fields, all under a FrameLayout
 * root: an ImageView, a TextView, a ShadowLayout, a nested FrameLayout, two MediumTextViews and a
 * TaskProgressView. inflate creates the tree and passes it to bind, which resolves the seven ids
 * one after another. The binding is returned only when every lookup succeeds; otherwise bind
 * throws and names the first id that failed.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.TaskProgressView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShadowLayout dialogUpdateAgree;

  /**
   * A FrameLayout found by id beneath the root, distinct from the root FrameLayout returned by
   * getRoot().
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final MediumTextView progressTv;

  @NonNull
  public final TaskProgressView progressView;

  @NonNull
  public final MediumTextView visionTv;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView contentTv, @NonNull ShadowLayout dialogUpdateAgree,
      @NonNull FrameLayout progressLayout, @NonNull MediumTextView progressTv,
      @NonNull TaskProgressView progressView, @NonNull MediumTextView visionTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.dialogUpdateAgree = dialogUpdateAgree;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.visionTv = visionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written in snake case, so the layout must declare
      // dialog_update_agree, not dialogUpdateAgree.
      id = R.id.dialog_update_agree;
      ShadowLayout dialogUpdateAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateAgree == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressTv;
      MediumTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // progressView is searched after progressTv, so if both are missing the exception names only
      // progressTv.
      id = R.id.progressView;
      TaskProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.visionTv;
      MediumTextView visionTv = ViewBindings.findChildViewById(rootView, id);
      if (visionTv == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, closeBtn, contentTv, dialogUpdateAgree,
          progressLayout, progressTv, progressView, visionTv);
    }
    // For example, a missing visionTv (the last lookup) gives the message "Missing required view
    // with ID:" followed by package:id/visionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
