/*
 * Gives typed access to the views of the dialog_vip_update1 layout. Either inflate overload
 * inflates that layout and passes the root to bind. bind looks up eight children in a fixed order
 * and either builds the binding or throws on the first id it cannot find. Because the fields are
 * final and assigned once, a binding keeps pointing at the same views for its whole life.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.DiscountTextView;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogVipUpdate1Binding implements ViewBinding {
  /**
   * The top view of the layout, exposed by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView priceTv;

  /**
   * Typed as the app's DiscountTextView, so the layout must use that class under sourcePriceTv or
   * the lookup cast fails.
   */
  @NonNull
  public final DiscountTextView sourcePriceTv;

  @NonNull
  public final MediumTextView unitTv;

  /**
   * Declared as a FrameLayout container rather than a text view, so the view with this id in the
   * layout has to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout updateBtn;

  @NonNull
  public final MediumTextView updateTv;

  @NonNull
  public final LinearLayout wechatBtn;

  /**
   * Private constructor; bind is its only caller, so no field can hold null.
   */
  private DialogVipUpdate1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliBtn,
      @NonNull TextView closeBtn, @NonNull TextView priceTv,
      @NonNull DiscountTextView sourcePriceTv, @NonNull MediumTextView unitTv,
      @NonNull FrameLayout updateBtn, @NonNull MediumTextView updateTv,
      @NonNull LinearLayout wechatBtn) {
    this.rootView = rootView;
    this.aliBtn = aliBtn;
    this.closeBtn = closeBtn;
    this.priceTv = priceTv;
    this.sourcePriceTv = sourcePriceTv;
    this.unitTv = unitTv;
    this.updateBtn = updateBtn;
    this.updateTv = updateTv;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUpdate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root's layout parameters from the XML
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUpdate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; a non-null parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_vip_update1, parent, false);
    // Adding to parent is done manually, and needs parent to be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view that already holds this layout's hierarchy with a FrameLayout at the top.
   */
  @NonNull
  public static DialogVipUpdate1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is declared before the block so the failure path after a break knows which lookup failed;
    // e.g. if only unitTv is absent, the first four lookups pass and the thrown message names
    // R.id.unitTv.
    missingId: {
      id = R.id.aliBtn;
      LinearLayout aliBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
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

      id = R.id.updateBtn;
      FrameLayout updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.updateTv;
      MediumTextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root cast happens here, after
      // the missing-view checks.
      return new DialogVipUpdate1Binding((FrameLayout) rootView, aliBtn, closeBtn, priceTv,
          sourcePriceTv, unitTv, updateBtn, updateTv, wechatBtn);
    }
    // Looks up the readable resource name of the id that failed so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
