/*
 * Binds the activity_login_phone_code layout to typed public fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up fourteen required children by id
 * in a fixed order and builds the instance only when every lookup succeeds. An absent child ends
 * the sequence with a NullPointerException naming the first missing id, so a returned binding
 * never holds a null view.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * The constructor is private, so instances come only from bind. Each public field then refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeTv1;

  @NonNull
  public final TextView codeTv2;

  @NonNull
  public final TextView codeTv3;

  @NonNull
  public final TextView codeTv4;

  @NonNull
  public final ShadowLayout codeView1;

  @NonNull
  public final ShadowLayout codeView2;

  @NonNull
  public final ShadowLayout codeView3;

  @NonNull
  public final ShadowLayout codeView4;

  @NonNull
  public final ShadowLayout okView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView retrieveTv;

  /**
   * It only stores references and runs no checks, so each argument must be a view already found by
   * bind, passed in parameter order.
   */
  private ActivityLoginPhoneCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText codeEt, @NonNull LinearLayout codeLayout, @NonNull TextView codeTv1,
      @NonNull TextView codeTv2, @NonNull TextView codeTv3, @NonNull TextView codeTv4,
      @NonNull ShadowLayout codeView1, @NonNull ShadowLayout codeView2,
      @NonNull ShadowLayout codeView3, @NonNull ShadowLayout codeView4,
      @NonNull ShadowLayout okView, @NonNull TextView phoneTv, @NonNull TextView retrieveTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.codeLayout = codeLayout;
    this.codeTv1 = codeTv1;
    this.codeTv2 = codeTv2;
    this.codeTv3 = codeTv3;
    this.codeTv4 = codeTv4;
    this.codeView1 = codeView1;
    this.codeView2 = codeView2;
    this.codeView3 = codeView3;
    this.codeView4 = codeView4;
    this.okView = okView;
    this.phoneTv = phoneTv;
    this.retrieveTv = retrieveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false, so the root comes
   * back unattached and without container layout params.
   */
  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even with a parent, so the inflater returns the layout's own
    // root rather than the parent. The parent only supplies layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the root
    // possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the failed view's id.
      // For example, if backIv and codeEt exist but codeLayout does not, id equals R.id.codeLayout
      // on the error path.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeTv1;
      TextView codeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (codeTv1 == null) {
        break missingId;
      }

      id = R.id.codeTv2;
      TextView codeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (codeTv2 == null) {
        break missingId;
      }

      id = R.id.codeTv3;
      TextView codeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (codeTv3 == null) {
        break missingId;
      }

      id = R.id.codeTv4;
      TextView codeTv4 = ViewBindings.findChildViewById(rootView, id);
      if (codeTv4 == null) {
        break missingId;
      }

      id = R.id.codeView1;
      ShadowLayout codeView1 = ViewBindings.findChildViewById(rootView, id);
      if (codeView1 == null) {
        break missingId;
      }

      id = R.id.codeView2;
      ShadowLayout codeView2 = ViewBindings.findChildViewById(rootView, id);
      if (codeView2 == null) {
        break missingId;
      }

      id = R.id.codeView3;
      ShadowLayout codeView3 = ViewBindings.findChildViewById(rootView, id);
      if (codeView3 == null) {
        break missingId;
      }

      id = R.id.codeView4;
      ShadowLayout codeView4 = ViewBindings.findChildViewById(rootView, id);
      if (codeView4 == null) {
        break missingId;
      }

      id = R.id.okView;
      ShadowLayout okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.retrieveTv;
      TextView retrieveTv = ViewBindings.findChildViewById(rootView, id);
      if (retrieveTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The FrameLayout cast is the last check,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // error.
      return new ActivityLoginPhoneCodeBinding((FrameLayout) rootView, backIv, codeEt, codeLayout,
          codeTv1, codeTv2, codeTv3, codeTv4, codeView1, codeView2, codeView3, codeView4, okView,
          phoneTv, retrieveTv);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
