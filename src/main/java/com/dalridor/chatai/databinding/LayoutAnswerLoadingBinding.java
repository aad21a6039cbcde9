/*
 * Wraps the views of the answer-loading layout in one object. The inflate methods build the view
 * tree from R.layout.layout_answer_loading and hand its root to bind. bind looks up the name text,
 * the progress bar and the success image by id, and fails at once if any of them is absent.
 * Callers then reach the views through the public final fields and the LinearLayout root through
 * getRoot, with no later findViewById.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class LayoutAnswerLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successView;

  private LayoutAnswerLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull ProgressBar progressBar, @NonNull ImageView successView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching is done separately below, so attachToRoot stays false here, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_answer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sucView;
      ImageView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAnswerLoadingBinding((LinearLayout) rootView, nameText, progressBar,
          successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
