/*
 * Exposes the R.layout.dialog_speed tree as typed fields: the FrameLayout root (also exposed as
 * rootLayout), a ShadowLayout, and five MediumTextView children numbered 1 to 5. inflate creates
 * the tree and hands it to bind. bind casts the root, then looks up the six children in order and
 * stops at the first one that is missing. A binding object exists only if all seven references
 * resolved, so callers can use every field without null checks.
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
import com.dalridor.chatai.view.MediumTextView;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final MediumTextView speedTv1;

  @NonNull
  public final MediumTextView speedTv2;

  @NonNull
  public final MediumTextView speedTv3;

  @NonNull
  public final MediumTextView speedTv4;

  @NonNull
  public final MediumTextView speedTv5;

  private DialogSpeedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ShadowLayout contentLayout, @NonNull MediumTextView speedTv1,
      @NonNull MediumTextView speedTv2, @NonNull MediumTextView speedTv3,
      @NonNull MediumTextView speedTv4, @NonNull MediumTextView speedTv5) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.speedTv1 = speedTv1;
    this.speedTv2 = speedTv2;
    this.speedTv3 = speedTv3;
    this.speedTv4 = speedTv4;
    this.speedTv5 = speedTv5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root gets no layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The five text views are checked in numeric order after contentLayout; if speedTv3 is
      // missing, id is R.id.speedTv3 at the break, and speedTv4 and speedTv5 are never searched.
      id = R.id.speedTv1;
      MediumTextView speedTv1 = ViewBindings.findChildViewById(rootView, id);
      if (speedTv1 == null) {
        break missingId;
      }

      id = R.id.speedTv2;
      MediumTextView speedTv2 = ViewBindings.findChildViewById(rootView, id);
      if (speedTv2 == null) {
        break missingId;
      }

      id = R.id.speedTv3;
      MediumTextView speedTv3 = ViewBindings.findChildViewById(rootView, id);
      if (speedTv3 == null) {
        break missingId;
      }

      id = R.id.speedTv4;
      MediumTextView speedTv4 = ViewBindings.findChildViewById(rootView, id);
      if (speedTv4 == null) {
        break missingId;
      }

      id = R.id.speedTv5;
      MediumTextView speedTv5 = ViewBindings.findChildViewById(rootView, id);
      if (speedTv5 == null) {
        break missingId;
      }

      return new DialogSpeedBinding((FrameLayout) rootView, rootLayout, contentLayout, speedTv1,
          speedTv2, speedTv3, speedTv4, speedTv5);
    }
    // getResourceName gives the full package:type/entry form, and the failure is reported as a
    // NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
