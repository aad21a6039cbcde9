/*
 * Binds the views of R.layout.activity_year_collect to typed fields. bind looks up five child
 * views in order and throws with the id of the first one missing. It stores the root FrameLayout
 * both as rootView and as the public rootLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ActivityYearCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgIv;

  /**
   * Same object as getRoot(); it is set from the constructor's main parameter, which bind fills
   * with the root itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * main is stored into rootLayout, so parameter and field names differ, but both mean the root
   * view.
   */
  private ActivityYearCollectBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView bgIv, @NonNull FrameLayout main, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView titleRecyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.rootLayout = main;
    this.recyclerView = recyclerView;
    this.titleRecyclerView = titleRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_year_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearCollectBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view error,
      // and id is left unchanged here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as main.
      return new ActivityYearCollectBinding((FrameLayout) rootView, backIv, bgIv, main,
          recyclerView, titleRecyclerView, titleTv);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
