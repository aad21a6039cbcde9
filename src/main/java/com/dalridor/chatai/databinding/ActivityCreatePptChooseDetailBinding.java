/*
 * Binds the activity_create_ppt_choose_detail layout to eight typed view fields under a
 * FrameLayout root. inflate builds the tree from the layout and always passes the root to bind.
 * bind looks up each id in turn, breaks out on the first miss, and turns that id into a named
 * NullPointerException. Otherwise it constructs a binding whose fields are all set. Apart from two
 * plain TextViews, the fields are ImageViews, a StateLayout and the app's MediumTextView.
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

import com.drake.statelayout.StateLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityCreatePptChooseDetailBinding implements ViewBinding {
  /**
   * The root bind received and cast. getRoot returns this same object each time.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind. Every argument has passed a null check there first.
   */
  private ActivityCreatePptChooseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authorTv, @NonNull ImageView backIv, @NonNull ImageView detailIv,
      @NonNull ImageView headIv, @NonNull MediumTextView nameTv, @NonNull ImageView reportIv,
      @NonNull StateLayout stateLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.backIv = backIv;
    this.detailIv = detailIv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.reportIv = reportIv;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptChooseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptChooseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_ppt_choose_detail, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePptChooseDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The eight lookups run in alphabetical order of their id names, starting with authorTv. id
      // is set first each time, so a break leaves the missing view's id behind.
      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.detailIv;
      ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
      if (detailIv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reportIv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top element is a FrameLayout. Any other root
      // type throws ClassCastException here, after all eight views were found.
      return new ActivityCreatePptChooseDetailBinding((FrameLayout) rootView, authorTv, backIv,
          detailIv, headIv, nameTv, reportIv, stateLayout, titleTv);
    }
    // Reached only through a break. If authorTv and backIv exist but detailIv does not, id stays
    // R.id.detailIv. headIv and the views after it are never checked, and the message shows
    // detailIv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
