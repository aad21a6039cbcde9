/*
 * Wraps a layout whose root is a LinearLayout holding one required RecyclerView, found by id. Both
 * inflate overloads funnel into bind. It either returns a binding with both fields set or throws a
 * NullPointerException naming the missing id.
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

public final class FragmentKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView kindRecyclerView;

  /**
   * Only bind calls this, after the RecyclerView lookup has passed.
   */
  private FragmentKindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView kindRecyclerView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.kindRecyclerView = kindRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching. Attaching is done separately so that
    // bind gets the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKindBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a root that is not a LinearLayout, before the lookup runs;
    // this same object becomes both rootView and rootContainer.
    LinearLayout rootContainer = (LinearLayout) rootView;

    int id = R.id.kindRecyclerView;
    // Searches below the root; null means the layout has no view with this id, and a view of
    // another type fails the cast.
    RecyclerView kindRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (kindRecyclerView == null) {
      // A single check, so the failure path is inline rather than a labeled block; the message
      // carries the resolved resource name of kindRecyclerView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentKindBinding((LinearLayout) rootView, rootContainer, kindRecyclerView);
  }
}
