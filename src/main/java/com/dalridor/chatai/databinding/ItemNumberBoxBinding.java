/*
 * Binds the item_number_box layout, a LinearLayout root, to an editable field and its surrounding
 * views: clearIv, contentLayout, contentTv, nameTv and requiredTv. inflate builds the tree and
 * passes its root to bind. bind checks all five ids in order and builds the binding only when
 * every one is present. contentTv is an EditText here, so callers read and write its text through
 * this binding.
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

public final class ItemNumberBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText contentTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final MediumTextView requiredTv;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind,
   * both of which have already checked every view.
   */
  private ItemNumberBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
      @NonNull LinearLayout contentLayout, @NonNull EditText contentTv,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView requiredTv) {
    this.rootView = rootView;
    this.clearIv = clearIv;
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
  public static ItemNumberBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root; adding the root to
    // the parent is a separate, optional step.
    View root = inflater.inflate(R.layout.item_number_box, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBoxBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    missingId: {
      // The clearIv field is looked up by the clearTv id, so the layout must declare clearTv on
      // that ImageView, and renaming either side must be done on both.
      id = R.id.clearTv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // The cast is unchecked, so the view with this id must be an EditText or a subclass, or the
      // assignment fails with a ClassCastException.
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

      // contentLayout is a LinearLayout found below the root, distinct from the LinearLayout root
      // returned by getRoot.
      return new ItemNumberBoxBinding((LinearLayout) rootView, clearIv, contentLayout, contentTv,
          nameTv, requiredTv);
    }
    // Reached only after a break, with id naming the first of the five views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
