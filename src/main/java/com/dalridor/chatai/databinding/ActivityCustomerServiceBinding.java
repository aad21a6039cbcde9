/*
 * Holds typed references to the back ImageView, two EditText fields and a FrameLayout of the
 * activity_customer_service layout, which is rooted at a LinearLayout. The inflate overloads
 * inflate the layout and hand the tree to bind. bind looks up each child by id and either builds
 * the instance or throws a NullPointerException naming the first id it did not find.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText editTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final FrameLayout submitView;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout root, @NonNull ImageView backIv,
      @NonNull EditText editTv, @NonNull EditText phoneEt, @NonNull FrameLayout submitView) {
    this.root = root;
    this.backIv = backIv;
    this.editTv = editTv;
    this.phoneEt = phoneEt;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned root is the layout itself. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed sequence and any miss jumps to the throw with id still set. If both
    // backIv and submitView were missing, the message would name backIv.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.editTv;
      EditText editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.submitView;
      FrameLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children were found, so a root of another type
      // throws ClassCastException here.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, backIv, editTv, phoneEt,
          submitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
