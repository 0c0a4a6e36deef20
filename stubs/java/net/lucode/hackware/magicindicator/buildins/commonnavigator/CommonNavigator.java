// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a row of the adapter's titles over its indicator,
// following the pager's position; adjust mode spreads the titles over the full width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private boolean mAdjustMode;
    private CommonNavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) { super(context); }

    public void setAdjustMode(boolean adjustMode) { mAdjustMode = adjustMode; }
    /**
     * Only stored, so set it before MagicIndicator.setNavigator, which builds the titles; the
     * library's setAdapter also rebuilds a navigator that is already attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) { mAdapter = adapter; }
    public LinearLayout getTitleContainer() { return mTitleContainer; }

    /** Builds the titles and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setFillViewport(true);
        scroll.setHorizontalScrollBarEnabled(false);
        FrameLayout layers = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) layers.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layers.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroll.addView(layers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        onPageScrolled(mSelected, 0);
    }

    /**
     * Colours and the indicator follow the pager, but the row never scrolls to keep the selected
     * title in view, as the library's navigator does.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (mTitleContainer == null) return;
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) mTitleContainer.getChildAt(i)).onSelectFraction(fraction);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(mTitleContainer, position, positionOffset);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        onPageScrolled(position, 0);
    }

    /** A scroll that came to rest shows the selected page exactly. */
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(mSelected, 0);
    }
}
