/*
 * Wraps the root of layout_ocr_state_error, which exposes no child views, so binding is only a
 * null check and a cast of the root to LinearLayout. Both inflate overloads inflate unattached and
 * pass the result to bind, adding it to the parent first only when attachToParent is true.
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

public final class LayoutOcrStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOcrStateErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocr_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrStateErrorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, any LinearLayout root is accepted, and any other view type
    // fails the cast.
    return new LayoutOcrStateErrorBinding((LinearLayout) rootView);
  }
}
