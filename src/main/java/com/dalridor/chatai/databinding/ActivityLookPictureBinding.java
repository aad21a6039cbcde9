/*
 * Binds the activity_look_picture layout. An inflate overload inflates it and passes the root to
 * bind, which looks up five required children in a fixed order and constructs the binding only if
 * every one is present. A missing child aborts with a NullPointerException naming its id, so each
 * public field of a returned instance is non-null.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

/**
 * Holds a FrameLayout root plus five children, one of them a ViewPager2. The binding only
 * references these views; it sets no adapter or listener.
 */
public final class ActivityLookPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager2 picViewPager;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout titleView;

  private ActivityLookPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout indicatorLayout, @NonNull ViewPager2 picViewPager,
      @NonNull ShadowLayout saveView, @NonNull ShadowLayout titleView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.indicatorLayout = indicatorLayout;
    this.picViewPager = picViewPager;
    this.saveView = saveView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. A non-null parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_look_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPictureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    // Each lookup records its id first, and a null result breaks out with that id. The error
    // therefore names the first absent view in this order, e.g. R.id.picViewPager when backIv and
    // indicatorLayout exist but picViewPager does not.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.picViewPager;
      ViewPager2 picViewPager = ViewBindings.findChildViewById(rootView, id);
      if (picViewPager == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ShadowLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only here, after all five lookups succeed.
      return new ActivityLookPictureBinding((FrameLayout) rootView, backIv, indicatorLayout,
          picViewPager, saveView, titleView);
    }
    // getResourceName converts the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
