/*
 * Binds dialog_back_article_hint, a FrameLayout root that is also exposed as contentLayout and
 * contains two ShadowLayout views, cancelView and nextView. bind looks up cancelView, then
 * nextView, and returns a binding only if both exist. Otherwise it throws NullPointerException
 * naming the first absent ID.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

/**
 * A view binding class for the layout file R.layout.dialog_back_article_hint.
 */
public final class DialogBackArticleHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ShadowLayout cancelView;

  @NonNull
  public final ShadowLayout nextView;

  private DialogBackArticleHintBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ShadowLayout cancelView,
      @NonNull ShadowLayout nextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cancelView = cancelView;
    this.nextView = nextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackArticleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackArticleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is deferred; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_back_article_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackArticleHintBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The root doubles as contentLayout through a cast, so there is no null check; any root type
      // other than FrameLayout throws ClassCastException.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.cancelView;
      ShadowLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.nextView;
      ShadowLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      return new DialogBackArticleHintBinding((FrameLayout) rootView, contentLayout, cancelView,
          nextView);
    }
    // Example: with cancelView present and nextView absent, id holds R.id.nextView and the message
    // names it. If both are absent, only cancelView is reported, because its break happens first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
