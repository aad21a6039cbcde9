/*
 * Holds the seven child views of an inflated footer row beside its LinearLayout root, found once
 * at bind time. inflate creates the row unattached, optionally adds it to the parent, then
 * delegates to bind, which fails fast with the name of the first id it cannot find. Two fields
 * share the LoadingView type and are told apart only by their ids.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.FlowingTextView1;
import com.dalridor.chatai.view.LoadingView;

/** Binding for item_chat_footer_chat, written like the generated ones. */
public final class ItemChatFooterChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowingTextView1 answerTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView problemTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LoadingView waitingView;

  /**
   * Reached only from bind, after every view has been found non-null.
   */
  private ItemChatFooterChatBinding(@NonNull LinearLayout rootView, @NonNull FlowingTextView1 answerTv, @NonNull LinearLayout contentLayout, @NonNull LinearLayout loadingLayout, @NonNull LoadingView loadingView, @NonNull TextView problemTv, @NonNull TextView timeTv, @NonNull LoadingView waitingView) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.problemTv = problemTv;
    this.timeTv = timeTv;
    this.waitingView = waitingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFooterChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row is built without a container's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFooterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the row itself; attaching is done below, and
    // only on request.
    View root = inflater.inflate(R.layout.item_chat_footer_chat, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFooterChatBinding bind(@NonNull View rootView) {
    // Lookup order is answerTv, contentLayout, loadingLayout, loadingView, problemTv, timeTv,
    // waitingView; e.g. if both loadingView and timeTv are missing, only loadingView is reported.
    int id;
    missingId: {
      id = R.id.answerTv;
      FlowingTextView1 answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.problemTv;
      TextView problemTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.waitingView;
      LoadingView waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ItemChatFooterChatBinding((LinearLayout) rootView, answerTv, contentLayout, loadingLayout, loadingView, problemTv, timeTv, waitingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a fixed prefix with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
