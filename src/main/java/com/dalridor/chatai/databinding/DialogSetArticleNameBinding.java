/*
 * Binds the R.layout.dialog_set_article_name tree to typed fields: an ImageView, an EditText and a
 * ShadowLayout, all under a FrameLayout root. Both inflate overloads end in bind, which resolves
 * the three ids in a fixed order and builds the binding only if all three are present. The fields
 * are final, so one binding always points at the views of a single tree.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogSetArticleNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ShadowLayout okView;

  private DialogSetArticleNameBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText nameEt, @NonNull ShadowLayout okView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.nameEt = nameEt;
    this.okView = okView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetArticleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetArticleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, the root is then
    // added to parent as its last child.
    View root = inflater.inflate(R.layout.dialog_set_article_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetArticleNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okView;
      ShadowLayout okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      return new DialogSetArticleNameBinding((FrameLayout) rootView, closeIv, nameEt, okView);
    }
    // Reached only by a break, with id still holding the failed lookup: for example, R.id.nameEt
    // when closeIv was found but nameEt was not, which gives a message ending in id/nameEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
