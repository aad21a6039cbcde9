/*
 * Binds the dialog_more_ppt_setting layout, exposing ten children that include a RecyclerView, a
 * NestedScrollView, a ShadowLayout and two MediumTextViews. inflate produces the view tree, and
 * bind resolves each child by ID in alphabetical field order before the private constructor stores
 * them in final fields. getRoot returns the FrameLayout root that the lookups started from. If the
 * layout is missing any of these IDs, bind throws with that ID's resource name, so the binding
 * never holds a null view.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogMorePptSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout createContentView;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final RecyclerView kindRecyclerView;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MediumTextView requiredTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views exactly as bind passes them. It checks nothing itself, and because it is
   * private it can only be reached through bind.
   */
  private DialogMorePptSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull FrameLayout bottomLayout,
      @NonNull ImageView closeIv, @NonNull LinearLayout createContentView,
      @NonNull ShadowLayout createView, @NonNull RecyclerView kindRecyclerView,
      @NonNull MediumTextView nameTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull MediumTextView requiredTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.createContentView = createContentView;
    this.createView = createView;
    this.kindRecyclerView = kindRecyclerView;
    this.nameTv = nameTv;
    this.nestedScrollView = nestedScrollView;
    this.requiredTv = requiredTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePptSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePptSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here, so the layout must keep every ID that bind checks.
    View root = inflater.inflate(R.layout.dialog_more_ppt_setting, parent, false);
    // Attaching after inflation, not inside inflate, keeps root as the layout's own top view
    // rather than the parent. A true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePptSettingBinding bind(@NonNull View rootView) {
    int id;
    // Views are found with ViewBindings.findChildViewById, which searches beneath the root rather
    // than matching the root itself.
    missingId: {
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.createContentView;
      LinearLayout createContentView = ViewBindings.findChildViewById(rootView, id);
      if (createContentView == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.kindRecyclerView;
      RecyclerView kindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kindRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Lookup order decides the reported name: if nameTv and nestedScrollView are both absent,
      // the exception names nameTv.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      MediumTextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found. A root that is not a
      // FrameLayout, with every child present, fails here with a ClassCastException.
      return new DialogMorePptSettingBinding((FrameLayout) rootView, bodyLayout, bottomLayout,
          closeIv, createContentView, createView, kindRecyclerView, nameTv, nestedScrollView,
          requiredTv, titleTv);
    }
    // id still holds the last value assigned before the break, that is, the ID whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
