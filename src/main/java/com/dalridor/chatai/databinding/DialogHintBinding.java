/*
 * Binds the dialog_hint layout. inflate builds the views, and bind checks, in order, that the four
 * required children exist before building the holder. Two ShadowLayout fields and a FrameLayout
 * sit under a FrameLayout root, which getRoot returns. A missing child stops the lookup and raises
 * an exception naming it.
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

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyLayout1;

  @NonNull
  public final ShadowLayout startView;

  @NonNull
  public final ShadowLayout startView1;

  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout bodyLayout,
      @NonNull FrameLayout bodyLayout1, @NonNull ShadowLayout startView,
      @NonNull ShadowLayout startView1) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyLayout1 = bodyLayout1;
    this.startView = startView;
    this.startView1 = startView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is not attached here. Attachment, if
    // asked, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so only the code after the
    // block builds the error. The return inside is reached only when all four views were found.
    missingId: {
      id = R.id.bodyLayout;
      ShadowLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout1;
      FrameLayout bodyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout1 == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.startView1;
      ShadowLayout startView1 = ViewBindings.findChildViewById(rootView, id);
      if (startView1 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout; any other type fails here
      // with a ClassCastException.
      return new DialogHintBinding((FrameLayout) rootView, bodyLayout, bodyLayout1, startView,
          startView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
