/*
 * Wraps the dialog_open_overtime_vip layout and keeps direct references to its cancelTv text view
 * and openView frame. Both inflate overloads end in bind, which looks up every required child
 * under the root and either builds the holder or throws, so a returned instance never carries a
 * null view.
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

public final class DialogOpenOvertimeVipBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, which returns the same FrameLayout that bind cast
   * the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout openView;

  private DialogOpenOvertimeVipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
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
  public static DialogOpenOvertimeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenOvertimeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the attach happens by hand below, so inflate returns the
    // layout's own root; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_open_overtime_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenOvertimeVipBinding bind(@NonNull View rootView) {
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

      return new DialogOpenOvertimeVipBinding((FrameLayout) rootView, cancelTv, openView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.dalridor.chatai:id/openView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
