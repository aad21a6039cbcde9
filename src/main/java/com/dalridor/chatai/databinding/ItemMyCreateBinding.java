/*
 * Gives typed access to the views of the item_my_create layout. Both inflate methods build the
 * view tree and pass its root to bind. bind finds each required child by id and hands them all to
 * the private constructor, so a binding exists only when every view was found. bind can also be
 * called on a tree inflated elsewhere, as long as its root is a ConstraintLayout and all six ids
 * are present. Once built, the binding holds only view references, not the inflater or the parent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemMyCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MediumTextView dayTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MediumTextView titleTv;

  private ItemMyCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowLayout contentLayout,
      @NonNull TextView contentTv, @NonNull MediumTextView dayTv, @NonNull ImageView selectIv,
      @NonNull TextView timeTv, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dayTv = dayTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, while attach is
    // forced to false. Attaching is then done by hand, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_my_create, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // The lookups run in order and break out at the first missing view, so id is left on that view
    // and later ids are never checked. For example, if dayTv is absent, contentLayout and
    // contentTv are found, id stays R.id.dayTv, and the error names it in package:id/dayTv form.
    missingId: {
      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException, after all children were found.
      return new ItemMyCreateBinding((ConstraintLayout) rootView, contentLayout, contentTv, dayTv,
          selectIv, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
