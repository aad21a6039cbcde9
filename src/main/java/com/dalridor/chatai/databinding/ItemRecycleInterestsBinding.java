/*
 * Gives typed access to an interests row whose root is a FrameLayout holding a LinearLayout
 * container and a title TextView. inflate creates the row and hands it to bind, which resolves
 * both children by id and throws on the first one missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalridor.chatai.R;

/** Binding for item_recycle_interests, written like the generated ones. */
public final class ItemRecycleInterestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout interestContainer;

  @NonNull
  public final TextView interestTitleTv;

  private ItemRecycleInterestsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout interestContainer, @NonNull TextView interestTitleTv) {
    this.rootView = rootView;
    this.interestContainer = interestContainer;
    this.interestTitleTv = interestTitleTv;
  }

  /**
   * Returns the FrameLayout root, not the inner container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated row, never the parent, is what reaches bind, hence attach false and a manual
    // addView.
    View root = inflater.inflate(R.layout.item_recycle_interests, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInterestsBinding bind(@NonNull View rootView) {
    int id;
    // If interestContainer is missing, interestTitleTv is never looked up and the error names
    // interestContainer.
    missingId: {
      id = R.id.interestContainer;
      LinearLayout interestContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestContainer == null) {
        break missingId;
      }

      id = R.id.interestTitleTv;
      TextView interestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (interestTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ItemRecycleInterestsBinding((FrameLayout) rootView, interestContainer, interestTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
