/*
 * Inflates or wraps layout_ocr_state_empty and keeps references to its two hint text views.
 * inflate always inflates unattached, optionally adds the root to the parent, and then delegates
 * to bind. bind looks up the ids in order and throws on the first absent one, so a returned
 * binding never holds a null field.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class LayoutOcrStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  /**
   * Bound to the view whose id is hintTv1.
   */
  @NonNull
  public final TextView secondHintTv;

  private LayoutOcrStateEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull TextView secondHintTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.secondHintTv = secondHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.layout_ocr_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, the break leaves id as hintTv, so the exception names that view
    // rather than hintTv1.
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hintTv1;
      TextView secondHintTv = ViewBindings.findChildViewById(rootView, id);
      if (secondHintTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOcrStateEmptyBinding((LinearLayout) rootView, hintTv, secondHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
