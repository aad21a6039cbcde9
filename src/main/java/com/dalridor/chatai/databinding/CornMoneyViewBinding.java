/*
 * Binds corn_money_view, a LinearLayout root with three NumberPicker children: picker1, picker2
 * and picker3. contentLayout is the root itself, not a child, so it and getRoot() return the same
 * object. bind checks the pickers in order and stops at the first absent one, throwing
 * NullPointerException whose message carries that ID's resource name.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.NumberPicker;

/**
 * A view binding class for the layout file R.layout.corn_money_view.
 */
public final class CornMoneyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker picker3;

  private CornMoneyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull NumberPicker picker1, @NonNull NumberPicker picker2, @NonNull NumberPicker picker3) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CornMoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CornMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params matched to parent;
    // the separate addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.corn_money_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CornMoneyViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout rather than a lookup, so it cannot be
      // absent and needs no null check; a root of another type throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.picker1;
      NumberPicker picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker3;
      NumberPicker picker3 = ViewBindings.findChildViewById(rootView, id);
      if (picker3 == null) {
        break missingId;
      }

      return new CornMoneyViewBinding((LinearLayout) rootView, contentLayout, picker1, picker2,
          picker3);
    }
    // Example: if picker1 and picker2 are found but picker3 is absent, id still holds R.id.picker3
    // when the block exits, so the message ends with picker3's resource name. Only the first
    // absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
