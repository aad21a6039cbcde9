/*
 * Binds the create-article layout's root LinearLayout and sixteen child views to final fields, so
 * callers use typed references instead of their own lookups. An instance comes from inflate, which
 * inflates R.layout.activity_create_article and passes the root to bind, or from bind called
 * directly on an already inflated view. bind checks the sixteen ids one by one in a fixed order
 * and builds the binding only when all are present; otherwise it throws an exception naming the
 * first missing id. The fields are set once in the private constructor and never change
 * afterwards.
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

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityCreateArticleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it by casting its argument, so the bound view
   * must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout articleView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShadowLayout btnBg;

  @NonNull
  public final LinearLayout createContentView;

  @NonNull
  public final MediumTextView createTv;

  @NonNull
  public final LinearLayout createView;

  @NonNull
  public final TextView exampleHintTv;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final RecyclerView exampleRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final TextView referenceTv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way in; every argument it passes has already been checked against
   * null, which keeps all sixteen child fields non-null.
   */
  private ActivityCreateArticleBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout articleView, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLayout, @NonNull ShadowLayout btnBg,
      @NonNull LinearLayout createContentView, @NonNull MediumTextView createTv,
      @NonNull LinearLayout createView, @NonNull TextView exampleHintTv,
      @NonNull LinearLayout exampleLayout, @NonNull RecyclerView exampleRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView recordIv,
      @NonNull TextView referenceTv, @NonNull StateLayout stateLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.articleView = articleView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.btnBg = btnBg;
    this.createContentView = createContentView;
    this.createTv = createTv;
    this.createView = createView;
    this.exampleHintTv = exampleHintTv;
    this.exampleLayout = exampleLayout;
    this.exampleRecyclerView = exampleRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.recordIv = recordIv;
    this.referenceTv = referenceTv;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Returns the LinearLayout given to bind, for use with setContentView or for adding to a parent
   * when inflating without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent and no attachment, so the root's layout params come only from the layout
   * itself.
   */
  @NonNull
  public static ActivityCreateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it before binding
   * runs.
   */
  @NonNull
  public static ActivityCreateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but return this
    // layout's root; attaching is done by hand below so that bind receives the root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_create_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing the root stays attached to parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Every failed lookup breaks to the shared error path with id still set to the failing
    // resource; success returns from inside the block, so control falls out of it only on failure.
    missingId: {
      id = R.id.articleView;
      LinearLayout articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnBg;
      ShadowLayout btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.createContentView;
      LinearLayout createContentView = ViewBindings.findChildViewById(rootView, id);
      if (createContentView == null) {
        break missingId;
      }

      id = R.id.createTv;
      MediumTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      LinearLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      // Example: if the first seven views are found but no child has id exampleHintTv, the break
      // runs with id equal to R.id.exampleHintTv, and the lookups after it are never attempted.
      id = R.id.exampleHintTv;
      TextView exampleHintTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleHintTv == null) {
        break missingId;
      }

      id = R.id.exampleLayout;
      LinearLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.exampleRecyclerView;
      RecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recordIv;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.referenceTv;
      TextView referenceTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceTv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      // Reached only after all sixteen lookups succeed. The argument order must match the
      // constructor's parameters; several neighbours share the type LinearLayout or TextView, so a
      // swap would compile yet bind the wrong views.
      return new ActivityCreateArticleBinding((LinearLayout) rootView, articleView, backIv,
          bottomLayout, btnBg, createContentView, createTv, createView, exampleHintTv,
          exampleLayout, exampleRecyclerView, nestedScrollView, recordIv, referenceTv, stateLayout,
          titleLayout, titleTv);
    }
    // Maps the failing numeric id back to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time with the missing resource named, instead of leaving a field to fail when
    // it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
