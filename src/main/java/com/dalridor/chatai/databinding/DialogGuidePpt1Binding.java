/*
 * Binds the dialog_guide_ppt1 layout: a FrameLayout root with a required ImageView, image, and a
 * nextView child. inflate passes the inflated root to bind, which returns a binding only when both
 * children are present and otherwise throws, naming the first missing one.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogGuidePpt1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ShadowLayout nextView;

    private DialogGuidePpt1Binding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ShadowLayout shadowLayout) {
        this.rootView = frameLayout;
        this.image = imageView;
        this.nextView = shadowLayout;
    }

    @NonNull
    public static DialogGuidePpt1Binding bind(@NonNull View view) {
        // Lookups run image first, then nextView. id is advanced before each lookup, so the thrown
        // message names the view whose lookup returned null.
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            id = R.id.nextView;
            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView);
            if (shadowLayout != null) {
                // The root is cast to FrameLayout only after both children are found.
                return new DialogGuidePpt1Binding((FrameLayout) view, imageView, shadowLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGuidePpt1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied, as there is no
        // parent to build LayoutParams from them.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGuidePpt1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is deferred to addView below so that bind gets the layout root. viewGroup must
        // be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_ppt1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
