/*
 * Binds the dialog_proposal layout: a FrameLayout root holding closeIv, proposalRecyclerView,
 * startView and submitTv. bind finds the four children in field order, checks each for null, and
 * builds the holder only when every one is present. Both inflate overloads route through bind, so
 * failures behave the same whether the layout is inflated here or supplied by the caller.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class DialogProposalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView proposalRecyclerView;

  @NonNull
  public final ShadowLayout startView;

  /**
   * Typed as MediumTextView rather than a plain TextView, so the view under the submitTv id must
   * be of that class.
   */
  @NonNull
  public final MediumTextView submitTv;

  private DialogProposalBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView proposalRecyclerView, @NonNull ShadowLayout startView,
      @NonNull MediumTextView submitTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.proposalRecyclerView = proposalRecyclerView;
    this.startView = startView;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_proposal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProposalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.proposalRecyclerView;
      // proposalRecyclerView is checked only after closeIv, so when both are missing the message
      // names closeIv.
      RecyclerView proposalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (proposalRecyclerView == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.submitTv;
      // The lookup's result is assigned to MediumTextView, so a view with this id of a different
      // class throws ClassCastException here instead of being reported as missing.
      MediumTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogProposalBinding((FrameLayout) rootView, closeIv, proposalRecyclerView,
          startView, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
