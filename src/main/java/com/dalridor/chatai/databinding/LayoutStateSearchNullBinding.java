/*
 * Wraps the root of the layout_state_search_null layout, a LinearLayout with no child views
 * exposed. The inflate overloads inflate the layout and pass the root to bind, which only checks
 * for null and casts it, so no lookup of child ids can fail. The root is kept in a final field and
 * returned by getRoot.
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

public final class LayoutStateSearchNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStateSearchNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateSearchNullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateSearchNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the separate addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_search_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateSearchNullBinding bind(@NonNull View rootView) {
    // Rejects a null root at once with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException on this cast.
    return new LayoutStateSearchNullBinding((LinearLayout) rootView);
  }
}
