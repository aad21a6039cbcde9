/*
 * Binds the score record layout, a LinearLayout root holding a back ImageView, a MagicIndicator
 * and a ViewPager. inflate builds the tree from R.layout.activity_score_record and hands it to
 * bind. bind finds the three children by ID in order, then either returns a binding holding them
 * or throws naming the first one missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalridor.chatai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private ActivityScoreRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching happens afterwards and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityScoreRecordBinding((LinearLayout) rootView, backIv, tabLayout, viewPager);
    }
    // Reached only by break. If tabLayout is missing, backIv was found, id is R.id.tabLayout, and
    // its full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
