/*
 * Binds the item_sub_role layout, whose root is a ShadowLayout that holds a name label. bind casts
 * the root first, then looks up the name view. It stores the same ShadowLayout object twice: as
 * the private root and as the public layout field. inflate builds the layout and goes through bind
 * like the other bindings.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSubRoleBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The same object that getRoot returns, given to callers under the name layout.
   */
  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final MediumTextView nameTv;

  private ItemSubRoleBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull MediumTextView nameTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching waits for the attachToParent check.
    View root = inflater.inflate(R.layout.item_sub_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubRoleBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ShadowLayout throws
    // ClassCastException even if nameTv is present.
    ShadowLayout rootView_ = (ShadowLayout) rootView;

    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootView_ fills both root parameters, which is why layout and getRoot refer to one view.
      return new ItemSubRoleBinding(rootView_, rootView_, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
