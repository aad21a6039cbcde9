/*
 * Binds item_proposal_title, a LinearLayout holding a title MediumTextView and a RecyclerView.
 * inflate builds the tree and calls bind, which finds both children below the root and throws on
 * the first one absent. Callers reach both children through the public final fields.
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
import com.dalridor.chatai.view.MediumTextView;

public final class ItemProposalTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final MediumTextView nameTv;

  private ItemProposalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull MediumTextView nameTv) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProposalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProposalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_proposal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProposalTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // contentRecyclerView is checked before nameTv, so if both are missing the exception names
      // contentRecyclerView.
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemProposalTitleBinding((LinearLayout) rootView, contentRecyclerView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
