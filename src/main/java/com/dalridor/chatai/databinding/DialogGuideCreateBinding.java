/*
 * Binds the views of the dialog_guide_create layout to typed fields so callers can reach its child
 * views without looking them up by ID. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up the eighteen required children one by one and stops at the first one
 * that is absent, reporting its resource name; otherwise it passes them all, with the root, to the
 * private constructor. All fields are final, and getRoot returns the inflated FrameLayout, which
 * the caller places on screen itself unless attachToParent was true.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;
import com.dalridor.chatai.view.ScrollProgressView;

/**
 * Holds the root FrameLayout and one final reference per required child, so a caller reads a field
 * such as nameTv instead of calling findViewById.
 */
public final class DialogGuideCreateBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same
     * object that was passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public field is set once in the constructor from a view that bind has already checked
     * for null, so none is null after construction. The declared types must match the view classes
     * in the layout, or the casts in bind fail.
     */
    @NonNull
    public final ImageView bannerLayout;
    @NonNull
    public final ShadowLayout contentNextView;
    @NonNull
    public final ViewPager functionViewPager;
    @NonNull
    public final FrameLayout guide1;
    @NonNull
    public final LinearLayout guide2;
    @NonNull
    public final FrameLayout guide3;
    @NonNull
    public final FrameLayout guide4;
    @NonNull
    public final LinearLayout hintView;
    @NonNull
    public final RoundImageView iconIv;
    @NonNull
    public final ShadowLayout indicatorNextView;
    @NonNull
    public final TextView introTv;
    @NonNull
    public final ShadowLayout item;
    @NonNull
    public final ShadowLayout jumpView;
    @NonNull
    public final MediumTextView nameTv;
    @NonNull
    public final ShadowLayout nextView;
    @NonNull
    public final MediumTextView numberTv;
    @NonNull
    public final ScrollProgressView scrollProgressView;
    @NonNull
    public final ShadowLayout startView;

    /**
     * Private, so bind is the only way to build an instance. The arguments arrive in the same
     * order as the lookups in bind. There are six ShadowLayout arguments, and swapping two of them
     * would still compile but wire the wrong view to a field.
     */
    private DialogGuideCreateBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ShadowLayout shadowLayout, @NonNull ViewPager viewPager, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull LinearLayout linearLayout2, @NonNull RoundImageView roundImageView, @NonNull ShadowLayout shadowLayout2, @NonNull TextView textView, @NonNull ShadowLayout shadowLayout3, @NonNull ShadowLayout shadowLayout4, @NonNull MediumTextView mediumTextView, @NonNull ShadowLayout shadowLayout5, @NonNull MediumTextView mediumTextView2, @NonNull ScrollProgressView scrollProgressView, @NonNull ShadowLayout shadowLayout6) {
        this.rootView = frameLayout;
        this.bannerLayout = imageView;
        this.contentNextView = shadowLayout;
        this.functionViewPager = viewPager;
        this.guide1 = frameLayout2;
        this.guide2 = linearLayout;
        this.guide3 = frameLayout3;
        this.guide4 = frameLayout4;
        this.hintView = linearLayout2;
        this.iconIv = roundImageView;
        this.indicatorNextView = shadowLayout2;
        this.introTv = textView;
        this.item = shadowLayout3;
        this.jumpView = shadowLayout4;
        this.nameTv = mediumTextView;
        this.nextView = shadowLayout5;
        this.numberTv = mediumTextView2;
        this.scrollProgressView = scrollProgressView;
        this.startView = shadowLayout6;
    }

    @NonNull
    public static DialogGuideCreateBinding bind(@NonNull View view) {
        // id always holds the ID about to be looked up, so the throw at the end can name exactly
        // the view that was not found. For example, if bannerLayout and contentNextView are found
        // but functionViewPager is not, id is R.id.functionViewPager when control falls out of the
        // nested ifs, and the later IDs are never searched.
        int id = R.id.bannerLayout;
        // ViewBindings.findChildViewById searches the descendants of view and returns null rather
        // than throwing when nothing matches. The cast fails with ClassCastException if the layout
        // declares a different view class for this ID.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerLayout);
        if (imageView != null) {
            id = R.id.contentNextView;
            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.contentNextView);
            if (shadowLayout != null) {
                id = R.id.functionViewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.functionViewPager);
                if (viewPager != null) {
                    id = R.id.guide_1;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide_1);
                    if (frameLayout != null) {
                        id = R.id.guide_2;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.guide_2);
                        if (linearLayout != null) {
                            id = R.id.guide_3;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide_3);
                            if (frameLayout2 != null) {
                                id = R.id.guide_4;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide_4);
                                if (frameLayout3 != null) {
                                    id = R.id.hintView;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hintView);
                                    if (linearLayout2 != null) {
                                        id = R.id.iconIv;
                                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.iconIv);
                                        if (roundImageView != null) {
                                            id = R.id.indicatorNextView;
                                            ShadowLayout shadowLayout2 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.indicatorNextView);
                                            if (shadowLayout2 != null) {
                                                id = R.id.introTv;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.introTv);
                                                if (textView != null) {
                                                    id = R.id.item;
                                                    ShadowLayout shadowLayout3 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.item);
                                                    if (shadowLayout3 != null) {
                                                        id = R.id.jumpView;
                                                        ShadowLayout shadowLayout4 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.jumpView);
                                                        if (shadowLayout4 != null) {
                                                            id = R.id.nameTv;
                                                            MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(view, R.id.nameTv);
                                                            if (mediumTextView != null) {
                                                                id = R.id.nextView;
                                                                ShadowLayout shadowLayout5 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView);
                                                                if (shadowLayout5 != null) {
                                                                    id = R.id.numberTv;
                                                                    MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(view, R.id.numberTv);
                                                                    if (mediumTextView2 != null) {
                                                                        id = R.id.scrollProgressView;
                                                                        ScrollProgressView scrollProgressView = (ScrollProgressView) ViewBindings.findChildViewById(view, R.id.scrollProgressView);
                                                                        if (scrollProgressView != null) {
                                                                            id = R.id.startView;
                                                                            ShadowLayout shadowLayout6 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.startView);
                                                                            if (shadowLayout6 != null) {
                                                                                // Reached only after all eighteen lookups succeed.
                                                                                // The root itself is cast to FrameLayout, so bind
                                                                                // accepts only a root whose class is FrameLayout or
                                                                                // a subclass.
                                                                                return new DialogGuideCreateBinding((FrameLayout) view, imageView, shadowLayout, viewPager, frameLayout, linearLayout, frameLayout2, frameLayout3, linearLayout2, roundImageView, shadowLayout2, textView, shadowLayout3, shadowLayout4, mediumTextView, shadowLayout5, mediumTextView2, scrollProgressView, shadowLayout6);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns the saved ID into its full resource
        // name, so the message says which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGuideCreateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout_ attributes from the XML have no parent
        // to generate LayoutParams from and are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received.
        return this.rootView;
    }

    @NonNull
    public static DialogGuideCreateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching LayoutParams for the
        // root. Attaching is always deferred (false) and done by addView below. This way bind runs
        // on the inflated root rather than on the parent, which inflate would return if it
        // attached the view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_create, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        // The view always passes through bind, so a layout missing a required child throws here
        // instead of returning a partial binding.
        return bind(inflate);
    }
}
