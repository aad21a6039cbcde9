/*
 * Gives typed access to the layout_tran_voice_state_error layout: a LinearLayout root that must
 * contain a TextView with id hintTv. Both inflate overloads inflate the layout and pass the root
 * to bind; bind finds hintTv below the root and throws NullPointerException naming the id if it is
 * absent. The root and hintTv are stored in final fields set by the private constructor.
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

public final class LayoutTranVoiceStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  private LayoutTranVoiceStateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranVoiceStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so no layout params come from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranVoiceStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets it supply layout params while the view stays detached;
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tran_voice_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranVoiceStateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new LayoutTranVoiceStateErrorBinding((LinearLayout) rootView, hintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, for example one ending in id/hintTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
