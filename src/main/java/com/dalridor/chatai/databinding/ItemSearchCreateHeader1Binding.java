/*
 * Binds item_search_create_header_1, a layout whose FrameLayout root exposes no child views; the
 * binding only holds that root and returns it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;

public final class ItemSearchCreateHeader1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSearchCreateHeader1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCreateHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCreateHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_create_header_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCreateHeader1Binding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null guard, because casting null succeeds in
    // Java and would otherwise leave the binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchCreateHeader1Binding((FrameLayout) rootView);
  }
}
