/*
 * Binds the activity_create_ppt_result layout, whose root is a LinearLayout, to typed fields for
 * its eleven required child views. inflate always inflates without attaching, optionally adds the
 * root to the parent, and then calls bind. bind checks that every child exists before calling the
 * private constructor. If one is missing, bind throws with that id's resource name.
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
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityCreatePptResultBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout in bind, which is why getRoot is typed LinearLayout and not
   * FrameLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.adjustmentTv, as in the other PPT bindings; the field name
   * differs from the id.
   */
  @NonNull
  public final LinearLayout adjustmentLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView createPptRecyclerView;

  @NonNull
  public final MediumTextView delTv;

  @NonNull
  public final MediumTextView getTv;

  @NonNull
  public final ShadowLayout hintLayout;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances only come out of bind, with every argument already checked for null. The
   * argument order in bind must line up with this order, because pairs of the same type (such as
   * the two ImageViews, MediumTextViews and ShadowLayouts) would swap silently.
   */
  private ActivityCreatePptResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adjustmentTv, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeView,
      @NonNull RecyclerView createPptRecyclerView, @NonNull MediumTextView delTv,
      @NonNull MediumTextView getTv, @NonNull ShadowLayout hintLayout,
      @NonNull ShadowLayout saveView, @NonNull StateLayout stateLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adjustmentLayout = adjustmentTv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.closeView = closeView;
    this.createPptRecyclerView = createPptRecyclerView;
    this.delTv = delTv;
    this.getTv = getTv;
    this.hintLayout = hintLayout;
    this.saveView = saveView;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind casts. The
    // parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_ppt_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePptResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id still held in "id".
    int id;
    // Eleven lookups in constructor order; the first absent id ends the block. A view of a
    // different class under one of these ids throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.adjustmentTv;
      LinearLayout adjustmentTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentTv == null) {
        break missingId;
      }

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

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.createPptRecyclerView;
      RecyclerView createPptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (createPptRecyclerView == null) {
        break missingId;
      }

      id = R.id.delTv;
      MediumTextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.getTv;
      MediumTextView getTv = ViewBindings.findChildViewById(rootView, id);
      if (getTv == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ShadowLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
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

      // Runs only when all eleven views were found. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityCreatePptResultBinding((LinearLayout) rootView, adjustmentTv, backIv,
          bottomLayout, closeView, createPptRecyclerView, delTv, getTv, hintLayout, saveView,
          stateLayout, titleTv);
    }
    // For example, if stateLayout is the first view missing, id holds R.id.stateLayout, and the
    // thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
