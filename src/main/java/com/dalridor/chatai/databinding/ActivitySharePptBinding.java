/*
 * Binds the PPT share screen layout: a LinearLayout root holding a ShadowLayout, two ImageViews
 * and six TextViews. inflate loads R.layout.activity_share_ppt and calls bind, which looks up the
 * nine views by ID in field order. The binding is built when all are found; otherwise bind throws
 * naming the first absent ID. Fields are final and set once in the private constructor.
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

public final class ActivitySharePptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout bodyLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * friendBtn, saveBtn and wechatBtn are typed as plain TextView, so the layout elements under
   * these IDs must be TextView or a subclass.
   */
  @NonNull
  public final TextView friendBtn;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView personNumberTv;

  @NonNull
  public final ImageView pptIv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wechatBtn;

  /**
   * Private; only bind constructs it, after checking every view.
   */
  private ActivitySharePptBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout bodyLayout,
      @NonNull ImageView closeIv, @NonNull TextView friendBtn, @NonNull TextView numberTv,
      @NonNull TextView personNumberTv, @NonNull ImageView pptIv, @NonNull TextView saveBtn,
      @NonNull TextView titleTv, @NonNull TextView wechatBtn) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.closeIv = closeIv;
    this.friendBtn = friendBtn;
    this.numberTv = numberTv;
    this.personNumberTv = personNumberTv;
    this.pptIv = pptIv;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivitySharePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it afterwards if
   * attachToParent is true, and a null parent then fails on addView.
   */
  @NonNull
  public static ActivitySharePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bodyLayout;
      // Lookup order follows the fields, so when several views are absent the error names the
      // earliest, starting here with bodyLayout.
      ShadowLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.friendBtn;
      TextView friendBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendBtn == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.personNumberTv;
      TextView personNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (personNumberTv == null) {
        break missingId;
      }

      id = R.id.pptIv;
      ImageView pptIv = ViewBindings.findChildViewById(rootView, id);
      if (pptIv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      TextView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all nine views were
      // found.
      return new ActivitySharePptBinding((LinearLayout) rootView, bodyLayout, closeIv, friendBtn,
          numberTv, personNumberTv, pptIv, saveBtn, titleTv, wechatBtn);
    }
    // With, say, pptIv missing, bodyLayout through personNumberTv were found, id is R.id.pptIv,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
