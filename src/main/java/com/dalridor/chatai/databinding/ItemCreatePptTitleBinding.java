/*
 * Binds the item_create_ppt_title layout, a FrameLayout root whose title child is a
 * MediumTextView. inflate inflates the layout, optionally attaches it to the given parent, and
 * delegates to bind, which resolves titleTv and builds the binding; the single-argument inflate
 * uses no parent and no attachment.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * @noinspection ALL
 */
public final class ItemCreatePptTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MediumTextView, so the titleTv element in the layout must be that class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final com.dalridor.chatai.view.MediumTextView titleText;

  private ItemCreatePptTitleBinding(@NonNull FrameLayout rootView,
      @NonNull com.dalridor.chatai.view.MediumTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePptTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePptTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attachment, when requested, is the separate
    // addView call.
    View root = inflater.inflate(R.layout.item_create_ppt_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePptTitleBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.titleTv;
      com.dalridor.chatai.view.MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCreatePptTitleBinding((FrameLayout) rootView, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
