/*
 * Binds the create screen's layout, a LinearLayout root, to typed final fields. These cover an app
 * bar, a banner pager, two ViewPagers, a tab indicator, a view flipper, a state layout, a scroll
 * progress view and several header controls. inflate builds the view tree and passes its root to
 * bind. bind resolves thirteen children by id in a fixed order and takes a fourteenth field,
 * container, straight from the root. Any absent child stops binding with an exception naming it,
 * so a constructed instance has no null fields.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.ScrollProgressView;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; container below refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BannerViewPager bannerLayout;

  @NonNull
  public final MediumTextView changeInterestTv;

  /**
   * createViewPager and functionViewPager share the ViewPager type, so only their ids tell them
   * apart; swapping the ids in the layout would swap them here without any error.
   */
  @NonNull
  public final ViewPager createViewPager;

  @NonNull
  public final ViewPager functionViewPager;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final ImageView historyView;

  /**
   * Not looked up: bind casts the root to LinearLayout and stores it here, making it identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StateLayout mainStateLayout;

  @NonNull
  public final ScrollProgressView scrollProgressView;

  @NonNull
  public final ShadowLayout searchLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull BannerViewPager bannerLayout, @NonNull MediumTextView changeInterestTv,
      @NonNull ViewPager createViewPager, @NonNull ViewPager functionViewPager,
      @NonNull ImageView helpIv, @NonNull LinearLayout hintView, @NonNull ImageView historyView,
      @NonNull LinearLayout container, @NonNull StateLayout mainStateLayout,
      @NonNull ScrollProgressView scrollProgressView, @NonNull ShadowLayout searchLayout,
      @NonNull MagicIndicator tabLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerLayout = bannerLayout;
    this.changeInterestTv = changeInterestTv;
    this.createViewPager = createViewPager;
    this.functionViewPager = functionViewPager;
    this.helpIv = helpIv;
    this.hintView = hintView;
    this.historyView = historyView;
    this.container = container;
    this.mainStateLayout = mainStateLayout;
    this.scrollProgressView = scrollProgressView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root element's layout
    // size and margins from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; when attachToParent is true the
    // view is added here, and a null parent would then fail on addView.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view in this order; if
    // both helpIv and viewFlipper are absent, only helpIv is reported.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById returns the generic type of the variable it is assigned to, so a view
      // with this id but another class throws ClassCastException rather than producing null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      BannerViewPager bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.changeInterestTv;
      MediumTextView changeInterestTv = ViewBindings.findChildViewById(rootView, id);
      if (changeInterestTv == null) {
        break missingId;
      }

      id = R.id.createViewPager;
      ViewPager createViewPager = ViewBindings.findChildViewById(rootView, id);
      if (createViewPager == null) {
        break missingId;
      }

      id = R.id.functionViewPager;
      ViewPager functionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (functionViewPager == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.historyView;
      ImageView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout only throws
      // ClassCastException once the first eight views are found; a miss among those eight is
      // reported first as a missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mainStateLayout;
      StateLayout mainStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainStateLayout == null) {
        break missingId;
      }

      id = R.id.scrollProgressView;
      ScrollProgressView scrollProgressView = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgressView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShadowLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The constructor takes the root twice, once cast as rootView and once as container, so both
      // fields end up holding the same view.
      return new FragmentCreateBinding((LinearLayout) rootView, appbarLayout, bannerLayout,
          changeInterestTv, createViewPager, functionViewPager, helpIv, hintView, historyView,
          container, mainStateLayout, scrollProgressView, searchLayout, tabLayout, viewFlipper);
    }
    // getResourceName turns the numeric id into its package:id/name form, giving a readable name
    // for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
