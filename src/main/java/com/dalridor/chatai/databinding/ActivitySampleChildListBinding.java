/*
 * Binds the views of the activity_sample_child_list layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child, casts the root to LinearLayout and passes them all to the
 * private constructor. If any child is missing, bind throws a NullPointerException naming that id
 * and returns no partly filled binding.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.dalridor.chatai.R;

public final class ActivitySampleChildListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allIv;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so only bind creates instances, and only after every view has been found non-null.
   */
  private ActivitySampleChildListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allIv, @NonNull RecyclerView articleRecyclerView,
      @NonNull ImageView backIv, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allIv = allIv;
    this.articleRecyclerView = articleRecyclerView;
    this.backIv = backIv;
    this.stateLayout = stateLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params, and the addView below does
    // the attaching. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_sample_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleChildListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in a fixed order and the first miss ends them. If allIv is found but
    // articleRecyclerView is not, id still holds R.id.articleRecyclerView when the break runs.
    missingId: {
      id = R.id.allIv;
      ImageView allIv = ViewBindings.findChildViewById(rootView, id);
      if (allIv == null) {
        break missingId;
      }

      id = R.id.articleRecyclerView;
      RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecyclerView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivitySampleChildListBinding((LinearLayout) rootView, allIv, articleRecyclerView,
          backIv, stateLayout, tagRecyclerView, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so that example's
    // message ends in ":id/articleRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
