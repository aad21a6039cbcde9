/*
 * Binds the dialog_normal layout: a RoundImageView named bodyIv and an ImageView named closeIv
 * under a FrameLayout root. Both inflate overloads end in bind, which looks up bodyIv then closeIv
 * and either returns the holder or throws naming the first missing ID.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView bodyIv;

  @NonNull
  public final ImageView closeIv;

  private DialogNormalBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView bodyIv,
      @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.bodyIv = bodyIv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root view. When
    // requested, attaching to the parent is done by addView next.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyIv;
      RoundImageView bodyIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIv == null) {
        break missingId;
      }

      // Reached only if bodyIv was found. id is overwritten, so a failure here reports closeIv.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      return new DialogNormalBinding((FrameLayout) rootView, bodyIv, closeIv);
    }
    // For example, a layout lacking bodyIv produces a message naming bodyIv's resource, and
    // closeIv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
