/*
 * Gives typed access to the dialog_open_vip layout's cancelTv TextView and openView FrameLayout
 * alongside its FrameLayout root. Callers inflate through either inflate overload or hand an
 * already-inflated root to bind; both routes reach the same lookups, which fail with a
 * NullPointerException naming the first absent id.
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

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout openView;

  private DialogOpenVipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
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
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // Reached only after cancelTv was found, so a failure here names openView.
      id = R.id.openView;
      FrameLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogOpenVipBinding((FrameLayout) rootView, cancelTv, openView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
