/*
 * Serves as a tab title for a MagicIndicator navigator. It switches its text colour between two
 * preset colours as the navigator reports selection changes. Both colours start at 0, a fully
 * transparent colour, so they must be set before the navigator first calls onSelected or
 * onDeselected.
 */
package com.dalridor.chatai.view;

import android.content.Context;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title shown in selectColor when selected and deselectColor otherwise.
 */
public class SimplePagerTitle extends AppCompatTextView implements IPagerTitleView {
    private int selectColor;
    private int deselectColor;

    public SimplePagerTitle(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(16f);
        setSingleLine();
        // 10dp converted to pixels for the padding on both sides of the title.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public int getSelectColor() { return selectColor; }

    public void setSelectColor(int selectColor) { this.selectColor = selectColor; }

    public int getDeselectColor() { return deselectColor; }

    public void setDeselectColor(int deselectColor) { this.deselectColor = deselectColor; }

    @Override
    public void onSelected(int index, int totalCount) { setTextColor(selectColor); }

    @Override
    public void onDeselected(int index, int totalCount) { setTextColor(deselectColor); }

    /**
     * Scroll progress between tabs is ignored, so the colour switches at once instead of blending.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {}

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {}
}
