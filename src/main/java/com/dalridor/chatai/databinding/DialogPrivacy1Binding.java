/*
 * Binds the dialog_privacy1 layout: a FrameLayout root holding the agreeLayout and disagreeLayout
 * ShadowLayouts and the dialogPrivacyTitle TextView. bind resolves the three children in field
 * order and constructs the holder only when all are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Both inflate overloads
 * finish by calling bind.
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

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogPrivacy1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout agreeLayout;

  /**
   * Bound to R.id.dialog_privacy_title; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView dialogPrivacyTitle;

  @NonNull
  public final ShadowLayout disagreeLayout;

  private DialogPrivacy1Binding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout agreeLayout, @NonNull TextView dialogPrivacyTitle,
      @NonNull ShadowLayout disagreeLayout) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.dialogPrivacyTitle = dialogPrivacyTitle;
    this.disagreeLayout = disagreeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacy1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root even when parent is
    // given; parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_privacy1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacy1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agreeLayout;
      ShadowLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_title;
      // A failure here reports the resource id, not the field name, for example
      // "com.dalridor.chatai:id/dialog_privacy_title".
      TextView dialogPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.disagreeLayout;
      ShadowLayout disagreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (disagreeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogPrivacy1Binding((FrameLayout) rootView, agreeLayout, dialogPrivacyTitle,
          disagreeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
