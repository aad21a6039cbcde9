/*
 * Gives typed access to the layout_state_ppt_error layout: a LinearLayout root that must contain a
 * TextView with id retryTv. Both inflate overloads inflate the layout and hand the root to bind;
 * bind finds retryTv below the root and throws NullPointerException naming the id if it is absent.
 * The root and retryTv are held in final fields set by the private constructor.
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

public final class LayoutStatePptErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retryTv;

  private LayoutStatePptErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView retryTv) {
    this.rootView = rootView;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatePptErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatePptErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached separately below, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_state_ppt_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatePptErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.retryTv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutStatePptErrorBinding((LinearLayout) rootView, retryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into a package:type/entry name, for example one ending in
    // id/retryTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
