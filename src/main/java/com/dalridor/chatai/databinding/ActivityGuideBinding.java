/*
 * Exposes the views of the activity_guide layout as non-null public fields, among them a
 * BannerViewPager, an indicator LinearLayout and two MediumTextView controls. inflate creates the
 * tree from the layout, and bind resolves each child by id, throwing on the first one that is
 * absent. The FrameLayout root is reused as layoutView rather than looked up.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final MediumTextView jumpIv;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull
  public final MediumTextView nextTv;

  @NonNull
  public final ShadowLayout startView;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager banner,
      @NonNull LinearLayout indicatorLayout, @NonNull MediumTextView jumpIv,
      @NonNull FrameLayout layoutView, @NonNull MediumTextView nextTv,
      @NonNull ShadowLayout startView) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorLayout = indicatorLayout;
    this.jumpIv = jumpIv;
    this.layoutView = layoutView;
    this.nextTv = nextTv;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent;
    // the optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not searched for but cast from the root, so a
      // non-FrameLayout root throws ClassCastException here, and only after banner was found.
      FrameLayout layoutView = (FrameLayout) rootView;

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.jumpIv;
      MediumTextView jumpIv = ViewBindings.findChildViewById(rootView, id);
      if (jumpIv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      MediumTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // layoutView and the first argument are the same object, so getRoot() and layoutView return
      // the same view.
      return new ActivityGuideBinding((FrameLayout) rootView, banner, indicatorLayout, jumpIv,
          layoutView, nextTv, startView);
    }
    // With banner present but indicatorLayout absent, id is R.id.indicatorLayout at the break, so
    // the resolved name ends in :id/indicatorLayout and the thrown NullPointerException carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
