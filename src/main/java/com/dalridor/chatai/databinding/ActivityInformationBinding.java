/*
 * Gives typed access to eleven child views of the activity_information layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and delegate to bind. bind resolves the ids
 * in the same order the fields are declared and constructs the binding only when all eleven exist.
 * The fields are final, so a binding always points at the views it was built with.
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
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ShadowLayout helpView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final MediumTextView numberTv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final ShadowLayout switchView;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final LinearLayout wechatView;

  /**
   * Takes twelve view arguments, the root first and then the eleven children in declaration order;
   * bind supplies them after checking each one.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ShadowLayout helpView, @NonNull TextView logoutView,
      @NonNull MediumTextView numberTv, @NonNull ImageView phoneIv, @NonNull TextView phoneTv,
      @NonNull LinearLayout phoneView, @NonNull ShadowLayout switchView,
      @NonNull ImageView wechatIv, @NonNull TextView wechatTv, @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.helpView = helpView;
    this.logoutView = logoutView;
    this.numberTv = numberTv;
    this.phoneIv = phoneIv;
    this.phoneTv = phoneTv;
    this.phoneView = phoneView;
    this.switchView = switchView;
    this.wechatIv = wechatIv;
    this.wechatTv = wechatTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so that inflation can still use parent for layout
    // params; parent must be non-null whenever attachToParent is true, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one so the exit path
      // knows which view failed; a layout lacking only switchView passes seven checks and breaks
      // with id equal to R.id.switchView.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.helpView;
      ShadowLayout helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.logoutView;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.numberTv;
      MediumTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.switchView;
      ShadowLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.wechatIv;
      ImageView wechatIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatIv == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views, so the constructor receives no nulls;
      // the cast requires the root to be a LinearLayout.
      return new ActivityInformationBinding((LinearLayout) rootView, backIv, helpView, logoutView,
          numberTv, phoneIv, phoneTv, phoneView, switchView, wechatIv, wechatTv, wechatView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
