/*
 * Holds typed references to the views of the activity_other_function_audio layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and hand its root to bind. bind checks
 * seven required views in declaration order and either builds the binding or throws for the first
 * id it cannot find. The fields are final, so a binding stays tied to the one view tree it was
 * built from; each new inflate yields new views and a new binding.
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
import com.dalridor.chatai.view.MediumTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOtherFunctionAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final MediumTextView finishTv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityOtherFunctionAudioBinding(@NonNull FrameLayout root, @NonNull ImageView backIv,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView editView,
      @NonNull MediumTextView finishTv, @NonNull MagicIndicator tabLayout,
      @NonNull TextView titleTv, @NonNull ViewPager viewPager) {
    this.root = root;
    this.backIv = backIv;
    this.bodyLayout = bodyLayout;
    this.editView = editView;
    this.finishTv = finishTv;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOtherFunctionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFunctionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through. This means bind
    // always receives the layout's own root view, not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_other_function_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFunctionAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from backIv to viewPager, and a break at any step skips the rest.
    // With editView and titleTv both absent, only editView is reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.finishTv;
      MediumTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Even when all seven children were found, the cast fails with ClassCastException if the
      // bound root is not a FrameLayout.
      return new ActivityOtherFunctionAudioBinding((FrameLayout) rootView, backIv, bodyLayout,
          editView, finishTv, tabLayout, titleTv, viewPager);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message reads
    // as a name, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
