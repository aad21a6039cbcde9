/*
 * Binds the views of the activity_create_ppt_first layout into typed fields so callers can use
 * them without looking each one up themselves. Both inflate overloads inflate that layout without
 * attaching it, attach it to the parent only on request, and then hand the root to bind. bind
 * finds all 26 required child views in a fixed order and passes them to the private constructor.
 * If any of them is absent, bind throws instead of returning a partly filled binding. The fields
 * are final, so one instance always refers to one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandTextLayout;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.MyNestedScrollView;
import com.dalridor.chatai.view.WatermarkView;

import org.libpag.PAGView;

public final class ActivityCreatePptFirstBinding implements ViewBinding {
  /**
   * Root of the inflated tree, stored only after bind has cast the given view to FrameLayout;
   * getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the child found under R.id.adjustmentTv. The field name does not match that id, so
   * search by id rather than by field name when tracing it in the layout.
   */
  @NonNull
  public final LinearLayout adjustmentLayout;

  @NonNull
  public final MediumTextView aiHintTv;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bedView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MediumTextView collectTv;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final TextView goodView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintNameTv;

  @NonNull
  public final ExpandTextLayout introTv;

  @NonNull
  public final WatermarkView markView;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final PAGView pageView;

  @NonNull
  public final MediumTextView pptTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView reportTv;

  @NonNull
  public final MediumTextView saveTv;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout stopView;

  @NonNull
  public final ShadowLayout thinkLayout;

  @NonNull
  public final LinearLayout thinkingView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout utilLayout;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed
   * bind's null check. The parameter order here must match the argument order in bind's
   * constructor call, because several neighbours share a type (for example the LinearLayouts and
   * MediumTextViews), and a swapped pair would still compile.
   */
  private ActivityCreatePptFirstBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adjustmentTv, @NonNull MediumTextView aiHintTv,
      @NonNull LinearLayout answerLayout, @NonNull ImageView backIv, @NonNull TextView bedView,
      @NonNull FrameLayout bgView, @NonNull LinearLayout bottomLayout,
      @NonNull MediumTextView collectTv, @NonNull LinearLayout collectView,
      @NonNull TextView goodView, @NonNull LinearLayout hintLayout, @NonNull TextView hintNameTv,
      @NonNull ExpandTextLayout introTv, @NonNull WatermarkView markView,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull PAGView pageView,
      @NonNull MediumTextView pptTitleTv, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView reportTv, @NonNull MediumTextView saveTv,
      @NonNull ShadowLayout saveView, @NonNull ShadowLayout stopView,
      @NonNull ShadowLayout thinkLayout, @NonNull LinearLayout thinkingView,
      @NonNull TextView titleTv, @NonNull FrameLayout utilLayout) {
    this.rootView = rootView;
    // The parameter named after the id is stored under the differently named field.
    this.adjustmentLayout = adjustmentTv;
    this.aiHintTv = aiHintTv;
    this.answerLayout = answerLayout;
    this.backIv = backIv;
    this.bedView = bedView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.collectTv = collectTv;
    this.collectView = collectView;
    this.goodView = goodView;
    this.hintLayout = hintLayout;
    this.hintNameTv = hintNameTv;
    this.introTv = introTv;
    this.markView = markView;
    this.nestedScrollView = nestedScrollView;
    this.pageView = pageView;
    this.pptTitleTv = pptTitleTv;
    this.recyclerView = recyclerView;
    this.reportTv = reportTv;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.stopView = stopView;
    this.thinkLayout = thinkLayout;
    this.thinkingView = thinkingView;
    this.titleTv = titleTv;
    this.utilLayout = utilLayout;
  }

  /**
   * Returns the FrameLayout passed to bind. Callers place this view on screen, for example with
   * setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCreatePptFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is asked for. With true, LayoutInflater
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view. A non-null parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_ppt_first, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Each lookup searches below rootView, and the
   * final cast requires a FrameLayout.
   */
  @NonNull
  public static ActivityCreatePptFirstBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters, and the first missing id stops the
      // search. For example, if both backIv and titleTv are absent, only backIv is reported.
      id = R.id.adjustmentTv;
      // The generic return type is inferred from the local's declared class. A view of another
      // class stored under this id therefore fails with ClassCastException at this assignment, not
      // with the NullPointerException below.
      LinearLayout adjustmentTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentTv == null) {
        break missingId;
      }

      id = R.id.aiHintTv;
      MediumTextView aiHintTv = ViewBindings.findChildViewById(rootView, id);
      if (aiHintTv == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bedView;
      TextView bedView = ViewBindings.findChildViewById(rootView, id);
      if (bedView == null) {
        break missingId;
      }

      id = R.id.bgView;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collectTv;
      MediumTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.collectView;
      LinearLayout collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.goodView;
      TextView goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintNameTv;
      TextView hintNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hintNameTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      ExpandTextLayout introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.markView;
      WatermarkView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pageView;
      PAGView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.pptTitleTv;
      MediumTextView pptTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pptTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportTv;
      MediumTextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      MediumTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.stopView;
      ShadowLayout stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.thinkLayout;
      ShadowLayout thinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (thinkLayout == null) {
        break missingId;
      }

      id = R.id.thinkingView;
      LinearLayout thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.utilLayout;
      FrameLayout utilLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityCreatePptFirstBinding((FrameLayout) rootView, adjustmentTv, aiHintTv,
          answerLayout, backIv, bedView, bgView, bottomLayout, collectTv, collectView, goodView,
          hintLayout, hintNameTv, introTv, markView, nestedScrollView, pageView, pptTitleTv,
          recyclerView, reportTv, saveTv, saveView, stopView, thinkLayout, thinkingView, titleTv,
          utilLayout);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // a name of the form package:id/name, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so a layout that lacks an id
    // fails at binding time rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
