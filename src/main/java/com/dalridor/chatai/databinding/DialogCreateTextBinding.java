/*
 * Binds the dialog_create_text layout, which holds a body frame, a scrolling text input, title and
 * subtitle text, close and clear controls, and create and upload buttons. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind checks
 * nine child ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.EditTextWithScrollView;
import com.dalridor.chatai.view.MediumTextView;

/**
 * Every public field is final and non-null by construction, so holders can use them without null
 * checks once bind has returned.
 */
public final class DialogCreateTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditTextWithScrollView contentBigEt;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final MediumTextView titleIv;

  @NonNull
  public final ShadowLayout uploadLayout;

  private DialogCreateTextBinding(@NonNull FrameLayout root, @NonNull FrameLayout bodyLayout,
      @NonNull TextView clearTv, @NonNull ImageView closeIv,
      @NonNull EditTextWithScrollView contentBigEt, @NonNull MediumTextView createTv,
      @NonNull ShadowLayout createView, @NonNull TextView subTitleTv,
      @NonNull MediumTextView titleIv, @NonNull ShadowLayout uploadLayout) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.contentBigEt = contentBigEt;
    this.createTv = createTv;
    this.createView = createView;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCreateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: a null parent and false flag mean no layout parameters from a
    // parent and no addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; passing true with a parent would
    // return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_create_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a FrameLayout
   * containing all nine ids.
   */
  @NonNull
  public static DialogCreateTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bodyLayout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Because the result is assigned to EditTextWithScrollView, a view of another class under
      // this id fails with a ClassCastException at this assignment rather than being reported
      // missing.
      id = R.id.contentBigEt;
      EditTextWithScrollView contentBigEt = ViewBindings.findChildViewById(rootView, id);
      if (contentBigEt == null) {
        break missingId;
      }

      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      MediumTextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      ShadowLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the constructor takes them in the same order
      // as the checks.
      return new DialogCreateTextBinding((FrameLayout) rootView, bodyLayout, clearTv, closeIv,
          contentBigEt, createTv, createView, subTitleTv, titleIv, uploadLayout);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here
    // belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
