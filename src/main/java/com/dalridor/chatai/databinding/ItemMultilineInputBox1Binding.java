/*
 * Binds the item_multiline_input_box_1 layout to typed fields: a LinearLayout root holding an edit
 * field, a nested content LinearLayout and four text views. Either inflate overload inflates the
 * layout and calls bind. bind looks up the six children by id in a fixed order and builds the
 * holder only when all are present. The first absent view stops the search and is named in a
 * NullPointerException, so later ones are not checked.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemMultilineInputBox1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText contentTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final MediumTextView requiredTv;

  @NonNull
  public final TextView textNumberTv;

  private ItemMultilineInputBox1Binding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull LinearLayout contentLayout, @NonNull EditText contentTv,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView requiredTv,
      @NonNull TextView textNumberTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.requiredTv = requiredTv;
    this.textNumberTv = textNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineInputBox1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineInputBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.item_multiline_input_box_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineInputBox1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so it always names the view being searched when a break
    // leaves this block. For example, a layout lacking requiredTv and textNumberTv fails at
    // requiredTv after four successful lookups.
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Each lookup starts from the root, so finding contentTv below does not depend on this
      // nested layout being found first.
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

      id = R.id.textNumberTv;
      TextView textNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumberTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMultilineInputBox1Binding((LinearLayout) rootView, clearTv, contentLayout,
          contentTv, nameTv, requiredTv, textNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
