/*
 * Inflates or wraps the layout_number_box view tree and keeps direct references to its five child
 * views, so callers can reach them without searching the tree again. Both inflate overloads
 * inflate the layout unattached and then pass the root to bind. bind finds each child by id and
 * builds the holder only when every one is present. A true attachToParent makes inflate add the
 * root to the given parent itself, and bind requires the root to be a LinearLayout because it
 * casts it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutNumberBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final MediumTextView requiredTv;

  private LayoutNumberBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText contentEt,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView requiredTv) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.contentLayout = contentLayout;
    this.contentEt = contentEt;
    this.nameTv = nameTv;
    this.requiredTv = requiredTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root itself rather than the parent, so the
    // view handed to bind is always the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_number_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // that was not found, and the message after the block reports that name.
    missingId: {
      // The ImageView stored as clearIv is looked up by the id clearTv.
      id = R.id.clearTv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The EditText stored as contentEt is looked up by the id contentTv.
      id = R.id.contentTv;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      MediumTextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so no public field is ever null; a
      // root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutNumberBoxBinding((LinearLayout) rootView, clearIv, contentLayout, contentEt,
          nameTv, requiredTv);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a mismatched
    // layout fails with a NullPointerException instead of yielding a binding with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
