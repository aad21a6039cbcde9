/*
 * Binds the dialog_export_file layout, whose FrameLayout root is exposed both as the private
 * rootView and as the public rootLayout field. bind casts the root first, then finds closeIv,
 * contentLayout, imageView, pdfView and wordView by ID, stopping at the first one absent and
 * throwing with that ID's resource name. Both inflate overloads build the view tree and finish in
 * bind.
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

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogExportFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final ShadowLayout imageView;

  @NonNull
  public final ShadowLayout pdfView;

  @NonNull
  public final ShadowLayout wordView;

  private DialogExportFileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull ImageView closeIv,
      @NonNull ShadowLayout contentLayout, @NonNull ShadowLayout imageView,
      @NonNull ShadowLayout pdfView, @NonNull ShadowLayout wordView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.pdfView = pdfView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching, if requested, is the
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_export_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is also exposed as a field.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Because the root cast runs before any lookup, a root that is not a FrameLayout fails with
      // ClassCastException even when every ID is present.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShadowLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      ShadowLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.wordView;
      ShadowLayout wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot() and the rootLayout field return the same object.
      return new DialogExportFileBinding(rootLayout, rootLayout, closeIv, contentLayout,
          imageView, pdfView, wordView);
    }
    // E.g. if closeIv is found but contentLayout is not, id still holds R.id.contentLayout and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
