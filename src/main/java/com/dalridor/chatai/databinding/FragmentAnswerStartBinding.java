/*
 * Binds the answer-start layout, a FrameLayout root holding one required flowing text view, to
 * typed final fields. inflate creates the view tree and bind checks that the hint view exists
 * before building the instance.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.FlowingTextView;

public final class FragmentAnswerStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FlowingTextView hintTv;

  private FragmentAnswerStartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FlowingTextView hintTv) {
    this.rootView = rootView;
    this.container = container;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before the lookup, so a root of another type throws ClassCastException first.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.hintTv;
      FlowingTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      return new FragmentAnswerStartBinding((FrameLayout) rootView, container, hintTv);
    }
    // Only the hintTv lookup can reach here, so id always holds R.id.hintTv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
