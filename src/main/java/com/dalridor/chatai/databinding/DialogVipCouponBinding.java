/*
 * Binds the views of the dialog_vip_coupon layout to typed fields. Both inflate overloads end in
 * bind, which checks each required child id under the root in a fixed order and either builds the
 * binding or throws. As a result, every public field of a returned instance is non-null. The
 * FrameLayout root is held twice: privately behind getRoot, and publicly as rootLayout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.NumberView;

import org.libpag.PAGView;

/**
 * All fields are final and set once in the private constructor, which only bind calls, so a
 * binding always points at the views of the one tree it was bound to.
 */
public final class DialogVipCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view object that getRoot returns, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final NumberView countView;

  @NonNull
  public final PAGView couponIv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView secondTv;

  private DialogVipCouponBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout bodyLayout, @NonNull ImageView closeIv, @NonNull NumberView countView,
      @NonNull PAGView couponIv, @NonNull TextView hourTv, @NonNull TextView minTv,
      @NonNull MediumTextView nameTv, @NonNull ImageView nextView, @NonNull TextView secondTv) {
    this.rootView = root;
    this.rootLayout = rootLayout;
    this.bodyLayout = bodyLayout;
    this.closeIv = closeIv;
    this.countView = countView;
    this.couponIv = couponIv;
    this.hourTv = hourTv;
    this.minTv = minTv;
    this.nameTv = nameTv;
    this.nextView = nextView;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters while
    // leaving attachment to the step below; attachToParent true with a null parent would throw at
    // addView, so attaching needs a parent.
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other lookups, this cast comes first, so a root that is not a FrameLayout fails
      // with ClassCastException before any child is searched.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.bodyLayout;
      // The search runs among the root's descendants. A view with this id but another type fails
      // at this assignment with ClassCastException rather than producing the missing-view message.
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countView;
      NumberView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.couponIv;
      PAGView couponIv = ViewBindings.findChildViewById(rootView, id);
      if (couponIv == null) {
        break missingId;
      }

      id = R.id.hourTv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextView;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      return new DialogVipCouponBinding((FrameLayout) rootView, rootLayout, bodyLayout, closeIv,
          countView, couponIv, hourTv, minTv, nameTv, nextView, secondTv);
    }
    // The message names the full resource, for example "Missing required view with ID:
    // com.dalridor.chatai:id/closeIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
