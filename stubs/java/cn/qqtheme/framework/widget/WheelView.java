// Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework): a vertical wheel of text items; the middle row is the pick,
// reported to the listener when set, when the items change and when a scroll settles.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }

    private final LinearLayout mColumn;
    private List<String> mItems = new ArrayList<String>();
    private int mSelected, mOffset = 2, mTextSize = 16, mTextColorNormal = Color.GRAY, mTextColorFocus = Color.BLACK, mLineColor = Color.GRAY;
    private boolean mLineVisible = true;
    private OnWheelViewListener mListener;
    private final Paint mLinePaint = new Paint();
    private final Runnable mSettleCheck = new Runnable() {
        int lastY = -1;

        @Override
        public void run() {
            // The fling has stopped once the scroll position holds between two checks.
            if (getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            int index = Math.max(0, Math.min(mItems.size() - 1, Math.round(getScrollY() / (float) itemHeight())));
            smoothScrollTo(0, index * itemHeight());
            select(index, true);
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn);
    }

    public void setTextSize(int size) { mTextSize = size; }
    public void setTextColor(int normal, int focus) { mTextColorNormal = normal; mTextColorFocus = focus; }
    public void setLineVisible(boolean visible) { mLineVisible = visible; }
    public void setLineColor(int color) { mLineColor = color; }
    public void setOffset(int offset) { mOffset = offset; }

    private int itemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTextSize * 2.5f, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items, int selectedIndex) {
        mItems = new ArrayList<String>(items);
        mColumn.removeAllViews();
        // Blank rows above and below let the first and last item reach the middle row.
        for (int i = -mOffset; i < mItems.size() + mOffset; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
            row.setText(i >= 0 && i < mItems.size() ? mItems.get(i) : "");
            mColumn.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        }
        final int index = Math.max(0, Math.min(selectedIndex, mItems.size() - 1));
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, index * itemHeight());
            }
        });
        select(index, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
        if (!mItems.isEmpty()) select(mSelected, false);
    }

    public int getSelectedIndex() { return mSelected; }

    public String getSelectedItem() { return mItems.isEmpty() ? null : mItems.get(mSelected); }

    private void select(int index, boolean byUser) {
        mSelected = index;
        for (int i = 0; i < mColumn.getChildCount(); i++) {
            ((TextView) mColumn.getChildAt(i)).setTextColor(i - mOffset == index ? mTextColorFocus : mTextColorNormal);
        }
        if (mListener != null && !mItems.isEmpty()) mListener.onSelected(byUser, index, mItems.get(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            removeCallbacks(mSettleCheck);
            postDelayed(mSettleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mLineVisible) return;
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        float top = getScrollY() + mOffset * itemHeight(), bottom = top + itemHeight();
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }
}
