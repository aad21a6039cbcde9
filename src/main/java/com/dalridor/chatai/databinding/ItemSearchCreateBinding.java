/*
 * Binds item_search_create, whose ShadowLayout root carries a RoundImageView icon, an intro
 * TextView and a name MediumTextView. The root is exposed twice, through getRoot and through the
 * layout field, and both refer to the same object. inflate feeds bind, which resolves the three
 * children by id and throws with the name of the first one not found.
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
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemSearchCreateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The same object as rootView, because bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final MediumTextView nameTv;

  private ItemSearchCreateBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull RoundImageView iconIv, @NonNull TextView introTv, @NonNull MediumTextView nameTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.iconIv = iconIv;
    this.introTv = introTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ShadowLayout fails with
      // ClassCastException even if children are also missing, and id is never set.
      ShadowLayout layout = (ShadowLayout) rootView;

      id = R.id.iconIv;
      RoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemSearchCreateBinding((ShadowLayout) rootView, layout, iconIv, introTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
