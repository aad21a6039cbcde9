/*
 * Wraps the root of the layout_state_search_create_null layout, a LinearLayout with no child views
 * exposed. The inflate overloads inflate the layout and pass the root to bind, which checks only
 * for null and casts it, so no child lookup can fail. getRoot returns that same root.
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

public final class LayoutStateSearchCreateNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStateSearchCreateNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateSearchCreateNullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateSearchCreateNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_search_create_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateSearchCreateNullBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with a NullPointerException whose message
    // is "rootView", instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other check, so any non-LinearLayout root throws ClassCastException
    // here.
    return new LayoutStateSearchCreateNullBinding((LinearLayout) rootView);
  }
}
