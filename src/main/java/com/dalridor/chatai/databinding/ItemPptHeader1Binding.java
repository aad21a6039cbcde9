/*
 * Binds the item_ppt_header1 layout, a FrameLayout root holding hintIv, image, progressLayout and
 * progressView. The inflate overloads both inflate without attaching and then call bind. bind
 * resolves the four views in that order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the first absent view's resource name.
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
import com.dalridor.chatai.view.ChrysanthemumView;

public final class ItemPptHeader1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShadowLayout progressLayout;

  @NonNull
  public final ChrysanthemumView progressView;

  private ItemPptHeader1Binding(@NonNull FrameLayout rootView, @NonNull ImageView hintIv,
      @NonNull ImageView image, @NonNull ShadowLayout progressLayout,
      @NonNull ChrysanthemumView progressView) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.image = image;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the returned
    // value is always the item root.
    View root = inflater.inflate(R.layout.item_ppt_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptHeader1Binding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the constructor call. id then still names the view
    // that could not be found, for example R.id.progressLayout if only that view is absent.
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ShadowLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ChrysanthemumView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind is given a root of another type.
      return new ItemPptHeader1Binding((FrameLayout) rootView, hintIv, image, progressLayout,
          progressView);
    }
    // getResourceName expands the ID into package:id/name so the error identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
