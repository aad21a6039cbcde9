/*
 * Binds the center image toast, exposing a hint ImageView and a message TextView beneath a
 * ShadowLayout root. bind looks up hintIv first, then the message view under the platform message
 * id, and the first missing one ends the lookup with a NullPointerException naming its id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ToastCenterImageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView messageView;

  private ToastCenterImageBinding(@NonNull ShadowLayout rootView, @NonNull ImageView hintIv,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false, so the layout root is returned;
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_center_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterImageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      // Unlike hintIv this id comes from android.R, so a missing message view is reported as
      // android:id/message while a missing hint view is named under the app package.
      id = android.R.id.message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ToastCenterImageBinding((ShadowLayout) rootView, hintIv, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
