/*
 * Exposes the views of the dialog_vip_weal layout as typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called directly on an
 * existing root. bind finds twelve children by id, one after another, and throws a
 * NullPointerException naming the first id it cannot find. A binding is built only when all twelve
 * are present, through the private constructor, and getRoot returns the top FrameLayout.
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
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.NoPaddingTextView;

public final class DialogVipWealBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts the given root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's MediumTextView, so the view under closeBtn must be that class or the cast
   * in the lookup fails.
   */
  @NonNull
  public final MediumTextView closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout diffLayout;

  @NonNull
  public final NoPaddingTextView hintPriceTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MediumTextView millisecondTv;

  @NonNull
  public final MediumTextView millisecondTv1;

  @NonNull
  public final MediumTextView minuteTv;

  @NonNull
  public final MediumTextView minuteTv1;

  /**
   * Declared as an ImageView, so callers get image-view methods only, and the layout must place an
   * ImageView under the nextTv id.
   */
  @NonNull
  public final ImageView nextTv;

  @NonNull
  public final MediumTextView secondTv;

  @NonNull
  public final MediumTextView secondTv1;

  /**
   * Private; bind is the only caller and has checked each of the twelve views for null first.
   */
  private DialogVipWealBinding(@NonNull FrameLayout rootView, @NonNull MediumTextView closeBtn,
      @NonNull ImageView closeIv, @NonNull LinearLayout diffLayout,
      @NonNull NoPaddingTextView hintPriceTv, @NonNull ImageView image,
      @NonNull MediumTextView millisecondTv, @NonNull MediumTextView millisecondTv1,
      @NonNull MediumTextView minuteTv, @NonNull MediumTextView minuteTv1,
      @NonNull ImageView nextTv, @NonNull MediumTextView secondTv,
      @NonNull MediumTextView secondTv1) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.diffLayout = diffLayout;
    this.hintPriceTv = hintPriceTv;
    this.image = image;
    this.millisecondTv = millisecondTv;
    this.millisecondTv1 = millisecondTv1;
    this.minuteTv = minuteTv;
    this.minuteTv1 = minuteTv1;
    this.nextTv = nextTv;
    this.secondTv = secondTv;
    this.secondTv1 = secondTv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipWealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes from the XML
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs, while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_vip_weal, parent, false);
    // The root is added by hand; parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that carries this layout's hierarchy, as long as its top is a FrameLayout
   * containing all twelve ids.
   */
  @NonNull
  public static DialogVipWealBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id stays in scope after the labeled block, so a break leaves it on the failing lookup; e.g.
    // if closeBtn and closeIv are found but diffLayout is not, the message names R.id.diffLayout.
    missingId: {
      id = R.id.closeBtn;
      MediumTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.diffLayout;
      LinearLayout diffLayout = ViewBindings.findChildViewById(rootView, id);
      if (diffLayout == null) {
        break missingId;
      }

      id = R.id.hintPriceTv;
      NoPaddingTextView hintPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (hintPriceTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.millisecondTv;
      MediumTextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.millisecondTv1;
      MediumTextView millisecondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv1 == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      MediumTextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.minuteTv1;
      MediumTextView minuteTv1 = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv1 == null) {
        break missingId;
      }

      id = R.id.nextTv;
      ImageView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      MediumTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.secondTv1;
      MediumTextView secondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (secondTv1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the FrameLayout cast comes after
      // them, so a missing child is reported before a wrong root type.
      return new DialogVipWealBinding((FrameLayout) rootView, closeBtn, closeIv, diffLayout,
          hintPriceTv, image, millisecondTv, millisecondTv1, minuteTv, minuteTv1, nextTv, secondTv,
          secondTv1);
    }
    // Converts the failing id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
