/*
 * Wraps the dialog_vip_pay_error layout in a binding that exposes eight required child views as
 * final fields next to its FrameLayout root. Both inflate overloads end in bind, which looks each
 * id up under the root in a fixed order and throws on the first one absent. A returned binding
 * therefore never holds a null view. Only bind calls the private constructor.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

/**
 * Each instance is tied to one inflated tree; binding the same root again gives a new object that
 * points at the same views.
 */
public final class DialogVipPayErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView updateBtn;

  @NonNull
  public final LinearLayout wechatBtn;

  private DialogVipPayErrorBinding(@NonNull FrameLayout root, @NonNull LinearLayout aliBtn,
      @NonNull TextView closeBtn, @NonNull ImageView image, @NonNull TextView millisecondTv,
      @NonNull TextView minuteTv, @NonNull TextView secondTv, @NonNull TextView updateBtn,
      @NonNull LinearLayout wechatBtn) {
    this.rootView = root;
    this.aliBtn = aliBtn;
    this.closeBtn = closeBtn;
    this.image = image;
    this.millisecondTv = millisecondTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
    this.updateBtn = updateBtn;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout
    // parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does it
    // instead, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_vip_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aliBtn;
      // Lookups run in alphabetical order of id name, and id is reassigned before each one so the
      // throw after the block knows which view was missing. For example, a layout lacking both
      // aliBtn and wechatBtn reports aliBtn.
      LinearLayout aliBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.millisecondTv;
      TextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only here, so a non-FrameLayout root with all
      // children present throws ClassCastException instead of returning.
      return new DialogVipPayErrorBinding((FrameLayout) rootView, aliBtn, closeBtn, image,
          millisecondTv, minuteTv, secondTv, updateBtn, wechatBtn);
    }
    // Resolves the id to its full name for the message, such as "com.dalridor.chatai:id/aliBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
