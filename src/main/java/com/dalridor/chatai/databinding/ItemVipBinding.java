/*
 * Holds typed references to the views of the item_vip layout: a hint container, a name label, two
 * price labels, a source price label, a unit label and a hint label. inflate builds the view tree
 * from the layout and passes its root to bind. bind checks the seven children in a fixed order and
 * calls the private constructor only when every one is found, so a binding never exists with a
 * missing field. The root is kept privately and exposed through getRoot as a FrameLayout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.DiscountTextView;
import com.dalridor.chatai.view.GradientTextView;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.NoPaddingTextView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hintLayout;

  @NonNull
  public final NoPaddingTextView nameTv;

  /**
   * priceTv and priceTv1 share the TextView type and differ only by ID, so code must choose
   * between them by field, not by type.
   */
  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceTv1;

  @NonNull
  public final DiscountTextView sourcePriceTv;

  @NonNull
  public final MediumTextView unitTv;

  @NonNull
  public final GradientTextView vipHintTv;

  private ItemVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hintLayout,
      @NonNull NoPaddingTextView nameTv, @NonNull TextView priceTv, @NonNull TextView priceTv1,
      @NonNull DiscountTextView sourcePriceTv, @NonNull MediumTextView unitTv,
      @NonNull GradientTextView vipHintTv) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.priceTv1 = priceTv1;
    this.sourcePriceTv = sourcePriceTv;
    this.unitTv = unitTv;
    this.vipHintTv = vipHintTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true. The parent is still passed
    // so the root gets layout parameters that suit it, and addView attaches it afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the first is named. With
    // both priceTv and unitTv missing, id still holds R.id.priceTv when the block is left, and
    // that ID is reported.
    missingId: {
      id = R.id.hintLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists, which is what triggers the break.
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      NoPaddingTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceTv1;
      TextView priceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (priceTv1 == null) {
        break missingId;
      }

      id = R.id.sourcePriceTv;
      DiscountTextView sourcePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourcePriceTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      MediumTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      GradientTextView vipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the cast then requires the
      // root to be a FrameLayout.
      return new ItemVipBinding((FrameLayout) rootView, hintLayout, nameTv, priceTv, priceTv1,
          sourcePriceTv, unitTv, vipHintTv);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a name ending in id/priceTv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
