/*
 * Binds the settings layout: a LinearLayout root with three LinearLayouts, a back ImageView, a
 * ShadowLayout and a TextView. inflate loads R.layout.activity_setting and passes the tree to
 * bind. bind fetches the six views by ID in order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ShadowLayout informationView;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView visionTv;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout agreementLayout, @NonNull ImageView backIv,
      @NonNull ShadowLayout informationView, @NonNull LinearLayout privacyLayout,
      @NonNull TextView visionTv) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.agreementLayout = agreementLayout;
    this.backIv = backIv;
    this.informationView = informationView;
    this.privacyLayout = privacyLayout;
    this.visionTv = visionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes have no container to resolve against and
   * the view is not attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with false lets the inflater build layout params from it without adding the
   * view. The add then happens only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break names the view that failed; for example, a
    // missing privacyLayout leaves id equal to R.id.privacyLayout after the first four lookups
    // succeeded.
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // informationView is typed as ShadowLayout, so the element under this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      id = R.id.informationView;
      ShadowLayout informationView = ViewBindings.findChildViewById(rootView, id);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.visionTv;
      TextView visionTv = ViewBindings.findChildViewById(rootView, id);
      if (visionTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, agreementLayout,
          backIv, informationView, privacyLayout, visionTv);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full
    // package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
