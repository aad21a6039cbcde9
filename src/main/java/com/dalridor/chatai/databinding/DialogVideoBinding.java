/*
 * Binds the R.layout.dialog_video tree: a FrameLayout root, also exposed as rootLayout, plus an
 * ImageView, a NestedScrollView and a second FrameLayout found beneath it. inflate builds the tree
 * and hands it to bind, which checks the three child ids in order and throws on the first one
 * missing. A returned binding therefore always has every field set.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A FrameLayout child found by R.id.topBg, separate from the root even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout topBg;

  private DialogVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView closeIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout topBg) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.nestedScrollView = nestedScrollView;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout and the rootView passed to the constructor are the same object, cast twice.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.topBg;
      FrameLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new DialogVideoBinding((FrameLayout) rootView, rootLayout, closeIv, nestedScrollView,
          topBg);
    }
    // Reached only when a lookup broke out: for example, a tree that has closeIv but lacks
    // nestedScrollView yields a message ending in id/nestedScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
