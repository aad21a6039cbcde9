/*
 * Binds the item_chat_head_vip_or_error layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the content, hint and title text views and the
 * history LinearLayout by id, and stores them with the ConstraintLayout root. Each instance holds
 * only these final references, set once in the constructor. If the layout lacks any required id,
 * bind throws instead of returning a partial binding.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemChatHeadVipOrErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final MediumTextView titleTv;

  private ItemChatHeadVipOrErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView hintTv, @NonNull LinearLayout historyView,
      @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.hintTv = hintTv;
    this.historyView = historyView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHeadVipOrErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment, so the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHeadVipOrErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the view;
    // attachment happens just below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_head_vip_or_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHeadVipOrErrorBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.historyView;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChatHeadVipOrErrorBinding((ConstraintLayout) rootView, contentTv, hintTv,
          historyView, titleTv);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
