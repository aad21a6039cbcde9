/*
 * Binds the item_single_input_box layout, a labelled text entry row with a required marker and a
 * clear icon. inflate builds that layout and passes the root to bind. bind finds the five children
 * by id, fails on the first one that is absent, and stores them with the LinearLayout root. It
 * matches the select box binding without its select view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSingleInputBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * An EditText rather than a plain label, so this is the field that holds what the user types in
   * the row.
   */
  @NonNull
  public final EditText contentTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final MediumTextView requiredTv;

  private ItemSingleInputBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearTv,
      @NonNull LinearLayout contentLayout, @NonNull EditText contentTv,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView requiredTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.requiredTv = requiredTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes out detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means the view handed to
    // bind is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.item_single_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleInputBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The order is clearTv, contentLayout, contentTv, nameTv, requiredTv. The first null stops the
    // search, and id keeps that resource for the message below.
    missingId: {
      id = R.id.clearTv;
      ImageView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      EditText contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      // Reached only when all five lookups return views. The cast then needs the layout root to be
      // a LinearLayout, or it throws ClassCastException.
      return new ItemSingleInputBoxBinding((LinearLayout) rootView, clearTv, contentLayout,
          contentTv, nameTv, requiredTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
