// Stand-in for MagicIndicator (hackware1993, JitPack only): what a MagicIndicator shows and forwards page events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also declares onDetachFromMagicIndicator and notifyDataSetChanged.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
