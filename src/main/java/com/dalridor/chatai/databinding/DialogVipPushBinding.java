/*
 * Keeps typed references to the child views of the dialog_vip_push layout so callers can reach
 * them without repeated lookups. Every instance is built by bind, which both inflate overloads
 * call after inflating the layout. bind finds eleven children by id and throws if any is absent.
 * The fields are final and set once in the private constructor, so a binding never switches to
 * other views, and getRoot exposes the top view as a FrameLayout.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.NoPaddingTextView;

public final class DialogVipPushBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the top view to FrameLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout diffLayout;

  /**
   * Declared as the app's NoPaddingTextView, so the typed lookup in bind throws a
   * ClassCastException if the layout puts another view type under hintPriceTv.
   */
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

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final MediumTextView secondTv;

  @NonNull
  public final MediumTextView secondTv1;

  /**
   * Private so that bind is the only way to build a binding, which means every argument has
   * already passed its null check.
   */
  private DialogVipPushBinding(@NonNull FrameLayout rootView, @NonNull TextView closeBtn,
      @NonNull LinearLayout diffLayout, @NonNull NoPaddingTextView hintPriceTv,
      @NonNull ImageView image, @NonNull MediumTextView millisecondTv,
      @NonNull MediumTextView millisecondTv1, @NonNull MediumTextView minuteTv,
      @NonNull MediumTextView minuteTv1, @NonNull TextView nextTv, @NonNull MediumTextView secondTv,
      @NonNull MediumTextView secondTv1) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied against
   * any container; whoever later adds the view has to supply layout parameters.
   */
  @NonNull
  public static DialogVipPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; parent only lends its LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_vip_push, parent, false);
    // Attaching is done by hand; parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a FrameLayout containing all eleven
   * ids.
   */
  @NonNull
  public static DialogVipPushBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed; e.g. if closeBtn is found but diffLayout is not, the block exits with id equal to
    // R.id.diffLayout and the message names that resource.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups succeeded; the FrameLayout cast comes last, so a
      // missing child is reported before a wrong root type would be.
      return new DialogVipPushBinding((FrameLayout) rootView, closeBtn, diffLayout, hintPriceTv,
          image, millisecondTv, millisecondTv1, minuteTv, minuteTv1, nextTv, secondTv, secondTv1);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
