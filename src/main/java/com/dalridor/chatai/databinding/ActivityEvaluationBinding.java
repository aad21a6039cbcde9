/*
 * Holds typed references to the views of the activity_evaluation layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id, fails on the first one that is absent, and otherwise builds
 * the instance through the private constructor. The FrameLayout root also serves as the layoutView
 * field, so the two refer to the same object.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * An instance exists only after every required view was found, so each public field is non-null
 * for the life of the binding.
 */
public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final MediumTextView nextTv;

  @NonNull
  public final ShadowLayout startView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance goes through bind, which has already checked each argument against
   * null.
   */
  private ActivityEvaluationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutView,
      @NonNull RecyclerView contentRecyclerView, @NonNull MediumTextView nextTv,
      @NonNull ShadowLayout startView, @NonNull StateLayout stateLayout,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.contentRecyclerView = contentRecyclerView;
    this.nextTv = nextTv;
    this.startView = startView;
    this.stateLayout = stateLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater take the root's layout params from
    // parent without adding the root yet; parent may be null only when attachToParent is false,
    // because the addView below calls it.
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException ahead of the id checks.
      FrameLayout layoutView = (FrameLayout) rootView;

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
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

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityEvaluationBinding((FrameLayout) rootView, layoutView, contentRecyclerView,
          nextTv, startView, stateLayout, subTitleTv, titleTv);
    }
    // getResourceName returns the package:type/entry form; if contentRecyclerView is found but
    // nextTv is absent, id still holds R.id.nextTv and the message ends with :id/nextTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
