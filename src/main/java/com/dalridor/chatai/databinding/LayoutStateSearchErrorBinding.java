/*
 * Wraps the root of the layout_state_search_error layout, a LinearLayout with no child views
 * exposed. Either inflate overload inflates the layout and passes the root to bind; bind rejects a
 * null root and casts it, with no id lookups, so getRoot returns exactly the view given to bind.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;

public final class LayoutStateSearchErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStateSearchErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateSearchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateSearchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_search_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateSearchErrorBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the cast checks the root's type; anything but a LinearLayout throws ClassCastException.
    return new LayoutStateSearchErrorBinding((LinearLayout) rootView);
  }
}
