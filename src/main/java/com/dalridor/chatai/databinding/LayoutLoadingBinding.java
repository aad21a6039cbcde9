/*
 * Binds R.layout.layout_loading: three ShadowLayout views in a LinearLayout root, exposed as
 * firstRoundView, secondRoundView and thirdRoundView. inflate builds the tree and calls bind,
 * which looks up R.id.roundView1, roundView2 and roundView3 in that order. bind returns a binding
 * only when all three are present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order follows the ids: roundView1 fills firstRoundView, roundView2 fills secondRoundView
   * and roundView3 fills thirdRoundView.
   */
  @NonNull
  public final ShadowLayout firstRoundView;

  @NonNull
  public final ShadowLayout secondRoundView;

  @NonNull
  public final ShadowLayout thirdRoundView;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout firstRoundView, @NonNull ShadowLayout secondRoundView,
      @NonNull ShadowLayout thirdRoundView) {
    this.rootView = rootView;
    this.firstRoundView = firstRoundView;
    this.secondRoundView = secondRoundView;
    this.thirdRoundView = thirdRoundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.roundView1;
      ShadowLayout firstRoundView = ViewBindings.findChildViewById(rootView, id);
      if (firstRoundView == null) {
        break missingId;
      }

      id = R.id.roundView2;
      ShadowLayout secondRoundView = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundView == null) {
        break missingId;
      }

      id = R.id.roundView3;
      ShadowLayout thirdRoundView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoundView == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, firstRoundView, secondRoundView,
          thirdRoundView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing roundView2, for example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
