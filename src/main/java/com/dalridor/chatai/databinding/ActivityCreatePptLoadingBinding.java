/*
 * Binds the activity_create_ppt_loading layout to typed fields for its eight required child views.
 * The inflate overloads inflate that layout, optionally attach it to a parent, and delegate to
 * bind. bind looks up each child and builds the binding only when all eight are present. Otherwise
 * it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

import org.libpag.PAGView;

public final class ActivityCreatePptLoadingBinding implements ViewBinding {
  /**
   * Set once from bind, after the given view has been cast to FrameLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MediumTextView contentTv;

  @NonNull
  public final MediumTextView hintTv;

  @NonNull
  public final PAGView pageView;

  @NonNull
  public final ShadowLayout stopView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipHintTv;

  /**
   * Only bind calls this, with arguments that are already non-null. Keep the parameter order
   * aligned with bind's call, since the TextView and MediumTextView pairs could be swapped without
   * a compile error.
   */
  private ActivityCreatePptLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLayout, @NonNull MediumTextView contentTv,
      @NonNull MediumTextView hintTv, @NonNull PAGView pageView, @NonNull ShadowLayout stopView,
      @NonNull TextView titleTv, @NonNull TextView vipHintTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.contentTv = contentTv;
    this.hintTv = hintTv;
    this.pageView = pageView;
    this.stopView = stopView;
    this.titleTv = titleTv;
    this.vipHintTv = vipHintTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so the inflater returns the layout's own root, not the parent, which bind
    // then casts. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_create_ppt_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePptLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id still held in "id".
    int id;
    // The eight lookups run top to bottom, and the first null stops them. A view under one of
    // these ids with a class other than the local's type fails with ClassCastException instead.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      MediumTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.pageView;
      PAGView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.stopView;
      ShadowLayout stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      TextView vipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintTv == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, or the cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityCreatePptLoadingBinding((FrameLayout) rootView, backIv, bottomLayout,
          contentTv, hintTv, pageView, stopView, titleTv, vipHintTv);
    }
    // For example, if hintTv is missing, id still holds R.id.hintTv, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
