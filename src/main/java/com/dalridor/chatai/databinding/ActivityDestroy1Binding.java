/*
 * Gives typed access to the activity_destroy1 layout: a back ImageView, an EditText, a TextView
 * and a ShadowLayout under a LinearLayout root. Callers reach bind through inflate or directly
 * with an existing tree. bind resolves each id in turn and constructs the instance only when none
 * is missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

/**
 * The private constructor leaves bind as the single way to build an instance, so every non-null
 * field refers to a view actually found in the tree.
 */
public final class ActivityDestroy1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText editTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final ShadowLayout submitView;

  private ActivityDestroy1Binding(@NonNull LinearLayout root, @NonNull ImageView backIv,
      @NonNull EditText editTv, @NonNull TextView submitTv, @NonNull ShadowLayout submitView) {
    this.root = root;
    this.backIv = backIv;
    this.editTv = editTv;
    this.submitTv = submitTv;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDestroy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater still uses it to create layout params for the root even
    // though attach is false. Adding the view afterward keeps the returned root as the layout
    // itself.
    View root = inflater.inflate(R.layout.activity_destroy1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroy1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw, with id naming that lookup. submitTv is checked before
    // submitView, so a layout lacking both reports submitTv.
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

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.submitView;
      ShadowLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after every child lookup passed.
      return new ActivityDestroy1Binding((LinearLayout) rootView, backIv, editTv, submitTv,
          submitView);
    }
    // Throwing instead of returning null means bind never hands back a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
