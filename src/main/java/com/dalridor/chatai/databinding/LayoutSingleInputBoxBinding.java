/*
 * Inflates or wraps layout_single_input_box and keeps references to its five child views: a label,
 * a required marker, an input field in a container, and a clear icon. Both inflate overloads
 * inflate unattached and then hand the root to bind, adding it to the parent first when asked.
 * bind looks up each child in order and throws on the first missing one, so every public field of
 * a returned binding is non-null.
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

public final class LayoutSingleInputBoxBinding implements ViewBinding {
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

  private LayoutSingleInputBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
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
  public static LayoutSingleInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than the parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_single_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleInputBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break leaves it naming the view that was not found, for
    // the message after the block.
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

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutSingleInputBoxBinding((LinearLayout) rootView, clearIv, contentLayout,
          contentEt, nameTv, requiredTv);
    }
    // The numeric id is turned into its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
