/*
 * Binds the dialog_guide_paint layout, a FrameLayout root holding six required children:
 * contentTv, guide_1, guide_2, nextView, nextView1 and tabLayout, the last being a MagicIndicator.
 * Inflating goes through bind, which looks the children up in that order, throws on the first one
 * that is absent, and otherwise hands all six to the private constructor. Field names match the
 * IDs except that guide_1 and guide_2 become guide1 and guide2.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogGuidePaintBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final FrameLayout guide1;
    @NonNull
    public final FrameLayout guide2;
    @NonNull
    public final ShadowLayout nextView;
    @NonNull
    public final ShadowLayout nextView1;
    @NonNull
    public final MagicIndicator tabLayout;

    /**
     * Two pairs share a type, guide1/guide2 and nextView/nextView1, so swapping either pair of
     * arguments would still compile. The order here must stay aligned with the call in bind.
     */
    private DialogGuidePaintBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout2, @NonNull MagicIndicator magicIndicator) {
        this.rootView = frameLayout;
        this.contentTv = textView;
        this.guide1 = frameLayout2;
        this.guide2 = frameLayout3;
        this.nextView = shadowLayout;
        this.nextView1 = shadowLayout2;
        this.tabLayout = magicIndicator;
    }

    @NonNull
    public static DialogGuidePaintBinding bind(@NonNull View view) {
        // id tracks the ID being looked up. For instance, if the first three lookups succeed and
        // nextView is missing, control leaves the nested ifs with id equal to R.id.nextView, and
        // nextView1 and tabLayout are not searched.
        int id = R.id.contentTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.contentTv);
        if (textView != null) {
            id = R.id.guide_1;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide_1);
            if (frameLayout != null) {
                id = R.id.guide_2;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide_2);
                if (frameLayout2 != null) {
                    id = R.id.nextView;
                    ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView);
                    if (shadowLayout != null) {
                        id = R.id.nextView1;
                        ShadowLayout shadowLayout2 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView1);
                        if (shadowLayout2 != null) {
                            id = R.id.tabLayout;
                            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.tabLayout);
                            if (magicIndicator != null) {
                                // Only reached when all six lookups return views; the root must be
                                // a FrameLayout for the cast to succeed.
                                return new DialogGuidePaintBinding((FrameLayout) view, textView, frameLayout, frameLayout2, shadowLayout, shadowLayout2, magicIndicator);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the saved ID into its resource name so the message identifies
        // the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGuidePaintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied as
        // LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGuidePaintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attached manually below so that bind receives the inflated root rather than the parent.
        // A true attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_paint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
