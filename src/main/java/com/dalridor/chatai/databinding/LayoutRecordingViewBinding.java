/*
 * Wraps layout_recording_view, whose root is itself a single ImageView, so the one exposed view is
 * the root. bind checks for null and then casts the same view twice, once as the root and once as
 * recordingIv. Both inflate overloads inflate unattached and then delegate to bind.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;

public final class LayoutRecordingViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView recordingIv;

  private LayoutRecordingViewBinding(@NonNull ImageView rootView, @NonNull ImageView recordingIv) {
    this.rootView = rootView;
    this.recordingIv = recordingIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recording_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingViewBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: recordingIv and getRoot return the same ImageView object, and a
    // root of any other type fails this cast.
    ImageView recordingIv = (ImageView) rootView;

    return new LayoutRecordingViewBinding((ImageView) rootView, recordingIv);
  }
}
