/*
 * Binds item_sample_child_tag_doc, a ShadowLayout holding a title MediumTextView, an ImageView
 * lineIv, a FrameLayout moreLayout and a nested RecyclerView. inflate builds the tree and defers
 * to bind, which finds the four children under the root in a fixed order and stops at the first
 * absent one with an exception naming its id. Unlike the other ShadowLayout-rooted bindings in
 * this package, the root has no second public field; it is reached only through getRoot.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSampleChildTagDocBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final MediumTextView titleTv;

  private ItemSampleChildTagDocBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull ImageView lineIv,
      @NonNull FrameLayout moreLayout, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.lineIv = lineIv;
    this.moreLayout = moreLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleChildTagDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleChildTagDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself, which bind requires; with
    // attach true the inflater would return parent instead. The manual addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sample_child_tag_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleChildTagDocBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The search starts with childRecyclerView and ends with titleTv; the first lookup that
      // returns null decides the reported id.
      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineIv;
      ImageView lineIv = ViewBindings.findChildViewById(rootView, id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSampleChildTagDocBinding((ShadowLayout) rootView, childRecyclerView, lineIv,
          moreLayout, titleTv);
    }
    // For instance, a layout lacking both moreLayout and titleTv reports moreLayout, since the
    // break happens before titleTv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
