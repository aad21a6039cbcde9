/*
 * Holds typed references to the views of the fragment_create_kind layout so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands the root to
 * bind. Bind finds 25 child views by id and stops at the first one absent, throwing with its
 * resource name. Otherwise it passes all 25 with the root, cast to LinearLayout, to the private
 * constructor. Each reference is final and set once, so a binding returned here never holds a null
 * view.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dalridor.chatai.view.NoScrollWebView;
import com.dalridor.chatai.view.WatermarkView;

/**
 * Instances come only from bind, since the constructor is private; callers use the static inflate
 * and bind methods.
 */
public final class FragmentCreateKindBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout adjustmentTv;

  @NonNull
  public final MediumTextView aiHintTv;

  @NonNull
  public final FrameLayout answerLayout;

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

  @NonNull
  public final ExpandTextLayout introTv;

  @NonNull
  public final WatermarkView markView;

  /**
   * Filled from the view with id nestedScrollView, not an id named scrollView; renaming either
   * side means changing the lookup in bind.
   */
  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final ShadowLayout openView;

  @NonNull
  public final FrameLayout readLayout;

  @NonNull
  public final MediumTextView reportTv;

  @NonNull
  public final MediumTextView saveTv;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout stopView;

  @NonNull
  public final RecyclerView tempRecyclerView;

  /**
   * Filled from the view with id tempTv, passed in through the constructor parameter of that name.
   */
  @NonNull
  public final MediumTextView tempTitleView;

  @NonNull
  public final LinearLayout thinkingView;

  @NonNull
  public final ShadowLayout utilLayout;

  /**
   * Looked up in bind by the lowercase id webview.
   */
  @NonNull
  public final NoScrollWebView webView;

  /**
   * Only stores its arguments; bind has already rejected nulls, which is what lets the fields
   * carry NonNull. Several parameters share a type, such as the LinearLayout, FrameLayout and
   * ShadowLayout groups, so a reordered call would still compile but put views in the wrong
   * fields.
   */
  private FragmentCreateKindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adjustmentTv, @NonNull MediumTextView aiHintTv,
      @NonNull FrameLayout answerLayout, @NonNull TextView bedView, @NonNull FrameLayout bgView,
      @NonNull LinearLayout bottomLayout, @NonNull MediumTextView collectTv,
      @NonNull LinearLayout collectView, @NonNull TextView goodView,
      @NonNull LinearLayout hintLayout, @NonNull TextView hintTv,
      @NonNull ExpandTextLayout introTv, @NonNull WatermarkView markView,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull ShadowLayout openView,
      @NonNull FrameLayout readLayout, @NonNull MediumTextView reportTv,
      @NonNull MediumTextView saveTv, @NonNull ShadowLayout saveView,
      @NonNull ShadowLayout stopView, @NonNull RecyclerView tempRecyclerView,
      @NonNull MediumTextView tempTv, @NonNull LinearLayout thinkingView,
      @NonNull ShadowLayout utilLayout, @NonNull NoScrollWebView webView) {
    this.rootLayout = rootView;
    this.adjustmentTv = adjustmentTv;
    this.aiHintTv = aiHintTv;
    this.answerLayout = answerLayout;
    this.bedView = bedView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.collectTv = collectTv;
    this.collectView = collectView;
    this.goodView = goodView;
    this.hintLayout = hintLayout;
    this.hintTv = hintTv;
    this.introTv = introTv;
    this.markView = markView;
    this.scrollView = nestedScrollView;
    this.openView = openView;
    this.readLayout = readLayout;
    this.reportTv = reportTv;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.stopView = stopView;
    this.tempRecyclerView = tempRecyclerView;
    this.tempTitleView = tempTv;
    this.thinkingView = thinkingView;
    this.utilLayout = utilLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout rather than plain View so callers
    // need no cast.
    return rootLayout;
  }

  @NonNull
  public static FragmentCreateKindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the inflater has no container to build the
    // root's layout parameters from; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies the root's layout
    // parameters and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_kind, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root either way.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateKindBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by its resource name.
    int id;
    // Any break lands after this block at the throw; the return inside ends the method only when
    // all 25 lookups succeed.
    missingId: {
      id = R.id.adjustmentTv;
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
      FrameLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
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

      id = R.id.openView;
      ShadowLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.readLayout;
      FrameLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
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

      id = R.id.tempRecyclerView;
      RecyclerView tempRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tempRecyclerView == null) {
        break missingId;
      }

      id = R.id.tempTv;
      MediumTextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.thinkingView;
      LinearLayout thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      id = R.id.utilLayout;
      ShadowLayout utilLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind must receive the layout's LinearLayout
      // root itself, not a parent or a child of it.
      return new FragmentCreateKindBinding((LinearLayout) rootView, adjustmentTv, aiHintTv,
          answerLayout, bedView, bgView, bottomLayout, collectTv, collectView, goodView, hintLayout,
          hintTv, introTv, markView, nestedScrollView, openView, readLayout, reportTv, saveTv,
          saveView, stopView, tempRecyclerView, tempTv, thinkingView, utilLayout, webView);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
