/*
 * Wraps the dialog_ppt_create_hint layout, a FrameLayout root with a single required ShadowLayout
 * child, knowView. The inflate overloads create the layout and pass its root to bind, which
 * returns a holder only when knowView is present.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogPptCreateHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a returned instance, because bind throws before constructing one without it.
   */
  @NonNull
  public final ShadowLayout knowView;

  private DialogPptCreateHintBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout knowView) {
    this.rootView = rootView;
    this.knowView = knowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPptCreateHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root is not given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPptCreateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ppt_create_hint, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPptCreateHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, any failure names knowView, for example
      // "com.dalridor.chatai:id/knowView".
      id = R.id.knowView;
      ShadowLayout knowView = ViewBindings.findChildViewById(rootView, id);
      if (knowView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogPptCreateHintBinding((FrameLayout) rootView, knowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
