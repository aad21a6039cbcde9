/*
 * Binds the dialog_ppt_change layout, whose root is a RelativeLayout, to seven child views, among
 * them four ShadowLayout containers, a RecyclerView and an ImageView. bind checks the children one
 * by one in field order and builds the holder only after all seven are found. The first missing
 * one ends the search, and its id is reported in a NullPointerException. Both inflate overloads
 * inflate the layout and then call bind on the resulting root.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogPptChangeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout bigChatView;

  @NonNull
  public final ShadowLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShadowLayout chooseLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShadowLayout editLayout;

  @NonNull
  public final RecyclerView pptChangeRecyclerView;

  /**
   * Stores the arguments as given; bind calls it only after every lookup returned a non-null view.
   */
  private DialogPptChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout bigChatView, @NonNull ShadowLayout bodyLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ShadowLayout chooseLayout,
      @NonNull ImageView closeIv, @NonNull ShadowLayout editLayout,
      @NonNull RecyclerView pptChangeRecyclerView) {
    this.rootView = rootView;
    this.bigChatView = bigChatView;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.chooseLayout = chooseLayout;
    this.closeIv = closeIv;
    this.editLayout = editLayout;
    this.pptChangeRecyclerView = pptChangeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPptChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPptChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned whether or not a parent is given, because attachToRoot is
    // false; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.dialog_ppt_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPptChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bigChatView;
      // Lookups go in the same order as the fields. If bottomLayout and closeIv were both absent,
      // the search would stop at bottomLayout and the message would name
      // "com.dalridor.chatai:id/bottomLayout".
      ShadowLayout bigChatView = ViewBindings.findChildViewById(rootView, id);
      if (bigChatView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ShadowLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chooseLayout;
      ShadowLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ShadowLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.pptChangeRecyclerView;
      // The generic lookup is assigned to RecyclerView, so a view with this id of another class
      // throws ClassCastException here rather than returning null.
      RecyclerView pptChangeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pptChangeRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogPptChangeBinding((RelativeLayout) rootView, bigChatView, bodyLayout,
          bottomLayout, chooseLayout, closeIv, editLayout, pptChangeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
