/*
 * Inflates or wraps the fragment_me layout and resolves 22 descendant views by id into final
 * fields, under a LinearLayout root. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. Lookups run in declaration order and stop at the first id
 * that finds nothing. That id is then resolved to its resource name for the thrown
 * NullPointerException. A successful call therefore yields a binding in which every field refers
 * to a live view of the declared type.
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
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; unlike the other fields it is not looked up by id but
   * taken from the argument to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout buyBtn;

  @NonNull
  public final MediumTextView buyTv;

  @NonNull
  public final LinearLayout createView;

  @NonNull
  public final LinearLayout customerView;

  @NonNull
  public final LinearLayout findLayout;

  @NonNull
  public final FrameLayout headRoundBg;

  /**
   * Typed as the app's RoundImageView, so the view with id headView must be of that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final RoundImageView headView;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ShadowLayout loginView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MediumTextView numberTv;

  @NonNull
  public final LinearLayout pptView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView tutorialView;

  @NonNull
  public final MediumTextView unReadTv;

  /**
   * A separate view with its own id unReadTv1, resolved independently of unReadTv; both must be
   * present.
   */
  @NonNull
  public final MediumTextView unReadTv1;

  @NonNull
  public final ShadowLayout updateHintView;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final LinearLayout vipHintLayout;

  @NonNull
  public final FrameLayout vipLayout;

  @NonNull
  public final MediumTextView vipNameTv;

  @NonNull
  public final ShadowLayout vipTypeLayout;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout buyBtn,
      @NonNull MediumTextView buyTv, @NonNull LinearLayout createView,
      @NonNull LinearLayout customerView, @NonNull LinearLayout findLayout,
      @NonNull FrameLayout headRoundBg, @NonNull RoundImageView headView,
      @NonNull LinearLayout helpLayout, @NonNull ShadowLayout loginView, @NonNull TextView nameTv,
      @NonNull MediumTextView numberTv, @NonNull LinearLayout pptView,
      @NonNull ImageView settingView, @NonNull ImageView tutorialView,
      @NonNull MediumTextView unReadTv, @NonNull MediumTextView unReadTv1,
      @NonNull ShadowLayout updateHintView, @NonNull LinearLayout updateLayout,
      @NonNull LinearLayout vipHintLayout, @NonNull FrameLayout vipLayout,
      @NonNull MediumTextView vipNameTv, @NonNull ShadowLayout vipTypeLayout) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.buyTv = buyTv;
    this.createView = createView;
    this.customerView = customerView;
    this.findLayout = findLayout;
    this.headRoundBg = headRoundBg;
    this.headView = headView;
    this.helpLayout = helpLayout;
    this.loginView = loginView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.pptView = pptView;
    this.settingView = settingView;
    this.tutorialView = tutorialView;
    this.unReadTv = unReadTv;
    this.unReadTv1 = unReadTv1;
    this.updateHintView = updateHintView;
    this.updateLayout = updateLayout;
    this.vipHintLayout = vipHintLayout;
    this.vipLayout = vipLayout;
    this.vipNameTv = vipNameTv;
    this.vipTypeLayout = vipTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout_* attributes are not
    // turned into parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams. Attach stays false so the
    // returned view is the layout root; inflating with true would return the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each null lookup breaks to the exception after the block. For example, if helpLayout is
    // missing, id stays at R.id.helpLayout and the thirteen lookups after it are skipped.
    missingId: {
      // The root is not cast here. A root that is not a LinearLayout gets through every lookup and
      // only throws ClassCastException at construction.
      id = R.id.buyBtn;
      // findChildViewById searches the root's descendants and returns null on no match. The
      // assignment casts the result, so a view of another type with this id throws
      // ClassCastException instead of reaching the break.
      ShadowLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buyTv;
      MediumTextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.createView;
      LinearLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.customerView;
      LinearLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.findLayout;
      LinearLayout findLayout = ViewBindings.findChildViewById(rootView, id);
      if (findLayout == null) {
        break missingId;
      }

      id = R.id.headRoundBg;
      FrameLayout headRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (headRoundBg == null) {
        break missingId;
      }

      id = R.id.headView;
      RoundImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.loginView;
      ShadowLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      MediumTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.pptView;
      LinearLayout pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.settingView;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      ImageView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      id = R.id.unReadTv;
      MediumTextView unReadTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadTv == null) {
        break missingId;
      }

      id = R.id.unReadTv1;
      MediumTextView unReadTv1 = ViewBindings.findChildViewById(rootView, id);
      if (unReadTv1 == null) {
        break missingId;
      }

      id = R.id.updateHintView;
      ShadowLayout updateHintView = ViewBindings.findChildViewById(rootView, id);
      if (updateHintView == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.vipHintLayout;
      LinearLayout vipHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipHintLayout == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      FrameLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      MediumTextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipTypeLayout;
      ShadowLayout vipTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to LinearLayout here for
      // the first time.
      return new FragmentMeBinding((LinearLayout) rootView, buyBtn, buyTv, createView, customerView,
          findLayout, headRoundBg, headView, helpLayout, loginView, nameTv, numberTv, pptView,
          settingView, tutorialView, unReadTv, unReadTv1, updateHintView, updateLayout,
          vipHintLayout, vipLayout, vipNameTv, vipTypeLayout);
    }
    // The message carries the full resource name, for example "com.dalridor.chatai:id/vipTypeLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never see a partly bound object; only the
    // first missing id is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
