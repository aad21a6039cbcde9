// Stand-in for MagicIndicator (hackware1993, JitPack only): the indicator drawn under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;
import java.util.List;

/**
 * The library passes PositionData boxes to onPositionDataProvide, not views.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    // The title views, in order, laid out in the indicator's own coordinates.
    void onPositionDataProvide(List<View> titles);
}
