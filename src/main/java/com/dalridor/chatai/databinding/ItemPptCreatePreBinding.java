/*
 * Wraps the views of the item_ppt_create_pre layout so an adapter or screen can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind finds each of the seven required
 * views under the ConstraintLayout root, in a fixed order. It either returns a binding holding all
 * of them or throws, naming the first ID it could not find, so a returned binding never holds a
 * null view.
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

public final class ItemPptCreatePreBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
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
  public final View hintBg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptCreatePreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contentLayout, @NonNull TextView contentTv,
      @NonNull MediumTextView dayTv, @NonNull View hintBg, @NonNull ImageView image,
      @NonNull ImageView selectIv, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dayTv = dayTv;
    this.hintBg = hintBg;
    this.image = image;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptCreatePreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and false leaves it detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptCreatePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching happens
    // through the explicit addView below because inflating with attach set to true returns the
    // parent, not the item root that bind needs.
    View root = inflater.inflate(R.layout.item_ppt_create_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptCreatePreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, a layout lacking both dayTv and titleTv reports dayTv, because it is checked first.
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

      id = R.id.hintBg;
      View hintBg = ViewBindings.findChildViewById(rootView, id);
      if (hintBg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for instance
      // when bind is given a view from another layout.
      return new ItemPptCreatePreBinding((ConstraintLayout) rootView, contentLayout, contentTv,
          dayTv, hintBg, image, selectIv, titleTv);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
