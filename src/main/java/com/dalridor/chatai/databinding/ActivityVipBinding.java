/*
 * Binds the views of the R.layout.activity_vip layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the root to bind. bind looks up 25 child views in a
 * fixed order and stops at the first one it cannot find, throwing with that view's id. If it finds
 * all of them, it passes them to the private constructor, so every public field of a returned
 * instance is non-null and the root is known to be a FrameLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view bind looks up, so if several views are absent, the error names this one.
   */
  @NonNull
  public final LinearLayout aliBtn;

  @NonNull
  public final ShadowLayout backIv;

  /**
   * bind assigns the lookup result to this declared type, so a view of another class at
   * R.id.banner fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView benefitsIntroTv;

  @NonNull
  public final ShadowLayout btnHintLayout;

  @NonNull
  public final MediumTextView btnHintTv;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponServiceTv;

  @NonNull
  public final MediumTextView getView;

  @NonNull
  public final RecyclerView goodRecyclerView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final TextView hintTv4;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final FrameLayout preLayout;

  @NonNull
  public final RecyclerView preRecyclerView;

  @NonNull
  public final ImageView rightVew;

  @NonNull
  public final ImageView shadowView;

  @NonNull
  public final ImageView titleHintIv;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView vipHintTv;

  /**
   * Last view bind checks; the constructor runs only after this one and every earlier one are
   * found.
   */
  @NonNull
  public final LinearLayout wechatBtn;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only with non-null
   * views.
   */
  private ActivityVipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliBtn,
      @NonNull ShadowLayout backIv, @NonNull BannerViewPager banner,
      @NonNull TextView benefitsIntroTv, @NonNull ShadowLayout btnHintLayout,
      @NonNull MediumTextView btnHintTv, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponServiceTv, @NonNull MediumTextView getView,
      @NonNull RecyclerView goodRecyclerView, @NonNull LinearLayout hintLayout,
      @NonNull TextView hintTv2, @NonNull TextView hintTv4, @NonNull LinearLayout hintView,
      @NonNull ImageView leftView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout payLayout, @NonNull FrameLayout preLayout,
      @NonNull RecyclerView preRecyclerView, @NonNull ImageView rightVew,
      @NonNull ImageView shadowView, @NonNull ImageView titleHintIv,
      @NonNull FrameLayout titleLayout, @NonNull TextView vipHintTv,
      @NonNull LinearLayout wechatBtn) {
    this.rootView = rootView;
    this.aliBtn = aliBtn;
    this.backIv = backIv;
    this.banner = banner;
    this.benefitsIntroTv = benefitsIntroTv;
    this.btnHintLayout = btnHintLayout;
    this.btnHintTv = btnHintTv;
    this.couponLayout = couponLayout;
    this.couponServiceTv = couponServiceTv;
    this.getView = getView;
    this.goodRecyclerView = goodRecyclerView;
    this.hintLayout = hintLayout;
    this.hintTv2 = hintTv2;
    this.hintTv4 = hintTv4;
    this.hintView = hintView;
    this.leftView = leftView;
    this.nestedScrollView = nestedScrollView;
    this.payLayout = payLayout;
    this.preLayout = preLayout;
    this.preRecyclerView = preRecyclerView;
    this.rightVew = rightVew;
    this.shadowView = shadowView;
    this.titleHintIv = titleHintIv;
    this.titleLayout = titleLayout;
    this.vipHintTv = vipHintTv;
    this.wechatBtn = wechatBtn;
  }

  /**
   * Returns the same view that was passed to bind, not a copy, and not a lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds. When parent is given, the inflater uses it to build the root's layout
   * params even if attachToParent is false.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so bind receives the inflated root
    // itself rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Fails fast: returns a fully populated binding or throws, and never returns a binding with some
   * views unset.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with that view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while
    // keeping the current id.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.aliBtn;
      LinearLayout aliBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ShadowLayout backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.benefitsIntroTv;
      TextView benefitsIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsIntroTv == null) {
        break missingId;
      }

      id = R.id.btnHintLayout;
      ShadowLayout btnHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnHintLayout == null) {
        break missingId;
      }

      id = R.id.btnHintTv;
      MediumTextView btnHintTv = ViewBindings.findChildViewById(rootView, id);
      if (btnHintTv == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponServiceTv;
      TextView couponServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponServiceTv == null) {
        break missingId;
      }

      id = R.id.getView;
      MediumTextView getView = ViewBindings.findChildViewById(rootView, id);
      if (getView == null) {
        break missingId;
      }

      id = R.id.goodRecyclerView;
      RecyclerView goodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodRecyclerView == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintTv2;
      TextView hintTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.hintTv4;
      TextView hintTv4 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv4 == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.leftView;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payLayout;
      ConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.preLayout;
      FrameLayout preLayout = ViewBindings.findChildViewById(rootView, id);
      if (preLayout == null) {
        break missingId;
      }

      id = R.id.preRecyclerView;
      RecyclerView preRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightVew;
      ImageView rightVew = ViewBindings.findChildViewById(rootView, id);
      if (rightVew == null) {
        break missingId;
      }

      id = R.id.shadowView;
      ImageView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.titleHintIv;
      ImageView titleHintIv = ViewBindings.findChildViewById(rootView, id);
      if (titleHintIv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      TextView vipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintTv == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root cast happens last, so a missing view
      // is reported before a wrong root type.
      return new ActivityVipBinding((FrameLayout) rootView, aliBtn, backIv, banner, benefitsIntroTv,
          btnHintLayout, btnHintTv, couponLayout, couponServiceTv, getView, goodRecyclerView,
          hintLayout, hintTv2, hintTv4, hintView, leftView, nestedScrollView, payLayout, preLayout,
          preRecyclerView, rightVew, shadowView, titleHintIv, titleLayout, vipHintTv, wechatBtn);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.dalridor.chatai:id/wechatBtn" when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException whose message carries the
    // resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
