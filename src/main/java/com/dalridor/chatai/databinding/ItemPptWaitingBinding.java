/*
 * Binds item_ppt_waiting, a ConstraintLayout row with six required children: a ShadowLayout, two
 * MediumTextViews, two ImageViews and a ProgressBar. inflate builds the tree and passes it to
 * bind, which looks up each child under the root and stops at the first one absent, throwing with
 * its resource name. Otherwise it hands all six, with the cast root, to the private constructor.
 * Callers then read and update those views through the public final fields.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final MediumTextView dayTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contentLayout, @NonNull MediumTextView dayTv, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull ImageView selectIv, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dayTv = dayTv;
    this.image = image;
    this.progress = progress;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppt_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptWaitingBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Unlike the layouts whose root is their content container, contentLayout here is a separate
      // ShadowLayout child and must be found like the other views.
      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dayTv;
      MediumTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root type differs, even
      // after every child was found.
      return new ItemPptWaitingBinding((ConstraintLayout) rootView, contentLayout, dayTv, image,
          progress, selectIv, titleTv);
    }
    // Because id is reassigned before each lookup, a layout missing both progress and titleTv
    // reports only progress, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
