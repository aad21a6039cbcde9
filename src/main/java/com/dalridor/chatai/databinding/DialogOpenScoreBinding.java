/*
 * Binds the dialog_open_score layout: inflate creates the view tree, and bind finds cancelTv and
 * openView inside it and wraps them with the FrameLayout root. A missing child stops binding with
 * a NullPointerException naming that child's id, so later code can use the fields without null
 * checks.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class DialogOpenScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout openView;

  private DialogOpenScoreBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull FrameLayout openView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.openView = openView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root while letting parent
    // build its layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_open_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking either child fails here, not at the
    // first use of the field.
    return bind(root);
  }

  @NonNull
  public static DialogOpenScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.openView;
      FrameLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new DialogOpenScoreBinding((FrameLayout) rootView, cancelTv, openView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
