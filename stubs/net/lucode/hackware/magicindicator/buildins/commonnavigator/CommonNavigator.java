// Stand-in for MagicIndicator (hackware1993, JitPack only): a tab strip of the adapter's titles with its indicator on top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode, attached;
    private final List<View> titles = new ArrayList<>();
    private final List<Boolean> selectedStates = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private int selected;

    public CommonNavigator(Context context) { super(context); }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setObserver(this::notifyDataSetChanged);
        notifyDataSetChanged();
    }

    public boolean isAdjustMode() { return adjustMode; }

    // In adjust mode the titles share the width; otherwise they scroll.
    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public void notifyDataSetChanged() {
        if (attached) init();
    }

    private void init() {
        removeAllViews();
        titles.clear();
        selectedStates.clear();
        if (adapter == null) return;
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0, n = adapter.getCount(); i < n; i++) {
            View title = (View) adapter.getTitleView(context, i);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
            selectedStates.add(null);
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (indicator != null) indicator.onPositionDataProvide(titles);
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!titles.isEmpty()) onPageSelected(Math.min(selected, titles.size() - 1));
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int n = titles.size();
        // This stub always passes true for leftToRight and acts only on a positive offset, whereas
        // the library follows the real swipe direction.
        if (positionOffset > 0 && position + 1 < n) {
            ((IPagerTitleView) titles.get(position)).onLeave(position, n, positionOffset, true);
            ((IPagerTitleView) titles.get(position + 1)).onEnter(position + 1, n, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            boolean on = i == position;
            if (Boolean.valueOf(on).equals(selectedStates.get(i))) continue;
            selectedStates.set(i, on);
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (on) title.onSelected(i, n); else title.onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (scrollView != null && position >= 0 && position < n) {
            View v = titles.get(position);
            scrollView.smoothScrollTo(v.getLeft() + v.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
