/*
 * Binds the item_select_box layout, a row built from a name label, a required marker, an editable
 * content field with a clear icon, and a select view. inflate builds the row from that layout and
 * passes the root to bind. bind resolves all six children by id in a fixed order and keeps them,
 * with the LinearLayout root, in final fields. Nothing is resolved lazily, so a returned binding
 * always holds every view.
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
import com.dalridor.chatai.view.HotView;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSelectBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as EditText, so callers can read and change the typed text through this field.
   */
  @NonNull
  public final EditText contentTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final MediumTextView requiredTv;

  /**
   * A HotView from the app's own view package, and the one child that the single input box binding
   * lacks.
   */
  @NonNull
  public final HotView selectView;

  private ItemSelectBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearTv,
      @NonNull LinearLayout contentLayout, @NonNull EditText contentTv,
      @NonNull MediumTextView nameTv, @NonNull MediumTextView requiredTv,
      @NonNull HotView selectView) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.requiredTv = requiredTv;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the row is left to the attachToParent check,
    // so a RecyclerView-style caller can pass false and let the container attach it.
    View root = inflater.inflate(R.layout.item_select_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Lookups run clear, contentLayout, contentTv, nameTv, requiredTv, selectView. For example, if
    // both contentTv and selectView were absent, id would stop at contentTv, and only that id
    // would appear in the exception.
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

      id = R.id.selectView;
      HotView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root has that type; otherwise it throws
      // ClassCastException once all six children are found.
      return new ItemSelectBoxBinding((LinearLayout) rootView, clearTv, contentLayout, contentTv,
          nameTv, requiredTv, selectView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
