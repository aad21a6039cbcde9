/*
 * Collects typed references to the views of the dialog_vip_update layout. Callers either inflate
 * that layout through an inflate overload or pass an existing root to bind. bind looks up eleven
 * children and constructs the binding only if every one is present, otherwise it throws naming the
 * first one missing. The fields are final and assigned once, and getRoot returns the FrameLayout
 * at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogVipUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView hintIv;

  /**
   * The time fields here are plain TextView, so any TextView subclass in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView secondTv;

  /**
   * Only located by bind; nothing here gives it an adapter or layout manager, so the caller must
   * set these up before it shows items.
   */
  @NonNull
  public final RecyclerView serviceRecyclerView;

  /**
   * Declared as the app's MediumTextView, so the view with id updateBtn must be of that class or
   * the lookup cast throws.
   */
  @NonNull
  public final MediumTextView updateBtn;

  @NonNull
  public final ImageView vipHintIv;

  @NonNull
  public final LinearLayout wechatBtn;

  /**
   * Private, so a binding exists only after bind has confirmed every child view is non-null.
   */
  private DialogVipUpdateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliBtn,
      @NonNull TextView closeBtn, @NonNull ImageView hintIv, @NonNull TextView millisecondTv,
      @NonNull TextView minuteTv, @NonNull TextView priceTv, @NonNull TextView secondTv,
      @NonNull RecyclerView serviceRecyclerView, @NonNull MediumTextView updateBtn,
      @NonNull ImageView vipHintIv, @NonNull LinearLayout wechatBtn) {
    this.rootView = rootView;
    this.aliBtn = aliBtn;
    this.closeBtn = closeBtn;
    this.hintIv = hintIv;
    this.millisecondTv = millisecondTv;
    this.minuteTv = minuteTv;
    this.priceTv = priceTv;
    this.secondTv = secondTv;
    this.serviceRecyclerView = serviceRecyclerView;
    this.updateBtn = updateBtn;
    this.vipHintIv = vipHintIv;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching; the root's layout_ attributes are
    // then not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.dialog_vip_update, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding this layout's hierarchy, such as one inflated by other code,
   * provided it is a FrameLayout with all eleven ids.
   */
  @NonNull
  public static DialogVipUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is assigned before each lookup and declared outside the block, a break leaves it
    // on the failed id; e.g. when serviceRecyclerView is missing, seven lookups succeed and the
    // message names R.id.serviceRecyclerView.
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

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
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

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MediumTextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.vipHintIv;
      ImageView vipHintIv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintIv == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast last, so a missing child is
      // reported ahead of a wrong root type.
      return new DialogVipUpdateBinding((FrameLayout) rootView, aliBtn, closeBtn, hintIv,
          millisecondTv, minuteTv, priceTv, secondTv, serviceRecyclerView, updateBtn, vipHintIv,
          wechatBtn);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
