/*
 * Holds direct references to the views of the dialog_exit_evaluate layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds twelve required child views by ID and passes them, with the root cast to
 * FrameLayout, to the private constructor. Since bind is the only way to create an instance, every
 * public field is non-null once one exists. A layout lacking any of these IDs makes bind throw
 * instead of returning a partly filled binding.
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

public final class DialogExitEvaluateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final MediumTextView evaluateTv;

  @NonNull
  public final ShadowLayout exitView;

  /**
   * item1 to item3 and the numbered itemIv and itemTv fields are each found by their own ID, so
   * nothing here ties itemIv1 or itemTv1 to item1.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final ImageView itemIv1;

  @NonNull
  public final ImageView itemIv2;

  @NonNull
  public final ImageView itemIv3;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  private DialogExitEvaluateBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout createView, @NonNull MediumTextView evaluateTv,
      @NonNull ShadowLayout exitView, @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull LinearLayout item3, @NonNull ImageView itemIv1, @NonNull ImageView itemIv2,
      @NonNull ImageView itemIv3, @NonNull TextView itemTv1, @NonNull TextView itemTv2,
      @NonNull TextView itemTv3) {
    this.rootView = rootView;
    this.createView = createView;
    this.evaluateTv = evaluateTv;
    this.exitView = exitView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.itemIv3 = itemIv3;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent LayoutParams and the
    // view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent is still passed so the root's layout_ attributes become
    // LayoutParams for that parent's type, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_exit_evaluate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id naming the first view not found; e.g. if createView and evaluateTv exist but
    // exitView does not, id is R.id.exitView and the later views are never looked up.
    missingId: {
      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.evaluateTv;
      MediumTextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.exitView;
      ShadowLayout exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.itemIv1;
      ImageView itemIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.itemIv2;
      ImageView itemIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.itemIv3;
      ImageView itemIv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv3 == null) {
        break missingId;
      }

      id = R.id.itemTv1;
      TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.itemTv2;
      TextView itemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv2 == null) {
        break missingId;
      }

      id = R.id.itemTv3;
      TextView itemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv3 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twelve lookups succeed and throws
      // ClassCastException if the root is another type.
      return new DialogExitEvaluateBinding((FrameLayout) rootView, createView, evaluateTv,
          exitView, item1, item2, item3, itemIv1, itemIv2, itemIv3, itemTv1, itemTv2, itemTv3);
    }
    // getResourceName yields the package:id/name form, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
