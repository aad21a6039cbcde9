/*
 * Inflates or wraps layout_select_box and keeps references to its eight child views, among them
 * the input field, the clear and open icons, and a RecyclerView. Both inflate overloads inflate
 * unattached and delegate to bind, adding the root to the parent only when attachToParent is true.
 * bind looks up the children in a fixed order and stops at the first one not found, throwing with
 * that id's resource name. A binding is returned only when all eight are present and the root is a
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.EditTextWithScrollView;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutSelectBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSmallIv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditTextWithScrollView contentEt;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView openIv;

  /**
   * requiredTv and nameTv share the MediumTextView type, so they are told apart only by their ids.
   */
  @NonNull
  public final MediumTextView requiredTv;

  @NonNull
  public final RecyclerView selectRecyclerView;

  private LayoutSelectBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearSmallIv,
      @NonNull TextView clearTv, @NonNull ConstraintLayout contentLayout,
      @NonNull EditTextWithScrollView contentEt, @NonNull MediumTextView nameTv,
      @NonNull ImageView openIv, @NonNull MediumTextView requiredTv,
      @NonNull RecyclerView selectRecyclerView) {
    this.rootView = rootView;
    this.clearSmallIv = clearSmallIv;
    this.clearTv = clearTv;
    this.contentLayout = contentLayout;
    this.contentEt = contentEt;
    this.nameTv = nameTv;
    this.openIv = openIv;
    this.requiredTv = requiredTv;
    this.selectRecyclerView = selectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the first absent
    // view; if contentLayout and openIv are both missing, contentLayout is reported because it is
    // checked earlier.
    missingId: {
      // The ImageView stored as clearSmallIv is looked up by the id clearSmallTv.
      id = R.id.clearSmallTv;
      ImageView clearSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSmallIv == null) {
        break missingId;
      }

      // This TextView is a separate view from the clearSmallIv image; each clear control has its
      // own id.
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view with id contentTv is bound as contentEt and must be an EditTextWithScrollView,
      // since the assignment fixes its type.
      id = R.id.contentTv;
      EditTextWithScrollView contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.openIv;
      ImageView openIv = ViewBindings.findChildViewById(rootView, id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      MediumTextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      // selectRecyclerView is the last lookup, so its id is reported only when all seven earlier
      // views were found.
      id = R.id.selectRecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no field of the binding is null; a root that
      // is not a LinearLayout fails this cast.
      return new LayoutSelectBoxBinding((LinearLayout) rootView, clearSmallIv, clearTv,
          contentLayout, contentEt, nameTv, openIv, requiredTv, selectRecyclerView);
    }
    // getResourceName turns the recorded id into a readable name, so a layout missing a view fails
    // with a NullPointerException that names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
