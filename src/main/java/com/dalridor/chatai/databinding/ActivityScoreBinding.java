/*
 * Holds typed references to the fourteen views of the score screen layout under a FrameLayout
 * root, so callers can reach them without repeated ID lookups. Either inflate overload builds the
 * view tree from R.layout.activity_score and passes it to bind. bind looks up every required child
 * by ID and either constructs the binding or throws. bind can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once in the private constructor, so a binding
 * never changes which views it points to.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

public final class ActivityScoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliBtnLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MediumTextView getView;

  @NonNull
  public final FrameLayout headRoundBg;

  @NonNull
  public final RoundImageView headView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MediumTextView numberTv;

  @NonNull
  public final ShadowLayout payLayout;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final FrameLayout vipLayout;

  @NonNull
  public final LinearLayout wechatBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ActivityScoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliBtnLayout,
      @NonNull ImageView backIv, @NonNull MediumTextView getView,
      @NonNull FrameLayout headRoundBg, @NonNull RoundImageView headView,
      @NonNull TextView hintTv, @NonNull TextView nameTv, @NonNull MediumTextView numberTv,
      @NonNull ShadowLayout payLayout, @NonNull RecyclerView scoreRecyclerView,
      @NonNull TextView scoreTv, @NonNull ViewFlipper viewFlipper, @NonNull FrameLayout vipLayout,
      @NonNull LinearLayout wechatBtn) {
    this.rootView = rootView;
    this.aliBtnLayout = aliBtnLayout;
    this.backIv = backIv;
    this.getView = getView;
    this.headRoundBg = headRoundBg;
    this.headView = headView;
    this.hintTv = hintTv;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.payLayout = payLayout;
    this.scoreRecyclerView = scoreRecyclerView;
    this.scoreTv = scoreTv;
    this.viewFlipper = viewFlipper;
    this.vipLayout = vipLayout;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with false so the root's layout_* attributes are read
   * against the parent's LayoutParams type. Attaching is then done by hand, and only when asked;
   * with attachToParent true the parent must be non-null.
   */
  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already in the parent even if bind then
      // throws for a missing ID.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order inside the labeled block. Each missing view breaks out with id
   * still holding the ID that failed, which skips the return.
   */
  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookup ID is R.id.aliBtn while the field is aliBtnLayout, so this line must follow the
      // layout's ID rather than the field name when either is renamed.
      id = R.id.aliBtn;
      // findChildViewById is generic, so the declared type sets the cast; a view of another type
      // under this ID fails with ClassCastException instead of returning null.
      LinearLayout aliBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliBtnLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.getView;
      MediumTextView getView = ViewBindings.findChildViewById(rootView, id);
      if (getView == null) {
        break missingId;
      }

      id = R.id.headRoundBg;
      FrameLayout headRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (headRoundBg == null) {
        break missingId;
      }

      id = R.id.headView;
      RoundImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      MediumTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      ShadowLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.scoreRecyclerView;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      FrameLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other root type fails here even
      // when every child was found.
      return new ActivityScoreBinding((FrameLayout) rootView, aliBtnLayout, backIv, getView,
          headRoundBg, headView, hintTv, nameTv, numberTv, payLayout, scoreRecyclerView, scoreTv,
          viewFlipper, vipLayout, wechatBtn);
    }
    // Reached only through a break. For example, if headView is absent, id holds R.id.headView and
    // the message carries its full resource name in package:id/headView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
