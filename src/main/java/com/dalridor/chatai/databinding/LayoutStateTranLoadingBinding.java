/*
 * Gives typed access to the layout_state_tran_loading layout: a LinearLayout root with a hintTv
 * TextView and a ProgressBar. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also take a root inflated elsewhere. bind finds both children by id and
 * builds the object only when both are found; otherwise it throws NullPointerException naming the
 * first missing id. The fields are final and set once by the private constructor.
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

public final class LayoutStateTranLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ProgressBar progress;

  private LayoutStateTranLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateTranLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateTranLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params from it, while attaching is left to
    // the step below; attachToParent true with a null parent cannot attach.
    View root = inflater.inflate(R.layout.layout_state_tran_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateTranLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // hintTv is looked up before progress, so if both are missing the error names hintTv.
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException.
      return new LayoutStateTranLoadingBinding((LinearLayout) rootView, hintTv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name has package:type/entry form, for instance ending in id/progress when the bar is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
