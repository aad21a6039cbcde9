/*
 * Wraps the root FrameLayout of the item_create_history_footer layout, which has no child views
 * bound by ID, so a binding holds only its root. Callers either go through one of the inflate
 * overloads, which end in bind, or call bind directly on a root they already have.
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

/**
 * @noinspection ALL
 */
public final class ItemCreateHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCreateHistoryFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for it without adding
    // the view; the view is attached only by the explicit addView below when asked for.
    View root = inflater.inflate(R.layout.item_create_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHistoryFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCreateHistoryFooterBinding((FrameLayout) rootView);
  }
}
