/*
 * Gives typed access to the views of the layout_state_loading layout: a LinearLayout root with an
 * ivMsg TextView and a ProgressBar. Both inflate overloads lead to bind, which can also be used on
 * a root inflated elsewhere. bind looks up both children by id and constructs the object only when
 * both exist; if either is absent it throws NullPointerException. All fields are final and set
 * only by the private constructor.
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

public final class LayoutStateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsg;

  @NonNull
  public final ProgressBar progress;

  private LayoutStateLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attach makes the inflater derive layout params from
    // parent without adding the view; adding is done below, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_msg is checked first, so when both ids are absent only iv_msg is reported.
      id = R.id.iv_msg;
      TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new LayoutStateLoadingBinding((LinearLayout) rootView, ivMsg, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form, for example ending in
    // id/progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
