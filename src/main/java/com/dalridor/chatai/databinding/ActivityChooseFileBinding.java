/*
 * Binds the choose-file layout's root LinearLayout and four children to final fields: a back
 * ImageView, a MagicIndicator, a title FrameLayout and a ViewPager. inflate inflates
 * R.layout.activity_choose_file and hands the root to bind, which looks up the four ids in order
 * and throws, naming the first one missing, if any is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.dalridor.chatai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChooseFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind calls it, and only after all four lookups returned non-null views.
   */
  private ActivityChooseFileBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backIv,
      @NonNull MagicIndicator tabLayout, @NonNull FrameLayout titleLayout,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params derived from parent while returning
    // the root itself; the attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each failed lookup breaks out here with id still holding the resource that was not found;
    // for example, a missing viewPager leaves id equal to R.id.viewPager.
    missingId: {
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

      // The cast requires the bound view to be a LinearLayout, and it runs only after all four
      // lookups succeeded.
      return new ActivityChooseFileBinding((LinearLayout) rootView, backIv, tabLayout, titleLayout,
          viewPager);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
