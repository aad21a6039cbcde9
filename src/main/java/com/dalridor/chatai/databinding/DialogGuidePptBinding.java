/*
 * Binds the dialog_guide_ppt layout, whose FrameLayout root has a single required child, nextView.
 * inflate hands the root to bind, which returns the binding or throws if nextView is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogGuidePptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ShadowLayout nextView;

    private DialogGuidePptBinding(@NonNull FrameLayout frameLayout, @NonNull ShadowLayout shadowLayout) {
        this.rootView = frameLayout;
        this.nextView = shadowLayout;
    }

    @NonNull
    public static DialogGuidePptBinding bind(@NonNull View view) {
        // With one lookup there is no id variable to track. The throw below names R.id.nextView
        // directly, as it is the only view that can be missing.
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView);
        if (shadowLayout != null) {
            // The root is cast to FrameLayout; a root of another class fails with
            // ClassCastException.
            return new DialogGuidePptBinding((FrameLayout) view, shadowLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nextView)));
    }

    @NonNull
    public static DialogGuidePptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGuidePptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind sees the root. A true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_ppt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
