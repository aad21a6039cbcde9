/*
 * Binds the activity_create_ppt layout, a FrameLayout root holding 24 required descendants, to
 * typed public fields. inflate builds the tree from the layout and always ends in bind. bind looks
 * up each view by id, stops at the first one it cannot find, and otherwise passes all of them to
 * the private constructor. Callers get either a binding with every field set or a
 * NullPointerException naming the missing id. The views come from the platform, RecyclerView, the
 * ShadowLayout library and the app's own view package.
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

public final class ActivityCreatePptBinding implements ViewBinding {
  /**
   * Holds the same object bind received, after its cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the suffix, this field is typed as a LinearLayout, so text methods are not available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout adjustmentTv;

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
  public final TextView hintTv;

  /**
   * Typed as the app's ExpandTextLayout rather than a TextView, so any text handling depends on
   * that class's own methods.
   */
  @NonNull
  public final ExpandTextLayout introTv;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final MediumTextView pptHintTv;

  @NonNull
  public final MediumTextView pptTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView reportTv;

  @NonNull
  public final MediumTextView saveTv;

  /**
   * saveView, stopView and utilLayout share the ShadowLayout type. Each is found by its own id, so
   * swapping the ids in the layout would bind the fields to the wrong views without any error.
   */
  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout stopView;

  @NonNull
  public final LinearLayout thinkingView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShadowLayout utilLayout;

  /**
   * Private, so bind is the only way to create an instance. Since bind passes only looked-up
   * results that passed its null checks, no field is ever null.
   */
  private ActivityCreatePptBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adjustmentTv,
      @NonNull MediumTextView aiHintTv, @NonNull LinearLayout answerLayout,
      @NonNull ImageView backIv, @NonNull TextView bedView, @NonNull FrameLayout bgView,
      @NonNull LinearLayout bottomLayout, @NonNull MediumTextView collectTv,
      @NonNull LinearLayout collectView, @NonNull TextView goodView,
      @NonNull LinearLayout hintLayout, @NonNull TextView hintTv, @NonNull ExpandTextLayout introTv,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull MediumTextView pptHintTv,
      @NonNull MediumTextView pptTitleTv, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView reportTv, @NonNull MediumTextView saveTv,
      @NonNull ShadowLayout saveView, @NonNull ShadowLayout stopView,
      @NonNull LinearLayout thinkingView, @NonNull TextView titleTv,
      @NonNull ShadowLayout utilLayout) {
    this.rootView = rootView;
    this.adjustmentTv = adjustmentTv;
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
    this.hintTv = hintTv;
    this.introTv = introTv;
    this.nestedScrollView = nestedScrollView;
    this.pptHintTv = pptHintTv;
    this.pptTitleTv = pptTitleTv;
    this.recyclerView = recyclerView;
    this.reportTv = reportTv;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.stopView = stopView;
    this.thinkingView = thinkingView;
    this.titleTv = titleTv;
    this.utilLayout = utilLayout;
  }

  /**
   * Returns the FrameLayout that bind checked and cast. It is not re-fetched on each call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless inflate. The returned root has no container layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root instead of the
    // parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_ppt, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, otherwise addView throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 24 ids in alphabetical order of their names, from adjustmentTv to utilLayout.
   * Only the first missing one is reported, even when several are absent.
   */
  @NonNull
  public static ActivityCreatePptBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Before each lookup, id is set to the id about to be looked up. That way, whichever check
      // breaks out, id names the view that was not found.
      id = R.id.adjustmentTv;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but another class throws ClassCastException rather than taking the
      // missing-view path.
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

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      ExpandTextLayout introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      // Bound as the app's MyNestedScrollView, so the layout must use that exact class or a
      // subclass for this id.
      id = R.id.nestedScrollView;
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pptHintTv;
      MediumTextView pptHintTv = ViewBindings.findChildViewById(rootView, id);
      if (pptHintTv == null) {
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
      ShadowLayout utilLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilLayout == null) {
        break missingId;
      }

      // Runs only after all 24 null checks have passed. The root must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new ActivityCreatePptBinding((FrameLayout) rootView, adjustmentTv, aiHintTv,
          answerLayout, backIv, bedView, bgView, bottomLayout, collectTv, collectView, goodView,
          hintLayout, hintTv, introTv, nestedScrollView, pptHintTv, pptTitleTv, recyclerView,
          reportTv, saveTv, saveView, stopView, thinkingView, titleTv, utilLayout);
    }
    // getResourceName turns the int id into its full package, type and entry name. For example, a
    // layout lacking only stopView leaves id at R.id.stopView, and that name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
