/*
 * Binds the activity_article_result layout to five child views under a LinearLayout root: an
 * ImageView, a ViewPager, a RecyclerView, a TextView and a ShadowLayout. inflate builds the layout
 * and bind resolves each child by id, throwing with the resource name of the first one missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ActivityArticleResultBinding implements ViewBinding {
    @NonNull
    public final ImageView backIv;
    /**
     * A plain androidx ViewPager, unlike the NoScrollViewPager held by ActivityAnswerBinding.
     */
    @NonNull
    public final ViewPager createViewPager;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView tabRecyclerView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ShadowLayout topHintLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private; bind is the only way in, and it passes views only after each has passed its null
     * check.
     */
    private ActivityArticleResultBinding(@NonNull LinearLayout rootView2, @NonNull ImageView backIv2, @NonNull ViewPager createViewPager2, @NonNull RecyclerView tabRecyclerView2, @NonNull TextView titleTv2, @NonNull ShadowLayout topHintLayout2) {
        this.rootView = rootView2;
        this.backIv = backIv2;
        this.createViewPager = createViewPager2;
        this.tabRecyclerView = tabRecyclerView2;
        this.titleTv = titleTv2;
        this.topHintLayout = topHintLayout2;
    }

    @NonNull
    public static ActivityArticleResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the new root rather than parent. The root is then
        // added only on request, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_article_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleResultBinding bind(@NonNull View rootView2) {
        // Lookups run backIv, createViewPager, tabRecyclerView, titleTv, topHintLayout. id is
        // updated before each one, so the exception names the first one absent.
        int id = R.id.backIv;
        ImageView backIv2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (backIv2 != null) {
            id = R.id.createViewPager;
            ViewPager createViewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView2, id);
            if (createViewPager2 != null) {
                id = R.id.tabRecyclerView;
                RecyclerView tabRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (tabRecyclerView2 != null) {
                    id = R.id.titleTv;
                    TextView titleTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (titleTv2 != null) {
                        id = R.id.topHintLayout;
                        ShadowLayout topHintLayout2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (topHintLayout2 != null) {
                            // The root is cast to LinearLayout only after every child has been
                            // found.
                            return new ActivityArticleResultBinding((LinearLayout) rootView2, backIv2, createViewPager2, tabRecyclerView2, titleTv2, topHintLayout2);
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException, with the missing id's full resource name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
