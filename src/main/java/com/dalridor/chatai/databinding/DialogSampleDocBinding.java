/*
 * Holds typed references to four views under the FrameLayout root of R.layout.dialog_sample_doc:
 * an ImageView, a TextView, a ShadowLayout and a RecyclerView. A caller either calls inflate,
 * which builds the tree and passes it to bind, or calls bind on a tree it already has. bind builds
 * an instance only when all four lookups succeed, so each public field is set once and is never
 * null afterwards.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogSampleDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final RecyclerView sampleRecyclerView;

  private DialogSampleDocBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView createTv, @NonNull ShadowLayout createView,
      @NonNull RecyclerView sampleRecyclerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.createTv = createTv;
    this.createView = createView;
    this.sampleRecyclerView = sampleRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately below, so
    // parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.dialog_sample_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleDocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.createTv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.sampleRecyclerView;
      RecyclerView sampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sampleRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new DialogSampleDocBinding((FrameLayout) rootView, closeBtn, createTv, createView,
          sampleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
