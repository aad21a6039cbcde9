/*
 * Wraps the item_answer_loading layout, whose whole tree is a single AnswerLoadingView. bind does
 * no ID lookups: it checks the root for null and casts it. The result is a binding whose getRoot
 * and loadingView return the same object.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.AnswerLoadingView;

public final class ItemAnswerLoadingBinding implements ViewBinding {
  @NonNull
  private final AnswerLoadingView rootView;

  @NonNull
  public final AnswerLoadingView loadingView;

  private ItemAnswerLoadingBinding(@NonNull AnswerLoadingView rootView,
      @NonNull AnswerLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public AnswerLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_answer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path. A null root is instead rejected here
    // with a NullPointerException whose message is rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingView is the inflated root itself. A root of any other type throws a
    // ClassCastException here.
    AnswerLoadingView loadingView = (AnswerLoadingView) rootView;

    return new ItemAnswerLoadingBinding((AnswerLoadingView) rootView, loadingView);
  }
}
