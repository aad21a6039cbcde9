/*
 * Wraps the activity_ppt_record layout: a LinearLayout root holding five required views, among
 * them a MagicIndicator tab bar and a ViewPager. inflate builds the tree and delegates to bind,
 * which finds each view by id in order. bind returns a binding only if all five are present and
 * otherwise throws, naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.dalridor.chatai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPptRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot, and bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityPptRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView adminTv,
      @NonNull ImageView backIv, @NonNull MagicIndicator tabLayout,
      @NonNull FrameLayout titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adminTv = adminTv;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and addView attaches the root when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ppt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, if
    // adminTv and backIv are found but tabLayout is not, id is R.id.tabLayout.
    missingId: {
      id = R.id.adminTv;
      TextView adminTv = ViewBindings.findChildViewById(rootView, id);
      if (adminTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPptRecordBinding((LinearLayout) rootView, adminTv, backIv, tabLayout,
          titleLayout, viewPager);
    }
    // Turns that id into a name of the form package:id/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
