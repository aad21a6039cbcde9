/*
 * Caches the three named children of an inflated chat head row: a text view, a linear layout and a
 * RecyclerView. inflate builds the row and passes it to bind, which finds each child by id and
 * throws, naming the id, if one is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalridor.chatai.R;

/** Binding for item_chat_head, written like the generated ones. */
public final class ItemChatHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final RecyclerView homeHeadRecyclerView;

  private ItemChatHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTv, @NonNull LinearLayout hintLayout, @NonNull RecyclerView homeHeadRecyclerView) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.hintLayout = hintLayout;
    this.homeHeadRecyclerView = homeHeadRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_chat_head, parent, false);
    // Requires a non-null parent when true; a null one throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHeadBinding bind(@NonNull View rootView) {
    // Checked in the order changeTv, hintLayout, homeHeadRecyclerView; the first one not found
    // leaves its id here for the error.
    int id;
    missingId: {
      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.homeHeadRecyclerView;
      RecyclerView homeHeadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeadRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemChatHeadBinding((LinearLayout) rootView, changeTv, hintLayout, homeHeadRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than a null binding being returned, so callers never receive a
    // partial holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
