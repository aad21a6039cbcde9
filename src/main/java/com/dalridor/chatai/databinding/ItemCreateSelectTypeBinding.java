/*
 * Binds the item_create_select_type layout: a ShadowLayout root that is also exposed as
 * shadowLayout, and a contentTv TextView inside it. inflate inflates the layout and passes the
 * root to bind, which casts the root, finds contentTv and builds the binding, throwing a
 * NullPointerException with the resource name of contentTv if it is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

/**
 * @noinspection ALL
 */
public final class ItemCreateSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Holds the root itself, so shadowLayout and getRoot return the same view.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView contentText;

  private ItemCreateSelectTypeBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.contentText = contentText;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSelectTypeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of the wrong type fails here with
      // ClassCastException even if contentTv is present.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemCreateSelectTypeBinding((ShadowLayout) rootView, shadowLayout, contentText);
    }
    // The only ID that can reach this point is contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
