/*
 * Holds typed references to the views of the activity_create_summary layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an existing view tree straight to bind. bind resolves each
 * required child by id in a fixed sequence and builds the instance only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that was absent. The
 * fields are final, so an instance stays tied to the one view tree returned by getRoot.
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
import com.dalridor.chatai.view.ExpandTextLayout;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.MyNestedScrollView;
import com.dalridor.chatai.view.NoScrollWebView;
import com.dalridor.chatai.view.WatermarkView;

import org.libpag.PAGView;

/**
 * The constructor is private, so bind is the only way to build an instance, and bind constructs
 * only after every lookup succeeded; that is what backs the NonNull annotations on the public
 * fields.
 */
public final class ActivityCreateSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to FrameLayout, so the
   * layout's outer element must be a FrameLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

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
  public final TextView goodView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ExpandTextLayout introTv;

  @NonNull
  public final WatermarkView markView;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final PAGView pageView;

  @NonNull
  public final MediumTextView reportTv;

  @NonNull
  public final MediumTextView saveTv;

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

  @NonNull
  public final NoScrollWebView webview;

  /**
   * Stores the references exactly as given, with no checks of its own; the non-null guarantee
   * comes from bind, its single caller.
   */
  private ActivityCreateSummaryBinding(@NonNull FrameLayout root,
      @NonNull MediumTextView aiHintTv, @NonNull LinearLayout answerLayout,
      @NonNull ImageView backIv, @NonNull TextView bedView, @NonNull FrameLayout bgView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView goodView,
      @NonNull LinearLayout hintLayout, @NonNull TextView hintView,
      @NonNull ExpandTextLayout introTv, @NonNull WatermarkView markView,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull PAGView pageView,
      @NonNull MediumTextView reportTv, @NonNull MediumTextView saveTv,
      @NonNull ShadowLayout saveView, @NonNull ShadowLayout stopView,
      @NonNull LinearLayout thinkingView, @NonNull TextView titleTv,
      @NonNull ShadowLayout utilLayout, @NonNull NoScrollWebView webview) {
    this.root = root;
    this.aiHintTv = aiHintTv;
    this.answerLayout = answerLayout;
    this.backIv = backIv;
    this.bedView = bedView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.goodView = goodView;
    this.hintLayout = hintLayout;
    this.hintView = hintView;
    this.introTv = introTv;
    this.markView = markView;
    this.nestedScrollView = nestedScrollView;
    this.pageView = pageView;
    this.reportTv = reportTv;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.stopView = stopView;
    this.thinkingView = thinkingView;
    this.titleTv = titleTv;
    this.utilLayout = utilLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout rather than plain View, narrowing the ViewBinding return type so
    // callers can use FrameLayout methods without a cast.
    return root;
  }

  @NonNull
  public static ActivityCreateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach. A non-null parent is still used to build
    // layout params for root. Attaching separately below means the method keeps the inflated
    // layout itself; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_summary, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookup path as callers that already hold a tree, so a layout lacking
    // any required id fails here at inflation time.
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, so rootView must be the top of this layout's tree; passing a
   * child or an unrelated view makes a lookup miss and ends in the throw below.
   */
  @NonNull
  public static ActivityCreateSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block acts as an early exit. A failed lookup breaks past the return to the
    // throw, with id still holding the id that failed. The checks run in a fixed sequence, so if
    // both aiHintTv and webview were absent, the message would name aiHintTv because it is checked
    // first.
    missingId: {
      id = R.id.aiHintTv;
      // findChildViewById returns null when no descendant carries the id. The result is cast to
      // the variable's type, so a view of another class under this id throws ClassCastException
      // instead of returning null.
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

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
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

      id = R.id.webview;
      NoScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The FrameLayout cast of rootView comes after the
      // child checks, so a wrong root type shows up only once every id was found.
      return new ActivityCreateSummaryBinding((FrameLayout) rootView, aiHintTv, answerLayout,
          backIv, bedView, bgView, bottomLayout, goodView, hintLayout, hintView, introTv, markView,
          nestedScrollView, pageView, reportTv, saveTv, saveView, stopView, thinkingView, titleTv,
          utilLayout, webview);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name
    // for the message. Throwing instead of returning null keeps the NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
