/*
 * Holds the eleven child views of the activity_login layout under a FrameLayout root, among them
 * an ExpandGroupView, privacy and user text views, and image views for arrow, back, check and
 * phoneLogin. Construction goes only through bind, called directly or via inflate. bind looks each
 * id up in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. Once the binding is built, each public field is final and non-null.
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

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandGroupView;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ExpandGroupView expandGroupView;

  @NonNull
  public final MediumTextView lookTv;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView phoneLogin;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userTv;

  @NonNull
  public final ShadowLayout wechatView;

  /**
   * Private: bind is the only caller, and it passes the root followed by the children in
   * declaration order.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView backIv, @NonNull ImageView checkIv,
      @NonNull ExpandGroupView expandGroupView, @NonNull MediumTextView lookTv,
      @NonNull LinearLayout otherLayout, @NonNull ImageView phoneLogin,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyTv, @NonNull TextView userTv,
      @NonNull ShadowLayout wechatView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backIv = backIv;
    this.checkIv = checkIv;
    this.expandGroupView = expandGroupView;
    this.lookTv = lookTv;
    this.otherLayout = otherLayout;
    this.phoneLogin = phoneLogin;
    this.privacyLayout = privacyLayout;
    this.privacyTv = privacyTv;
    this.userTv = userTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the one combination in which a null parent
    // is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the inflater only borrows parent for layout params; the
    // real attachment, if requested, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves it on the failing view; with arrowView,
      // backIv and checkIv found but expandGroupView absent, id is R.id.expandGroupView when
      // control leaves the block.
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.expandGroupView;
      ExpandGroupView expandGroupView = ViewBindings.findChildViewById(rootView, id);
      if (expandGroupView == null) {
        break missingId;
      }

      id = R.id.lookTv;
      MediumTextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      ImageView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      id = R.id.wechatView;
      ShadowLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // All eleven references are non-null here; the root cast requires a FrameLayout, and any
      // other root type throws ClassCastException instead of returning.
      return new ActivityLoginBinding((FrameLayout) rootView, arrowView, backIv, checkIv,
          expandGroupView, lookTv, otherLayout, phoneLogin, privacyLayout, privacyTv, userTv,
          wechatView);
    }
    // The name from getResourceName has the package:type/entry form, so the expandGroupView case
    // above gives a message ending in :id/expandGroupView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
