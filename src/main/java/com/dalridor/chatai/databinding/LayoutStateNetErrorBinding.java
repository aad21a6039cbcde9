/*
 * Gives typed access to the layout_state_net_error layout, whose LinearLayout root must contain a
 * TextView with id reloadTv. The inflate overloads inflate the layout and pass its root to bind,
 * which finds reloadTv below the root and fails with NullPointerException if it is absent. The
 * binding keeps the root and that one child in final fields set by the private constructor.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class LayoutStateNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reloadTv;

  private LayoutStateNetErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView reloadTv) {
    this.rootView = rootView;
    this.reloadTv = reloadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the view stays
    // unattached until the optional addView below; attachToParent true with a null parent cannot
    // work.
    View root = inflater.inflate(R.layout.layout_state_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateNetErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reloadTv;
      TextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so inflating a layout with another root type fails here
      // with ClassCastException.
      return new LayoutStateNetErrorBinding((LinearLayout) rootView, reloadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its full resource name, such as one ending in id/reloadTv, to name the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
