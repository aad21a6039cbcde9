/*
 * Binds the item_first_create_ppt layout together with its type text view. Its ShadowLayout root
 * is exposed both through getRoot and through the shadowLayout field. The inflate overloads lead
 * to bind, which casts the root first and then looks up typeTv by id.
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

public final class ItemFirstCreatePptBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MediumTextView typeTv;

  private ItemFirstCreatePptBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull MediumTextView typeTv) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstCreatePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstCreatePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_first_create_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstCreatePptBinding bind(@NonNull View rootView) {
    // The root view is itself the shadow layout.
    ShadowLayout shadowLayout = (ShadowLayout) rootView;

    // Because the cast happens above, a root of another type fails with ClassCastException before
    // the typeTv lookup. A missing typeTv leaves id at R.id.typeTv for the message.
    int id;
    missingId: {
      id = R.id.typeTv;
      MediumTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemFirstCreatePptBinding((ShadowLayout) rootView, shadowLayout, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
