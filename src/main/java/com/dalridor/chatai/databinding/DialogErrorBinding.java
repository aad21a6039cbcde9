/*
 * Binds the dialog_error layout, exposing an error image, a create label inside its FrameLayout
 * container, and an acknowledge text view. inflate builds the tree and forwards it to bind, which
 * looks up four ids in order and either returns the binding or throws a NullPointerException with
 * the first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MediumTextView createTv;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout or subclass; another
   * class fails with a ClassCastException at the lookup in bind.
   */
  @NonNull
  public final FrameLayout createView;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView knowView;

  private DialogErrorBinding(@NonNull FrameLayout root, @NonNull MediumTextView createTv,
      @NonNull FrameLayout createView, @NonNull ImageView errorIv, @NonNull TextView knowView) {
    this.root = root;
    this.createTv = createTv;
    this.createView = createView;
    this.errorIv = errorIv;
    this.knowView = knowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is added and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    // When true, parent must be non-null; the view is added with the layout parameters the
    // inflater derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      FrameLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.knowView;
      TextView knowView = ViewBindings.findChildViewById(rootView, id);
      if (knowView == null) {
        break missingId;
      }

      // The root cast is the last step, so all four children are found before the root's class is
      // checked.
      return new DialogErrorBinding((FrameLayout) rootView, createTv, createView, errorIv,
          knowView);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: com.dalridor.chatai:id/knowView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
