/*
 * Binds the black center toast layout: bind finds the MediumTextView under the platform message id
 * and exposes the ShadowLayout root twice, through getRoot and as the shadowLayout field. inflate
 * creates the unattached root, adds it to parent when asked, and calls bind. A missing message
 * view produces a NullPointerException naming the id.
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

public final class ToastCenterBlackBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MediumTextView messageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ToastCenterBlackBinding(@NonNull ShadowLayout rootView,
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
  public static ToastCenterBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.toast_center_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterBlackBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = android.R.id.message;
      MediumTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The shadowLayout field is the root itself, not a child, so no lookup or null check is
      // needed for it; both fields hold the same object.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      return new ToastCenterBlackBinding((ShadowLayout) rootView, messageView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
