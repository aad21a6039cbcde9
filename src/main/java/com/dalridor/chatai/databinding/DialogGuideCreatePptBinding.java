/*
 * Wraps the dialog_guide_create_ppt layout, whose root is a LinearLayout and which has no required
 * child views, so bind only checks and casts the root.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;

public final class DialogGuideCreatePptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Both arguments are the same LinearLayout when called from bind, so rootView and rootLayout
     * refer to one object.
     */
    private DialogGuideCreatePptBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.rootLayout = linearLayout2;
    }

    @NonNull
    public static DialogGuideCreatePptBinding bind(@NonNull View view) {
        // With no children to look up, a null view is the only failure bind reports, as an
        // exception with the text rootView. A view that is not a LinearLayout fails the cast
        // instead.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new DialogGuideCreatePptBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DialogGuideCreatePptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGuideCreatePptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the inflated LinearLayout. A
        // true attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_create_ppt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
