// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pulling the content down past a threshold refreshes,
// pulling it up at its end loads more; the finish calls slide it back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, which shows header and footer views, this stub draws a grey line of text in
 * the gap and moves only its first child.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mDragging, mPullDown;
    private int mState = IDLE;
    private float mDownY, mOffset;
    private final int mTouchSlop;
    private final float mThreshold;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 60 * getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { mRefreshListener = listener; return this; }
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { mLoadMoreListener = listener; return this; }
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) { mEnableRefresh = enabled; return this; }
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) { mEnableLoadMore = enabled; return this; }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) settle(IDLE, 0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) settle(IDLE, 0);
        return this;
    }

    /** Starts a refresh as if the user had pulled; false when refreshing is off or something is already running. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != IDLE) return false;
        settle(REFRESHING, mThreshold);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    private void settle(int state, float offset) {
        mState = state;
        mOffset = offset;
        View v = content();
        if (v != null) v.animate().translationY(offset).setDuration(200).start();
        invalidate();
    }

    /** Starts a drag when the content is at the edge the finger pulls away from. */
    private boolean startDrag(float dy) {
        View v = content();
        if (mState != IDLE || v == null || Math.abs(dy) <= mTouchSlop) return false;
        mPullDown = dy > 0;
        mDragging = mPullDown ? mEnableRefresh && !v.canScrollVertically(-1) : mEnableLoadMore && !v.canScrollVertically(1);
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mDragging) startDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragging || startDrag(dy)) {
                    // The content follows at half the finger's distance, in the direction the pull started.
                    mOffset = (mPullDown ? Math.max(0, dy) : Math.min(0, dy)) / 2;
                    View v = content();
                    if (v != null) v.setTranslationY(mOffset);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mThreshold) {
                    settle(REFRESHING, mThreshold);
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset <= -mThreshold) {
                    settle(LOADING, -mThreshold);
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                } else {
                    settle(IDLE, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0) return;
        String text;
        if (mOffset > 0) text = mState == REFRESHING ? "正在刷新..." : mOffset >= mThreshold ? "释放立即刷新" : "下拉刷新";
        else text = mState == LOADING ? "正在加载..." : -mOffset >= mThreshold ? "释放立即加载" : "上拉加载更多";
        float y = mOffset > 0 ? mOffset / 2 : getHeight() + mOffset / 2;
        canvas.drawText(text, getWidth() / 2f, y + mTextPaint.getTextSize() / 3, mTextPaint);
    }
}
