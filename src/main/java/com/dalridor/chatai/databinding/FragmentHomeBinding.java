/*
 * Inflates or wraps the home fragment layout and resolves 17 descendant views by id into final
 * fields, with the root itself exposed twice, as rootView and rootFrame. Both inflate overloads
 * end in bind, which is the only place the private constructor is called. So a returned object
 * always has every field filled with a view of the declared type. The lookups run in a fixed order
 * and stop at the first absent id, which then goes into the thrown exception's message.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes the same object here and to rootFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatImageView buttonIv;

  @NonNull
  public final AppCompatImageView buttonTip;

  /**
   * Holds the view whose id is buttonTv; the field name and the id differ, so search for the id
   * when editing the layout.
   */
  @NonNull
  public final MediumTextView buttonText;

  /**
   * Holds the view with id clearTv, and countText below holds countTv, in the same way.
   */
  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText createEt;

  @NonNull
  public final ShadowLayout createLayout;

  @NonNull
  public final ShadowLayout documentView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FrameLayout moreSettingView;

  /**
   * Holds the view with id numTv, and randomText below holds randomTv.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final ShadowLayout optimizationView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final MediumTextView randomText;

  @NonNull
  public final ConstraintLayout thinkView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ShadowLayout wordView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull AppCompatImageView buttonIv, @NonNull AppCompatImageView buttonTip,
      @NonNull MediumTextView buttonTv, @NonNull TextView clearTv, @NonNull TextView countTv,
      @NonNull EditText createEt, @NonNull ShadowLayout createLayout,
      @NonNull ShadowLayout documentView, @NonNull LinearLayout itemView,
      @NonNull FrameLayout moreSettingView, @NonNull TextView numTv,
      @NonNull ShadowLayout optimizationView, @NonNull LinearLayout otherLayout,
      @NonNull MediumTextView randomTv, @NonNull ConstraintLayout thinkView,
      @NonNull ImageView titleIv, @NonNull ShadowLayout wordView) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.buttonIv = buttonIv;
    this.buttonTip = buttonTip;
    this.buttonText = buttonTv;
    this.clearText = clearTv;
    this.countText = countTv;
    this.createEt = createEt;
    this.createLayout = createLayout;
    this.documentView = documentView;
    this.itemView = itemView;
    this.moreSettingView = moreSettingView;
    this.numberText = numTv;
    this.optimizationView = optimizationView;
    this.otherLayout = otherLayout;
    this.randomText = randomTv;
    this.thinkView = thinkView;
    this.titleIv = titleIv;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root get no parent-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but with
    // attach false. Attaching with true would make inflate return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the exception below, and a complete set
    // returns from inside it. For example, if createEt is absent, id is left at R.id.createEt and
    // the seven later ids are never searched.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any child is searched.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.buttonIv;
      // findChildViewById searches the root's descendants and returns null when no match exists.
      // The result is cast to the declared type at assignment, so a match of another type throws
      // ClassCastException rather than breaking out.
      AppCompatImageView buttonIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIv == null) {
        break missingId;
      }

      // The resource id uses an underscore (button_tip) while the field is buttonTip.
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
      EditText createEt = ViewBindings.findChildViewById(rootView, id);
      if (createEt == null) {
        break missingId;
      }

      id = R.id.createLayout;
      ShadowLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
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

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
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

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.wordView;
      ShadowLayout wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned a view; the root is passed both as rootView and
      // as rootFrame.
      return new FragmentHomeBinding((FrameLayout) rootView, rootFrame, buttonIv, buttonTip,
          buttonTv, clearTv, countTv, createEt, createLayout, documentView, itemView,
          moreSettingView, numTv, optimizationView, otherLayout, randomTv, thinkView, titleIv,
          wordView);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.dalridor.chatai:id/buttonIv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
