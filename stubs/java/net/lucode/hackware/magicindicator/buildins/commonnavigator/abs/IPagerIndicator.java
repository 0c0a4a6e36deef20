// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

public interface IPagerIndicator {
    /** The pager shows page position plus positionOffset of the next one; the titles are the container's children. */
    void onPageScrolled(LinearLayout titles, int position, float positionOffset);
}
