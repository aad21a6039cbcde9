/*
 * Binds a layout whose root is itself the title TextView, so no child lookup is needed. inflate
 * creates it unattached, adds it to the parent on request, and bind wraps it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalridor.chatai.R;

/** Binding for tab_title, written like the generated ones. */
public final class TabTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private TabTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields receive the same view; a root that is not a TextView throws ClassCastException.
    return new TabTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
