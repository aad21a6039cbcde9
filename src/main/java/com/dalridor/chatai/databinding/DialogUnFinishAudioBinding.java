/*
 * Holds the FrameLayout root of R.layout.dialog_un_finish_audio and its two ShadowLayout children,
 * continueView and exitView. Both inflate overloads end in bind, which searches for the two ids in
 * that order. bind either returns a fully populated binding or throws, naming the first id not
 * found.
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

public final class DialogUnFinishAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout continueView;

  @NonNull
  public final ShadowLayout exitView;

  /**
   * The constructor is private, so a binding can only be obtained through bind, which has already
   * checked every view.
   */
  private DialogUnFinishAudioBinding(@NonNull FrameLayout rootView,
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
  public static DialogUnFinishAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnFinishAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_un_finish_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnFinishAudioBinding bind(@NonNull View rootView) {
    int id;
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

      // Example: if continueView is found but exitView is not, control breaks with id equal to
      // R.id.exitView and this line is skipped.
      return new DialogUnFinishAudioBinding((FrameLayout) rootView, continueView, exitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
