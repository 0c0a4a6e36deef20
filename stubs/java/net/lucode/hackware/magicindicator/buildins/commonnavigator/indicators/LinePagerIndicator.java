// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as its title; MODE_EXACTLY: as wide as setLineWidth says. */
    public static final int MODE_EXACTLY = 2;
    private int mMode;
    private float mLineWidth, mOffset;
    private final float mLineHeight;
    private List<Integer> mColors;
    private LinearLayout mTitles;
    private int mPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) { mMode = mode; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public void setColors(Integer... colors) { mColors = Arrays.asList(colors); }

    @Override
    public void onPageScrolled(LinearLayout titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.getChildCount()) return;
        View a = mTitles.getChildAt(mPosition), b = mTitles.getChildAt(Math.min(mPosition + 1, mTitles.getChildCount() - 1));
        float center = (a.getLeft() + a.getRight()) / 2f * (1 - mOffset) + (b.getLeft() + b.getRight()) / 2f * mOffset;
        // Width blends linearly between the two titles, or is fixed in MODE_EXACTLY; the library's
        // wrap-content mode, which fits the text, is not told apart here.
        float width = mMode == MODE_EXACTLY ? mLineWidth : a.getWidth() * (1 - mOffset) + b.getWidth() * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            int from = mColors.get(mPosition % mColors.size()), to = mColors.get((mPosition + 1) % mColors.size());
            mPaint.setColor((Integer) new ArgbEvaluator().evaluate(mOffset, from, to));
        }
        canvas.drawRect(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight(), mPaint);
    }
}
