/*
 * Binds the dialog_no_content_audio layout, which has two ShadowLayout children, continueView and
 * exitView, under a FrameLayout root. inflate creates the views, and bind requires both, checking
 * continueView first, before building the holder. A missing one leads to an exception naming it.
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

public final class DialogNoContentAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout continueView;

  @NonNull
  public final ShadowLayout exitView;

  private DialogNoContentAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout continueView, @NonNull ShadowLayout exitView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.exitView = exitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false, so the view is
    // built detached and addView is skipped.
    View root = inflater.inflate(R.layout.dialog_no_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoContentAudioBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups share one exit: a break from either check jumps past the return to the error
    // lines.
    missingId: {
      id = R.id.continueView;
      ShadowLayout continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.exitView;
      ShadowLayout exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      // Both ShadowLayouts are non-null here, so the finished binding meets the @NonNull marks on
      // its fields.
      return new DialogNoContentAudioBinding((FrameLayout) rootView, continueView, exitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
