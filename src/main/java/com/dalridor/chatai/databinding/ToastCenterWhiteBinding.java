/*
 * Binds the white center toast layout: a MediumTextView under the platform message id and a
 * ShadowLayout root exposed both by getRoot and as the shadowLayout field. inflate creates the
 * root unattached, adds it to parent on request, and passes it to bind.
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

public final class ToastCenterWhiteBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MediumTextView messageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ToastCenterWhiteBinding(@NonNull ShadowLayout rootView,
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
  public static ToastCenterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root rather than parent; a true
    // attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.toast_center_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterWhiteBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = android.R.id.message;
      MediumTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // shadowLayout is the root reused, not a found child, so both fields point at one view; a
      // root of another type fails this cast with ClassCastException.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      return new ToastCenterWhiteBinding((ShadowLayout) rootView, messageView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
