// Stand-in for BannerViewPager (zhpan, JitPack only): a RelativeLayout holding a ViewPager2 of the adapter's pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) { this(context, null); }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    // No auto-play: pages turn by swipe or setCurrentItem.
    public BannerViewPager<T> setInterval(int interval) { return this; }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /**
     * Pages match the list one to one and never wrap, unlike BannerViewPager, which loops past the
     * last page by default.
     */
    public void create(List<T> data) {
        adapter.data.clear();
        if (data != null) adapter.data.addAll(data);
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item) { viewPager.setCurrentItem(item); }
}
