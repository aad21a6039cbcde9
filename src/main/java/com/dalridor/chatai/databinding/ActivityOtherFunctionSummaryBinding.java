/*
 * Holds typed references to the eighteen required views of the activity_other_function_summary
 * layout, whose root is a FrameLayout. Either inflate overload inflates the layout and passes its
 * root to bind; bind can also take a view that already holds it. bind resolves the views one by
 * one in declaration order. Any single miss ends the search and throws with the resource name of
 * that view. Only a complete set of eighteen yields a binding.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityOtherFunctionSummaryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. It is returned as is by getRoot and is not among
   * the eighteen searched children.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ShadowLayout contentLayout;

  /**
   * editView here is a ShadowLayout, unlike the ImageView of the same name in
   * ActivityOtherFunctionAudioBinding. Each binding takes its field types from its own layout, so
   * code moved between screens cannot assume one type per name.
   */
  @NonNull
  public final ShadowLayout editView;

  @NonNull
  public final LinearLayout errorView;

  /**
   * The only EditText in this binding. Reading its text goes through this reference, which stays
   * valid as long as this view tree is in use.
   */
  @NonNull
  public final EditText extraEt;

  @NonNull
  public final MediumTextView hintTv;

  /**
   * A separate view from hintTv with its own id; both are required, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final MediumTextView hintTv1;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ShadowLayout repeatView;

  @NonNull
  public final ShadowLayout selectView;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final MediumTextView subTv;

  @NonNull
  public final ShadowLayout submitView;

  @NonNull
  public final LinearLayout sucView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only caller, and it runs only after all eighteen views were found.
   * This keeps every field non-null as annotated.
   */
  private ActivityOtherFunctionSummaryBinding(@NonNull FrameLayout root,
      @NonNull ImageView backIv, @NonNull FrameLayout bottomLayout,
      @NonNull ShadowLayout contentLayout, @NonNull ShadowLayout editView,
      @NonNull LinearLayout errorView, @NonNull EditText extraEt, @NonNull MediumTextView hintTv,
      @NonNull MediumTextView hintTv1, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout progressView, @NonNull ShadowLayout repeatView,
      @NonNull ShadowLayout selectView, @NonNull LinearLayout startLayout,
      @NonNull MediumTextView subTv, @NonNull ShadowLayout submitView,
      @NonNull LinearLayout sucView, @NonNull FrameLayout titleLayout, @NonNull TextView titleTv) {
    this.root = root;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.editView = editView;
    this.errorView = errorView;
    this.extraEt = extraEt;
    this.hintTv = hintTv;
    this.hintTv1 = hintTv1;
    this.nestedScrollView = nestedScrollView;
    this.progressView = progressView;
    this.repeatView = repeatView;
    this.selectView = selectView;
    this.startLayout = startLayout;
    this.subTv = subTv;
    this.submitView = submitView;
    this.sucView = sucView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOtherFunctionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFunctionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that the inflater returns the layout's own root for bind. When
    // attachToParent is true, the root is added by hand afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_other_function_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFunctionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id,
    // and later lookups are skipped. For example, if errorView and sucView are both absent, the
    // search stops at errorView, the fifth check. Each found view is cast to its variable's type,
    // so a listed id on a view of another class throws ClassCastException, not the missing-view
    // message.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      ShadowLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.extraEt;
      EditText extraEt = ViewBindings.findChildViewById(rootView, id);
      if (extraEt == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hintTv1;
      MediumTextView hintTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv1 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.repeatView;
      ShadowLayout repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.selectView;
      ShadowLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.subTv;
      MediumTextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.submitView;
      ShadowLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.sucView;
      LinearLayout sucView = ViewBindings.findChildViewById(rootView, id);
      if (sucView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only once all eighteen children were found. It throws ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new ActivityOtherFunctionSummaryBinding((FrameLayout) rootView, backIv, bottomLayout,
          contentLayout, editView, errorView, extraEt, hintTv, hintTv1, nestedScrollView,
          progressView, repeatView, selectView, startLayout, subTv, submitView, sucView,
          titleLayout, titleTv);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.dalridor.chatai:id/titleTv" when only titleTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so a
    // handler for that type also catches a layout missing any one of the eighteen ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
