/*
 * Holds typed references to the views of the activity_my_create layout. Either inflate overload
 * inflates that layout and passes its root to bind, and bind can also be called on a view that
 * already holds the layout. bind looks up four required views in a fixed order and throws, naming
 * the first one that is absent. Otherwise it builds the binding with the root cast to
 * LinearLayout.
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

public final class ActivityMyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView adminTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * has succeeded, which is why each field can be marked non-null.
   */
  private ActivityMyCreateBinding(@NonNull LinearLayout root, @NonNull TextView adminTv,
      @NonNull ImageView backIv, @NonNull FrameLayout titleLayout, @NonNull ViewPager viewPager) {
    this.root = root;
    this.adminTv = adminTv;
    this.backIv = backIv;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take the root's layout params from the
    // parent. Attaching is then done by hand. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // throw below reports only the first absent view. If backIv and viewPager are both missing,
    // the message names backIv, and viewPager is never checked.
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

      // The cast is reached only after all four children were found. It throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new ActivityMyCreateBinding((LinearLayout) rootView, adminTv, backIv, titleLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
