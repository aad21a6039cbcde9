/*
 * Holds typed references to the views of the fragment_create_paint layout, whose root is a
 * ShadowLayout. The inflate overloads inflate that layout and pass the root to bind. Bind looks up
 * 16 child views by id in a fixed order and throws with the resource name of the first one absent.
 * Otherwise it hands them with the cast root to the private constructor. The fields are final and
 * set once, so a binding returned here holds no null view.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.EditTextWithScrollView;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentCreatePaintBinding implements ViewBinding {
  /**
   * Root typed as ShadowLayout; bind casts the passed view to that class, so the layout's root
   * must be one.
   */
  @NonNull
  private final ShadowLayout rootLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MediumTextView changeTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final EditTextWithScrollView contentTv;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final TextView nameTv;

  /**
   * nameTv1 and nameTv2 share the MediumTextView type with changeTv, createTv and numberTv, so
   * only argument order keeps them apart.
   */
  @NonNull
  public final MediumTextView nameTv1;

  @NonNull
  public final MediumTextView nameTv2;

  @NonNull
  public final MediumTextView numberTv;

  @NonNull
  public final TextView requiredTv;

  /**
   * sizeRecyclerView, styleRecyclerView and templateRecyclerView are separate views found by
   * separate ids; this class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  @NonNull
  public final LinearLayout templateTitleView;

  /**
   * Stores its arguments unchecked, since bind has already rejected nulls. Three RecyclerView,
   * three TextView and five MediumTextView parameters share types, so a reordered call would
   * compile and bind views to the wrong fields.
   */
  private FragmentCreatePaintBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull MediumTextView changeTv,
      @NonNull TextView clearTv, @NonNull EditTextWithScrollView contentTv,
      @NonNull MediumTextView createTv, @NonNull ShadowLayout createView, @NonNull TextView nameTv,
      @NonNull MediumTextView nameTv1, @NonNull MediumTextView nameTv2,
      @NonNull MediumTextView numberTv, @NonNull TextView requiredTv,
      @NonNull RecyclerView sizeRecyclerView, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView styleRecyclerView, @NonNull RecyclerView templateRecyclerView,
      @NonNull LinearLayout templateTitleView) {
    this.rootLayout = rootView;
    this.bottomLayout = bottomLayout;
    this.changeTv = changeTv;
    this.clearTv = clearTv;
    this.contentTv = contentTv;
    this.createTv = createTv;
    this.createView = createView;
    this.nameTv = nameTv;
    this.nameTv1 = nameTv1;
    this.nameTv2 = nameTv2;
    this.numberTv = numberTv;
    this.requiredTv = requiredTv;
    this.sizeRecyclerView = sizeRecyclerView;
    this.stateLayout = stateLayout;
    this.styleRecyclerView = styleRecyclerView;
    this.templateRecyclerView = templateRecyclerView;
    this.templateTitleView = templateTitleView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCreatePaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; addView below does the attach, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the same root whether attached or not.
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePaintBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changeTv;
      MediumTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      EditTextWithScrollView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nameTv1;
      MediumTextView nameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv1 == null) {
        break missingId;
      }

      id = R.id.nameTv2;
      MediumTextView nameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv2 == null) {
        break missingId;
      }

      id = R.id.numberTv;
      MediumTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.sizeRecyclerView;
      RecyclerView sizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateRecyclerView;
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateTitleView;
      LinearLayout templateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind must receive the ShadowLayout root itself;
      // another view class throws ClassCastException here even when every child was found.
      return new FragmentCreatePaintBinding((ShadowLayout) rootView, bottomLayout, changeTv,
          clearTv, contentTv, createTv, createView, nameTv, nameTv1, nameTv2, numberTv, requiredTv,
          sizeRecyclerView, stateLayout, styleRecyclerView, templateRecyclerView, templateTitleView);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
