/*
 * Binds the dialog_privacy layout, giving typed access to its FrameLayout root and four children:
 * two ShadowLayouts and two TextViews. It checks the same three ids as DialogPrivacy1Binding, in
 * the same order, and adds titleTv as a fourth required view. Instances come from inflate, which
 * inflates the layout and then calls bind, or from bind applied directly to an existing root.
 * Either way, a missing child ends in a NullPointerException naming its id.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout agreeLayout;

  /**
   * Holds the view with id dialog_privacy_title; titleTv below is a separate view with its own id.
   */
  @NonNull
  public final TextView dialogPrivacyTitle;

  @NonNull
  public final ShadowLayout disagreeLayout;

  @NonNull
  public final TextView titleTv;

  private DialogPrivacyBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout agreeLayout,
      @NonNull TextView dialogPrivacyTitle, @NonNull ShadowLayout disagreeLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.dialogPrivacyTitle = dialogPrivacyTitle;
    this.disagreeLayout = disagreeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agreeLayout;
      ShadowLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_title;
      // Looked up by its snake-case id, so if it is absent the message reads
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

      // titleTv is checked last. If it alone is absent, the message names it, for example
      // "com.dalridor.chatai:id/titleTv".
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root that is not a FrameLayout.
      return new DialogPrivacyBinding((FrameLayout) rootView, agreeLayout, dialogPrivacyTitle,
          disagreeLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
