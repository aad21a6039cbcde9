/*
 * Wraps the dialog_help_guide layout in a typed holder. inflate builds the view tree and hands it
 * to bind, which finds each required child by ID and passes them to the private constructor. The
 * root FrameLayout is held twice: in the private rootView returned by getRoot, and in the public
 * frameLayout field. Callers get either a complete binding or an exception, so no partly filled
 * instance is ever built.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogHelpGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView cancelTv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ShadowLayout openView;

  private DialogHelpGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView cancelTv, @NonNull FrameLayout contentLayout,
      @NonNull ShadowLayout openView) {
    this.rootView = rootView;
    // bind passes rootLayout as both of the first two arguments, so this field and rootView always
    // refer to the same object.
    this.frameLayout = rootLayout;
    this.cancelTv = cancelTv;
    this.contentLayout = contentLayout;
    this.openView = openView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means the returned root is
    // always the layout's own root, so bind can cast it. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_help_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpGuideBinding bind(@NonNull View rootView) {
    // The root view is itself exposed as a field as well.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // Holds the ID being looked up, so a break out of the block leaves it naming the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.cancelTv;
      ImageView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.openView;
      ShadowLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      return new DialogHelpGuideBinding(rootLayout, rootLayout, cancelTv, contentLayout, openView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if cancelTv was
    // found but contentLayout is missing, the message names contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
