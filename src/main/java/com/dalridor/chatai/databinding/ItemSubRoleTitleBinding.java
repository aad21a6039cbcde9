/*
 * Binds the item_sub_role_title layout, a FrameLayout root holding one name label. inflate builds
 * the layout and calls bind. bind looks up the name view, throws with its resource name if it is
 * absent, and otherwise wraps it with the root. The binding holds no state beyond these two final
 * references.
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

public final class ItemSubRoleTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumTextView nameTv;

  private ItemSubRoleTitleBinding(@NonNull FrameLayout rootView, @NonNull MediumTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubRoleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned FrameLayout has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubRoleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and adding the view is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_sub_role_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubRoleTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // With a single lookup, any failure always reports nameTv.
    missingId: {
      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after nameTv is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view message.
      return new ItemSubRoleTitleBinding((FrameLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
