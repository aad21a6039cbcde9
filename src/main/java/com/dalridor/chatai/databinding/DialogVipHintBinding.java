/*
 * Binds the two required children of the dialog_vip_hint layout, createTv and createView, to
 * fields beside a FrameLayout root. The inflate overloads inflate the layout, optionally attach
 * it, and hand the root to bind. bind returns a binding only when both views are found; otherwise
 * it throws a NullPointerException naming the missing id.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final FrameLayout createView;

  private DialogVipHintBinding(@NonNull FrameLayout root, @NonNull MediumTextView createTv,
      @NonNull FrameLayout createView) {
    this.rootView = root;
    this.createTv = createTv;
    this.createView = createView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // createTv is checked first, so if both views are absent the message names createTv.
      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      FrameLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogVipHintBinding((FrameLayout) rootView, createTv, createView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
