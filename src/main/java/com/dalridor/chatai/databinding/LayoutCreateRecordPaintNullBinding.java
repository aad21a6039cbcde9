/*
 * Binds R.layout.layout_create_record_paint_null, which exposes the same two ids, createTv and
 * createView, as the plain empty-record binding but from its own layout file. inflate feeds bind,
 * which casts the root to LinearLayout and fills createText and createLayout. A missing id ends in
 * a NullPointerException that names it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutCreateRecordPaintNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView createText;

  @NonNull
  public final ShadowLayout createLayout;

  private LayoutCreateRecordPaintNullBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView createText, @NonNull ShadowLayout createLayout) {
    this.rootView = rootView;
    this.createText = createText;
    this.createLayout = createLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateRecordPaintNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateRecordPaintNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The addView call below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_record_paint_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateRecordPaintNullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    // If createTv is missing the checks stop there and createView is never looked up, so the
    // message names createTv even when both are absent.
    missingId: {
      id = R.id.createTv;
      MediumTextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      return new LayoutCreateRecordPaintNullBinding((LinearLayout) rootView, createText,
          createLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
