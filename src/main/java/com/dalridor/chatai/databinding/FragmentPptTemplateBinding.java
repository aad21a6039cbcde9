/*
 * Wraps the fragment_ppt_template layout, a LinearLayout root with four required children: two
 * RecyclerViews, an ImageView and a MediumTextView. inflate turns the layout into views and passes
 * the root to bind. bind looks each child up by ID and returns a binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentPptTemplateBinding implements ViewBinding {
  /**
   * Root of the layout, kept private behind getRoot and filled by casting the inflated root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pptRecyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final MediumTextView titleTv;

  @NonNull
  public final RecyclerView typeRecyclerView;

  private FragmentPptTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pptRecyclerView, @NonNull ImageView searchIv,
      @NonNull MediumTextView titleTv, @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.pptRecyclerView = pptRecyclerView;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPptTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root. It is added to parent only
    // on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_ppt_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so the failure path after the block reports the
      // view that broke the chain.
      id = R.id.pptRecyclerView;
      RecyclerView pptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pptRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a wrong root type surfaces as a
      // ClassCastException only after every child lookup succeeded.
      return new FragmentPptTemplateBinding((LinearLayout) rootView, pptRecyclerView, searchIv,
          titleTv, typeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
