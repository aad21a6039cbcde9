/*
 * Binds the four required views of the item_ppt_error layout under a ConstraintLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up contentLayout,
 * dayTv, selectIv and titleTv in that order and stops at the first one absent. The resulting
 * NullPointerException names that view's resource, so a binding exists only when every field is
 * set.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final MediumTextView dayTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contentLayout, @NonNull MediumTextView dayTv,
      @NonNull ImageView selectIv, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dayTv = dayTv;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params come only
    // from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the item root rather than the parent. It is
    // then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ppt_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptErrorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id left at the lookup that returned null.
    missingId: {
      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dayTv;
      MediumTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemPptErrorBinding((ConstraintLayout) rootView, contentLayout, dayTv, selectIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
