/*
 * Binds the activity_destroy layout, rooted at a LinearLayout, to typed fields for two ImageViews,
 * two TextViews, a ShadowLayout, an inner LinearLayout and a MediumTextView. inflate inflates the
 * layout, attaches the root if asked, then delegates to bind. bind searches under the root for
 * each id in declaration order and throws a NullPointerException with the resource name of the
 * first missing one. All references are final and point into the single tree returned by getRoot.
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

/**
 * Only bind calls the private constructor, and only after all seven lookups succeed, so no field
 * is ever left null.
 */
public final class ActivityDestroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView destroyTv;

  @NonNull
  public final ShadowLayout destroyView;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final MediumTextView privacyText;

  private ActivityDestroyBinding(@NonNull LinearLayout root, @NonNull ImageView backIv,
      @NonNull ImageView checkIv, @NonNull TextView contentTv, @NonNull TextView destroyTv,
      @NonNull ShadowLayout destroyView, @NonNull LinearLayout privacyLayout,
      @NonNull MediumTextView privacyText) {
    this.root = root;
    this.backIv = backIv;
    this.checkIv = checkIv;
    this.contentTv = contentTv;
    this.destroyTv = destroyTv;
    this.destroyView = destroyView;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_destroy, parent, false);
    // addView runs only when attachToParent is true, and parent must be non-null then, or the call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searching starts under rootView, so passing any view other than this layout's root makes
   * lookups miss and ends in the exception.
   */
  @NonNull
  public static ActivityDestroyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves the failing one. If only privacyText
    // were absent, the first six lookups would succeed and the message would name privacyText.
    missingId: {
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

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.destroyTv;
      TextView destroyTv = ViewBindings.findChildViewById(rootView, id);
      if (destroyTv == null) {
        break missingId;
      }

      id = R.id.destroyView;
      ShadowLayout destroyView = ViewBindings.findChildViewById(rootView, id);
      if (destroyView == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MediumTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups pass, so a root of another type throws
      // ClassCastException only here.
      return new ActivityDestroyBinding((LinearLayout) rootView, backIv, checkIv, contentTv,
          destroyTv, destroyView, privacyLayout, privacyText);
    }
    // Reached only by a break. The id is turned into its resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
