/*
 * Binds the dialog_giveup_vip_sign_two layout, whose root is a LinearLayout. inflate builds the
 * view tree and delegates to bind, which finds nine required children in a fixed order and builds
 * the binding only when all of them are present. The text views come in pairs (minuteTv and
 * minuteTv1, secondTv and secondTv1, millisecondTv and millisecondTv1), and each view is found by
 * its own ID. A missing view ends bind with a NullPointerException naming the first absent ID, so
 * callers never receive a binding with a null field.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogGiveupVipSignTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bodyIv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView millisecondTv1;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView minuteTv1;

  /**
   * nextTv is typed as ShadowLayout, so code that treats it as a TextView will not compile.
   */
  @NonNull
  public final ShadowLayout nextTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView secondTv1;

  private DialogGiveupVipSignTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bodyIv,
      @NonNull ImageView closeBtn, @NonNull TextView millisecondTv,
      @NonNull TextView millisecondTv1, @NonNull TextView minuteTv, @NonNull TextView minuteTv1,
      @NonNull ShadowLayout nextTv, @NonNull TextView secondTv, @NonNull TextView secondTv1) {
    this.rootView = rootView;
    this.bodyIv = bodyIv;
    this.closeBtn = closeBtn;
    this.millisecondTv = millisecondTv;
    this.millisecondTv1 = millisecondTv1;
    this.minuteTv = minuteTv;
    this.minuteTv1 = minuteTv1;
    this.nextTv = nextTv;
    this.secondTv = secondTv;
    this.secondTv1 = secondTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveupVipSignTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveupVipSignTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_giveup_vip_sign_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveupVipSignTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id set to
    // the view that was missing.
    missingId: {
      id = R.id.bodyIv;
      ImageView bodyIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.millisecondTv;
      TextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.millisecondTv1;
      TextView millisecondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv1 == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.minuteTv1;
      TextView minuteTv1 = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv1 == null) {
        break missingId;
      }

      // The lookup's generic result is cast to the ShadowLayout variable, so a view of another
      // class under this ID fails with ClassCastException rather than the missing-ID error.
      id = R.id.nextTv;
      ShadowLayout nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.secondTv1;
      TextView secondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (secondTv1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine children are found, so a wrong
      // root type shows up only when every child is present.
      return new DialogGiveupVipSignTwoBinding((LinearLayout) rootView, bodyIv, closeBtn,
          millisecondTv, millisecondTv1, minuteTv, minuteTv1, nextTv, secondTv, secondTv1);
    }
    // Only the first missing ID is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
