/*
 * Binds the language-change layout. inflate builds R.layout.layout_change_language and passes the
 * root to bind. bind finds the background view and the language RecyclerView by id and returns
 * them with the LinearLayout root. A missing id stops binding with a NullPointerException that
 * names that id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class LayoutChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  private LayoutChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull RecyclerView languageList) {
    this.rootView = rootView;
    this.bgView = bgView;
    // The constructor's languageList argument fills languageRecyclerView; bind looks it up under
    // R.id.languageRecyclerView.
    this.languageRecyclerView = languageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-specific layout params.
    // Use the three-argument form to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    // Lookups run in the fixed order bgView, then languageRecyclerView, so if both are absent the
    // exception names bgView.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      return new LayoutChangeLanguageBinding((LinearLayout) rootView, bgView, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
