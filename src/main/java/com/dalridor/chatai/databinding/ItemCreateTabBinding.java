/*
 * Binds the item_create_tab layout, a LinearLayout root holding a NoPaddingTextView and a line
 * view. The inflate overloads inflate the layout and pass the root to bind, which casts the root
 * to LinearLayout, finds contentTv and lineView in that order, and returns the binding only when
 * both exist; otherwise it throws a NullPointerException naming the first missing ID.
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
import com.dalridor.chatai.view.NoPaddingTextView;

/**
 * @noinspection ALL
 */
public final class ItemCreateTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, taken from the root in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NoPaddingTextView contentText;

  @NonNull
  public final View lineView;

  private ItemCreateTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull NoPaddingTextView contentText, @NonNull View lineView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentText = contentText;
    this.lineView = lineView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTabBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      LinearLayout containerLayout = (LinearLayout) rootView;

      // contentTv is checked first, so if both it and lineView are absent the exception names
      // contentTv.
      id = R.id.contentTv;
      NoPaddingTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new ItemCreateTabBinding((LinearLayout) rootView, containerLayout, contentText,
          lineView);
    }
    // id holds whichever of contentTv or lineView was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
