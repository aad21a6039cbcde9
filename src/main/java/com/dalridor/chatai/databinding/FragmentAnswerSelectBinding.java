/*
 * Wraps the inflated answer-select layout in typed final fields so callers reach its two text
 * labels, the jump and next controls, the selection list and the start view without repeated
 * lookups. inflate builds the view tree and passes its root to bind. bind checks that every
 * required child exists before building the instance. A bound instance therefore never holds a
 * null field, and a layout that lacks a view fails at bind time.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentAnswerSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it here rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final MediumTextView nextTv;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final ShadowLayout startView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private FragmentAnswerSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView jumpTv, @NonNull MediumTextView nextTv,
      @NonNull RecyclerView selectRecyclerView, @NonNull ShadowLayout startView,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.jumpTv = jumpTv;
    this.nextTv = nextTv;
    this.selectRecyclerView = selectRecyclerView;
    this.startView = startView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; the explicit
    // addView does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (jumpTv, nextTv, selectRecyclerView, startView, subTitleTv,
    // titleTv) and stop at the first miss, so only one id is reported; if both subTitleTv and
    // titleTv are missing, the message names subTitleTv.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view NullPointerException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.jumpTv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      MediumTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.selectRecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAnswerSelectBinding((FrameLayout) rootView, container, jumpTv, nextTv,
          selectRecyclerView, startView, subTitleTv, titleTv);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
