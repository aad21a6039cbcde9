/*
 * Binds the dialog_guide_article_ppt layout, whose LinearLayout root holds an EditText, five text
 * views, two AppCompatImageViews, four ShadowLayouts, a FrameLayout, a ConstraintLayout and a
 * nested LinearLayout. inflate builds the view tree and passes its root to bind. bind finds all
 * fifteen children in a fixed order and stops at the first one absent. Only after every lookup
 * succeeds does it cast the root and call the private constructor, so a returned binding has every
 * field set. This class attaches no listeners and sets no text, so the views are handed back
 * exactly as inflated.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogGuideArticlePptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonIv;

  @NonNull
  public final AppCompatImageView buttonTip;

  @NonNull
  public final MediumTextView buttonTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText createEt;

  @NonNull
  public final ShadowLayout documentView;

  /**
   * itemView is a child LinearLayout found by ID, separate from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FrameLayout moreSettingView;

  @NonNull
  public final ShadowLayout nextView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ShadowLayout optimizationView;

  @NonNull
  public final MediumTextView randomTv;

  @NonNull
  public final ConstraintLayout thinkView;

  @NonNull
  public final ShadowLayout wordView;

  private DialogGuideArticlePptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonIv, @NonNull AppCompatImageView buttonTip,
      @NonNull MediumTextView buttonTv, @NonNull TextView clearTv, @NonNull TextView countTv,
      @NonNull EditText createEt, @NonNull ShadowLayout documentView, @NonNull LinearLayout itemView,
      @NonNull FrameLayout moreSettingView, @NonNull ShadowLayout nextView,
      @NonNull TextView numTv, @NonNull ShadowLayout optimizationView,
      @NonNull MediumTextView randomTv, @NonNull ConstraintLayout thinkView,
      @NonNull ShadowLayout wordView) {
    this.rootView = rootView;
    this.buttonIv = buttonIv;
    this.buttonTip = buttonTip;
    this.buttonTv = buttonTv;
    this.clearTv = clearTv;
    this.countTv = countTv;
    this.createEt = createEt;
    this.documentView = documentView;
    this.itemView = itemView;
    this.moreSettingView = moreSettingView;
    this.nextView = nextView;
    this.numTv = numTv;
    this.optimizationView = optimizationView;
    this.randomTv = randomTv;
    this.thinkView = thinkView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideArticlePptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideArticlePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_guide_article_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideArticlePptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the first null result breaks out with the failing
      // ID still in id; the order of these blocks decides which ID is reported when several are
      // absent.
      id = R.id.buttonIv;
      AppCompatImageView buttonIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIv == null) {
        break missingId;
      }

      // The resource ID button_tip is stored in the field buttonTip.
      id = R.id.button_tip;
      AppCompatImageView buttonTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonTip == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      MediumTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.createEt;
      // The EditText type is enforced only by this assignment, so a view of another class under
      // this ID raises ClassCastException, not the missing-ID error.
      EditText createEt = ViewBindings.findChildViewById(rootView, id);
      if (createEt == null) {
        break missingId;
      }

      id = R.id.documentView;
      ShadowLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.moreSettingView;
      FrameLayout moreSettingView = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingView == null) {
        break missingId;
      }

      id = R.id.nextView;
      ShadowLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.optimizationView;
      ShadowLayout optimizationView = ViewBindings.findChildViewById(rootView, id);
      if (optimizationView == null) {
        break missingId;
      }

      id = R.id.randomTv;
      MediumTextView randomTv = ViewBindings.findChildViewById(rootView, id);
      if (randomTv == null) {
        break missingId;
      }

      id = R.id.thinkView;
      ConstraintLayout thinkView = ViewBindings.findChildViewById(rootView, id);
      if (thinkView == null) {
        break missingId;
      }

      id = R.id.wordView;
      ShadowLayout wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // Sixteen arguments in constructor order: the root first, then the fifteen children in the
      // same order they were looked up.
      return new DialogGuideArticlePptBinding((LinearLayout) rootView, buttonIv, buttonTip,
          buttonTv, clearTv, countTv, createEt, documentView, itemView, moreSettingView, nextView,
          numTv, optimizationView, randomTv, thinkView, wordView);
    }
    // E.g. with every view present except wordView, all earlier lookups succeed, id is
    // R.id.wordView and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
