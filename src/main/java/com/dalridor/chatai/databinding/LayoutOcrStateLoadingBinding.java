/*
 * Inflates or wraps layout_ocr_state_loading and keeps references to its hint text and progress
 * bar. Both inflate overloads inflate unattached and then delegate to bind, adding the root to the
 * parent first only when asked. bind looks up hintTv and then progress, and throws naming the
 * first missing id, so a returned binding has both fields set.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class LayoutOcrStateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  /**
   * Bound to the view whose id is progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutOcrStateLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocr_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrStateLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: hintTv is checked first,
    // so it is named even if progress is also missing.
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new LayoutOcrStateLoadingBinding((LinearLayout) rootView, hintTv, progressBar);
    }
    // Converts the failing numeric id to its resource name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
