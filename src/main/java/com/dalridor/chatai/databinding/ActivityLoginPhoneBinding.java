/*
 * Holds eleven child views of the activity_login_phone layout under a FrameLayout root, including
 * the phoneEt input, the getView ShadowLayout, an ExpandGroupView and the privacy and user text
 * views. A caller either inflates the layout or hands an existing tree to bind. bind resolves
 * every id in a fixed order, throws on the first missing one, and otherwise passes all references
 * to the private constructor. The fields are final, so a binding stays tied to the views found at
 * bind time.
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
import com.dalridor.chatai.view.ExpandGroupView;

public final class ActivityLoginPhoneBinding implements ViewBinding {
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

  /**
   * getView is a ShadowLayout field, not a method, and has no link to getRoot().
   */
  @NonNull
  public final ShadowLayout getView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userTv;

  @NonNull
  public final ImageView wechatBtn;

  /**
   * bind is the only caller; it supplies the root first and then the children in declaration
   * order, each already checked against null.
   */
  private ActivityLoginPhoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView backIv, @NonNull ImageView checkIv,
      @NonNull ExpandGroupView expandGroupView, @NonNull ShadowLayout getView,
      @NonNull LinearLayout otherLayout, @NonNull EditText phoneEt,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyTv, @NonNull TextView userTv,
      @NonNull ImageView wechatBtn) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backIv = backIv;
    this.checkIv = checkIv;
    this.expandGroupView = expandGroupView;
    this.getView = getView;
    this.otherLayout = otherLayout;
    this.phoneEt = phoneEt;
    this.privacyLayout = privacyLayout;
    this.privacyTv = privacyTv;
    this.userTv = userTv;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only shapes the root's layout params; when
    // attachToParent is true the addView below runs, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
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

      // id is set before each lookup so a break reports the right view; if only getView is
      // missing, the four earlier lookups succeed and id holds R.id.getView at the exit.
      id = R.id.getView;
      ShadowLayout getView = ViewBindings.findChildViewById(rootView, id);
      if (getView == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.wechatBtn;
      ImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new ActivityLoginPhoneBinding((FrameLayout) rootView, arrowView, backIv, checkIv,
          expandGroupView, getView, otherLayout, phoneEt, privacyLayout, privacyTv, userTv,
          wechatBtn);
    }
    // getResourceName gives the package:type/entry form, so the getView case produces a message
    // ending in :id/getView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
