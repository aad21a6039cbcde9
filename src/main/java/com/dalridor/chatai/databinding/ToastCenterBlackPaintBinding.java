/*
 * Binds the paint variant of the black center toast layout: one MediumTextView under the platform
 * message id and a ShadowLayout root exposed through both getRoot and shadowLayout. inflate builds
 * the unattached root, optionally attaches it, then calls bind, which throws a
 * NullPointerException naming the id when the message view is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ToastCenterBlackPaintBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MediumTextView messageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ToastCenterBlackPaintBinding(@NonNull ShadowLayout rootView,
      @NonNull MediumTextView messageView, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterBlackPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterBlackPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; parent must be non-null
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_center_black_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterBlackPaintBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = android.R.id.message;
      MediumTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root doubles as shadowLayout, so a root that is not a ShadowLayout throws
      // ClassCastException here, after the message lookup already succeeded.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      return new ToastCenterBlackPaintBinding((ShadowLayout) rootView, messageView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
