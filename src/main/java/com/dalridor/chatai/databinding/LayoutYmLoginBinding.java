/*
 * Binds the login layout to typed fields for its back and arrow images, the expand group view, the
 * other-options row and the wechat login image. inflate builds the tree without attaching it,
 * optionally adds it to the parent, then calls bind, which resolves the five children in
 * declaration order and wraps them with the root FrameLayout. The first child that cannot be found
 * ends the lookup, and its resource name goes into a NullPointerException message.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandGroupView;

public final class LayoutYmLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ExpandGroupView expandGroupView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView wechatLogin;

  private LayoutYmLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView backIv, @NonNull ExpandGroupView expandGroupView,
      @NonNull LinearLayout otherLayout, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backIv = backIv;
    this.expandGroupView = expandGroupView;
    this.otherLayout = otherLayout;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because a true flag would make the inflater return the parent, and bind
    // would then search the wrong view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ym_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYmLoginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores its id before the lookup, so if otherLayout is the first missing view, the
    // break leaves id holding R.id.otherLayout and the wechatLogin lookup never runs.
    missingId: {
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

      id = R.id.expandGroupView;
      ExpandGroupView expandGroupView = ViewBindings.findChildViewById(rootView, id);
      if (expandGroupView == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds, so a root that is not a FrameLayout fails with
      // ClassCastException only once all children were found.
      return new LayoutYmLoginBinding((FrameLayout) rootView, arrowView, backIv, expandGroupView,
          otherLayout, wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
