// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator): a title in the normal or the selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mNormalColor, mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int color) { mNormalColor = color; }
    public void setSelectedColor(int color) { mSelectedColor = color; }

    @Override
    public void onSelectFraction(float fraction) {
        // Flips colour at the halfway point; the library's version switches only when a page is
        // selected or deselected.
        setTextColor(fraction >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
