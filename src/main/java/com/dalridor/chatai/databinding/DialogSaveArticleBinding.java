/*
 * Wraps the R.layout.dialog_save_article tree in typed fields: the root FrameLayout, which is
 * exposed both through getRoot() and as rootLayout, plus two ShadowLayout children. inflate builds
 * the tree and passes it to bind, which finds the children by id and throws if either one is
 * absent.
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

public final class DialogSaveArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShadowLayout cancelView;

  @NonNull
  public final ShadowLayout saveView;

  private DialogSaveArticleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ShadowLayout cancelView, @NonNull ShadowLayout saveView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelView = cancelView;
    this.saveView = saveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root view itself, so it is cast rather than searched for; a root that is
      // not a FrameLayout fails here with ClassCastException before any id is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // cancelView is checked before saveView, so if both are missing only cancelView is named in
      // the exception.
      id = R.id.cancelView;
      ShadowLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      return new DialogSaveArticleBinding((FrameLayout) rootView, rootLayout, cancelView, saveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
