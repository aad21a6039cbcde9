/*
 * Wraps the inflated answer-end layout so callers reach its views through typed final fields
 * instead of repeated lookups. An instance comes only from inflate, which inflates the layout and
 * passes the root to bind, or from bind called on a root the caller already holds. bind resolves
 * every required child up front and throws, naming the missing view, so a constructed instance
 * never holds a null field.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentAnswerEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView answerRecyclerView;

  /**
   * Not looked up: bind casts the root itself to FrameLayout and stores it here, so this is the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MediumTextView nextTv;

  @NonNull
  public final ShadowLayout startView;

  private FragmentAnswerEndBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView answerRecyclerView, @NonNull FrameLayout container,
      @NonNull MediumTextView nextTv, @NonNull ShadowLayout startView) {
    this.rootView = rootView;
    this.answerRecyclerView = answerRecyclerView;
    this.container = container;
    this.nextTv = nextTv;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's own layout size and margins are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards; when attachToParent is
    // true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_answer_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerEndBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; for example, if nextTv is absent the message is "Missing required view with ID: "
    // plus its full resource name in package:id/nextTv form.
    missingId: {
      id = R.id.answerRecyclerView;
      RecyclerView answerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecyclerView == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = R.id.nextTv;
      MediumTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      return new FragmentAnswerEndBinding((FrameLayout) rootView, answerRecyclerView, container,
          nextTv, startView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
