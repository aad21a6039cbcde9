/*
 * Wraps the adapter_node_table_block layout, a HorizontalScrollView root holding a TableLayout
 * with ID table_layout. inflate builds the view tree and hands it to bind. bind looks up the table
 * and returns a binding, or throws NullPointerException naming the ID it could not find.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

/**
 * A view binding class for the layout file R.layout.adapter_node_table_block.
 */
public final class AdapterNodeTableBlockBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TableLayout tableLayout;

  private AdapterNodeTableBlockBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done separately
    // below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_node_table_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    // id is declared before the labelled block so its last assigned value is still set after the
    // break, which lets the code below turn it into a resource name for the message.
    missingId: {
      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast needs the layout's outer view to be a HorizontalScrollView; any other root type
      // fails with ClassCastException.
      return new AdapterNodeTableBlockBinding((HorizontalScrollView) rootView, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
