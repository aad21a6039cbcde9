/*
 * Gives typed access to the views of the layout_state_loading1 layout: a LinearLayout root holding
 * the ivMsg TextView and a ProgressBar. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind finds each child by id and builds the object
 * only when both are found; otherwise it throws. The fields are final and set once in the private
 * constructor, so one binding always refers to one inflated tree.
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

public final class LayoutStateLoading1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsg;

  @NonNull
  public final ProgressBar progress;

  private LayoutStateLoading1Binding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg,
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
  public static LayoutStateLoading1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateLoading1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent in with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the next step, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_state_loading1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateLoading1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_msg;
      TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // Lookups run in this order, so if both views are absent the error names iv_msg, not
      // progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new LayoutStateLoading1Binding((LinearLayout) rootView, ivMsg, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so a missing progress view yields a
    // message ending in id/progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
