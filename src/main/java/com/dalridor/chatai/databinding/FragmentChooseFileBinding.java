/*
 * Binds the file-chooser layout, with a LinearLayout root, to typed final fields. These cover a
 * paging refresh container, a file list, and a bottom bar holding the delete view, a select-all
 * row and a selected-count label. inflate creates the view tree and hands the root to bind. bind
 * looks up all seven children in order, stopping at the first one that is absent, so an instance
 * only exists when the layout holds every one of them.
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

import com.drake.brv.PageRefreshLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class FragmentChooseFileBinding implements ViewBinding {
  /**
   * The inflated root; exposed only through getRoot and not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShadowLayout delView;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectAllNumberTv;

  @NonNull
  public final TextView selectAllTv;

  private FragmentChooseFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ShadowLayout delView,
      @NonNull RecyclerView fileRecyclerView, @NonNull PageRefreshLayout page,
      @NonNull LinearLayout selectAllLayout, @NonNull TextView selectAllNumberTv,
      @NonNull TextView selectAllTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.delView = delView;
    this.fileRecyclerView = fileRecyclerView;
    this.page = page;
    this.selectAllLayout = selectAllLayout;
    this.selectAllNumberTv = selectAllNumberTv;
    this.selectAllTv = selectAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root element's layout params from the layout file
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent contributes only layout params; the addView below attaches it,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottomLayout, delView, fileRecyclerView, page, selectAllLayout,
    // selectAllNumberTv, selectAllTv; id always holds the id of the current lookup, so a break
    // leaves it naming the first view not found.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delView;
      ShadowLayout delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.page;
      // Because the generic result is assigned to PageRefreshLayout, a view with this id of
      // another class throws ClassCastException instead of breaking out with the missing-view
      // message.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllNumberTv;
      TextView selectAllNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllNumberTv == null) {
        break missingId;
      }

      id = R.id.selectAllTv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so missing views are reported
      // before a wrong root type.
      return new FragmentChooseFileBinding((LinearLayout) rootView, bottomLayout, delView,
          fileRecyclerView, page, selectAllLayout, selectAllNumberTv, selectAllTv);
    }
    // For example, if page is absent the message is "Missing required view with ID: " followed by
    // its name in package:id/page form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
