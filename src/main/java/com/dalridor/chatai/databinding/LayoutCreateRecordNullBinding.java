/*
 * Binds the empty-record layout R.layout.layout_create_record_null. inflate creates the tree, and
 * bind pulls out the create text (a MediumTextView) and the create container (a ShadowLayout)
 * under a LinearLayout root. If either id is not found, bind throws a NullPointerException whose
 * message carries the resource name of the first absent id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutCreateRecordNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView createText;

  @NonNull
  public final ShadowLayout createLayout;

  private LayoutCreateRecordNullBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView createText, @NonNull ShadowLayout createLayout) {
    this.rootView = rootView;
    this.createText = createText;
    this.createLayout = createLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateRecordNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateRecordNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. The view is added to parent below only when asked, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_create_record_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateRecordNullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.createTv;
      MediumTextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, so every field the constructor sets is
      // non-null, as its annotation promises.
      return new LayoutCreateRecordNullBinding((LinearLayout) rootView, createText, createLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
