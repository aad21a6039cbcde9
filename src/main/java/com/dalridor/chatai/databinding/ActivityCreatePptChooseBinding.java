/*
 * Binds the activity_create_ppt_choose layout to nine typed view fields under a FrameLayout root.
 * inflate builds the tree and hands the root to bind. bind looks up each id in turn and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first id it could not find. The fields mix platform views with a ShadowLayout, a StateLayout, a
 * MagicIndicator and the app's MediumTextView.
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

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCreatePptChooseBinding implements ViewBinding {
  /**
   * The root bind received, cast to FrameLayout and returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final ShadowLayout nextView;

  @NonNull
  public final RecyclerView pptRecyclerView;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Despite the field name, this is a MagicIndicator, not a platform tab widget, so only that
   * library's API applies.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only with values that passed its null checks, so every public field
   * is set and non-null.
   */
  private ActivityCreatePptChooseBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull MediumTextView createTv, @NonNull ImageView detailIv,
      @NonNull ShadowLayout nextView, @NonNull RecyclerView pptRecyclerView,
      @NonNull ImageView reportIv, @NonNull StateLayout stateLayout,
      @NonNull MagicIndicator tabLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.createTv = createTv;
    this.detailIv = detailIv;
    this.nextView = nextView;
    this.pptRecyclerView = pptRecyclerView;
    this.reportIv = reportIv;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value. The parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_ppt_choose, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, so attachToParent set to true with a null parent
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids from backIv through titleTv in alphabetical order. Only the first one
   * found missing determines the exception.
   */
  @NonNull
  public static ActivityCreatePptChooseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at any break id refers to the view that was just
      // not found.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.detailIv;
      ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
      if (detailIv == null) {
        break missingId;
      }

      id = R.id.nextView;
      ShadowLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.pptRecyclerView;
      RecyclerView pptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pptRecyclerView == null) {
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

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityCreatePptChooseBinding((FrameLayout) rootView, backIv, createTv, detailIv,
          nextView, pptRecyclerView, reportIv, stateLayout, tabLayout, titleTv);
    }
    // For example, if nextView is absent, the break leaves id at R.id.nextView, so later views
    // such as pptRecyclerView are never looked up and the message names nextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
