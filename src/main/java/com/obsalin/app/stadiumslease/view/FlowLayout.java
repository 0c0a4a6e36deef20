/*
 * Arranges child views in rows, left to right, starting a new row when the next child would reach
 * the free width, and builds those children from strings. onMeasure and onLayout each apply the
 * same wrap test on their own, so both depend on horizontalSpace and verticalSpace being set
 * before measuring. The addTextChile methods create one TextView per string, and the creatView4
 * path creates one text-plus-button item per string. Each passes clicks to an optional
 * OnFlowChileViewListener and tags the clicked view with either the string or its position. All
 * but addNoSelectTextChile remove existing children first, so a call replaces the rows.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private List<List<View>> mLineViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();
    /**
     * Gap in pixels added after every child in a row, the last one included, so it also counts
     * toward the wrap test; it is 0 until setHorizontalSpace is called.
     */
    private int horizontalSpace;
    /**
     * Gap in pixels between rows; onMeasure also adds it once below the last row.
     */
    private int verticalSpace;

    public boolean isDeult = false;
    /**
     * Written by onLayout with the bottom of the child placed last, in this view's own
     * coordinates; it keeps its old value when there are no children.
     */
    public int flowheight;
    private int mScreenWidth;
    private float mDensity;
    public String index = "0";

    private FlowLayoutHeight layoutHeight;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used as the measured width whenever the parent gives no width (UNSPECIFIED).
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base call only sets provisional dimensions; setMeasuredDimension at the end
        // overwrites them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (modeWidth == MeasureSpec.UNSPECIFIED) {
            sizeWidth = mScreenWidth;
        }

        int lineWidth = 0;
        int lineHeight = 0;

        // height gains each finished row's height plus verticalSpace, the last row included, so
        // two 70 px rows with a gap of 10 give 160 before padding, and no children give just
        // verticalSpace.
        int width = 0;
        int height = 0;

        int cCount = getChildCount();
        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Children get the parent's original specs less padding, so with an UNSPECIFIED width
            // they are measured unbounded, even though this view then takes the screen width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            lineWidth += child.getMeasuredWidth() + horizontalSpace;

            // The test uses >=, so a row that would exactly fill the width also wraps. Example:
            // with 300 px free, widths 120, 120 and 80 and a gap of 10, the running width goes
            // 130, 260, 350. The third child starts a new row at 90. The first child never wraps,
            // as in onLayout, so a child wider than the row stands alone in the first row.
            if (i > 0 && lineWidth >= sizeWidth - getPaddingRight() - getPaddingLeft()) {
                Log.e("lines", lineWidth + "");

                // The wrapping child opens the new row, so the running width restarts from its own
                // width plus the gap rather than from 0.
                lineWidth = child.getMeasuredWidth() + horizontalSpace;
                // The finished row's tallest height plus the row gap is added before lineHeight is
                // reset for the new row.
                height += lineHeight + verticalSpace;
                lineHeight = child.getMeasuredHeight();
            }
            // Taken after the wrap test, so a wrapping child's height counts in its own row only.
            if (child.getMeasuredHeight() > lineHeight) {
                lineHeight = child.getMeasuredHeight();
            }
        }
        // 加上最后一行的高度
        height += lineHeight + verticalSpace;
        // The width is the one given (an AT_MOST width is filled), or the screen width when
        // UNSPECIFIED. The computed height is used only when the height is not EXACTLY.
        setMeasuredDimension(sizeWidth, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height
                + getPaddingBottom() + getPaddingTop());
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 顶点的坐标
        int x = getPaddingLeft();
        // All children in a row share this top, so shorter ones sit at the top of their row.
        int y = getPaddingTop();

        // Tallest child seen so far in the current row, excluding the child being placed; each
        // pass folds in the previous child's height.
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // The first child is always placed at the padded top-left corner and is never tested
            // for wrapping.
            if (i > 0) {
                // The previous child's height is counted before the wrap test, so the row being
                // closed includes its last child when y moves down.
                if (getChildAt(i - 1).getMeasuredHeight() > lineHeight) {
                    lineHeight = getChildAt(i - 1).getMeasuredHeight();
                }
                // x moves past the previous child and the gap, giving the left edge of the current
                // child if it stays in this row.
                x += getChildAt(i - 1).getMeasuredWidth() + horizontalSpace;

                // A child wraps when its right edge plus horizontalSpace would reach the width
                // minus the right padding (x already holds the left one), as in onMeasure.
                if (x + child.getMeasuredWidth() + horizontalSpace >= getWidth() - getPaddingRight()) {
                    Log.e("layout_lines", x + "");
                    x = getPaddingLeft();
                    // The next row starts below the tallest child of the finished row plus
                    // verticalSpace, matching what onMeasure added to the height.
                    y += lineHeight + verticalSpace;
                    // Reset so the new row's height is built only from its own children.
                    lineHeight = 0;
                }
            }
            // This is the bottom of the current child, not of its row, so after the loop it can be
            // less than the bottom of a taller child earlier in the last row.
            flowheight = y + child.getMeasuredHeight();
            // 子元素的Top,Left,Right,Bottom
            child.layout(x, y, x + child.getMeasuredWidth(), y
                    + child.getMeasuredHeight());
        }
    }

    public void setLayoutHeight(FlowLayoutHeight layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public interface FlowLayoutHeight {
        void getHeight(int height);
    }

    private int dip2px(float dipValue) {
        return (int) (dipValue * mDensity + 0.5f);
    }

    /**
     * Takes effect on the next measure and layout; the setter does not request one itself.
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    /**
     * Like setHorizontalSpace, this applies only from the next measure and layout pass.
     */
    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    /**
     * 添加文本子view
     */
    public View addNoSelectTextChile(final Object[] arrays, final OnFlowChileViewListener onFlowChileViewListener) {
        // Appends to any existing children instead of clearing them, and uses each element's
        // toString() as text and tag, so a null element throws NullPointerException; it returns
        // the first new view, or null for an empty array.
        TextView textView;
        View view = null;
        for (int i = 0; arrays.length > i; i++) {
            textView = new TextView(getContext());
            // Height is fixed at 70 pixels regardless of screen density, while the width follows
            // the text.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, 70);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(arrays[i].toString());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#ff113775"));
            textView.setPadding(25,0,25,0);
            textView.setMaxLines(1);
            addView(textView, params);
            if (onFlowChileViewListener != null) {
                // The tag is set only when a listener is given; the listener reads v.getTag() to
                // learn which string was clicked.
                textView.setTag(arrays[i].toString());
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFlowChileViewListener.onClick(v);

                    }
                });
            }
            // Only the first created view is kept and returned.
            if (i == 0) {
                view = textView;

            }
        }
        return view;
    }


    /**
     * 添加文本子view
     */
    public View addTextChile(final String[] arrays, final OnFlowChileViewListener onFlowChileViewListener) {
        // Replaces all children with one single-line TextView per string over the same background
        // drawable; with a listener, each view's tag is its string, and the first view (or null
        // for an empty array) is returned.
        TextView textView;
        View view = null;
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; arrays.length > i; i++) {
        textView = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, 70);
        textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(arrays[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setMaxLines(1);
            // With one line at most, long text is cut at the end to fit the width measureChild
            // allows.
            textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#323232"));
            textView.setPadding(25,0,25,0);
        textView.setBackgroundResource(R.drawable.baikuang);
        addView(textView, params);
        if(onFlowChileViewListener!=null){
            textView.setTag(arrays[i]);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFlowChileViewListener.onClick(v);

                }
            });

        }
            if (i == 0) {
                view = textView;

            }
    }
        return view;
    }

    /**
     * 添加文本子view
     */
    public View addTextChile2(final String[] arrays, final OnFlowChileViewListener onFlowChileViewListener) {
        // Like addTextChile but without background or ellipsizing, and with larger text; with a
        // listener, each view's tag is its Integer position instead of its string.
        TextView textView;
        View view = null;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; arrays.length > i; i++) {
            textView = new TextView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, 70);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(arrays[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#ff323232"));
            textView.setPadding(25,0,25,0);
            addView(textView, params);
            if(onFlowChileViewListener!=null){
                // The listener gets the position, so callers look up the item in their own array
                // with it.
                textView.setTag(i);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFlowChileViewListener.onClick(v);

                    }
                });

            }
            if (i == 0) {
                view = textView;

            }
        }
        return view;
    }

    /**
     * 添加文本子view
     */
    public View addTextChile3(final String[] arrays, final OnFlowChileViewListener onFlowChileViewListener) {
        // Replaces all children with TextViews padded in dp and sized to their content rather than
        // a fixed 70 px height; with a listener, each view's tag is its Integer position.
        TextView textView;
        View view = null;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // Padding is converted from dp once, before the loop, and shared by every view.
        int topPadding = Utils.dip2px(getContext(),6);
        int bottomPadding = Utils.dip2px(getContext(),6);
        int rightPadding = Utils.dip2px(getContext(),14);
        int leftPadding = Utils.dip2px(getContext(),14);

        for (int i = 0; arrays.length > i; i++) {
            textView = new TextView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(arrays[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#ff666666"));
            textView.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
            textView.setBackgroundResource(R.drawable.act6itembg);
            addView(textView, params);
            if(onFlowChileViewListener!=null){
                textView.setTag(i);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFlowChileViewListener.onClick(v);

                    }
                });

            }
            if (i == 0) {
                view = textView;

            }
        }
        return view;
    }


    /**
     * 添加文本子view
     */
    public void addTextChile4(List<String> listString, OnFlowChileViewListener onFlowChileViewListener) {
        // Clears the children, then has creatView4 build one removable item per string, in list
        // order.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        int topPadding = Utils.dip2px(getContext(), 6);
        int bottomPadding = Utils.dip2px(getContext(), 6);
        int rightPadding = Utils.dip2px(getContext(), 7);
        int leftPadding = Utils.dip2px(getContext(), 14);

        for (int i = 0; listString.size() > i; i++) {
            // The list position is passed on as index.
            creatView4(listString.get(i), i, onFlowChileViewListener);
        }
    }

    /**
     * 添加文本子view
     */
    public void creatView4(String string, int index, OnFlowChileViewListener onFlowChileViewListener) {
        if (index == -1) {
            index = getChildCount();
        }
        int topPadding = Utils.dip2px(getContext(), 6);
        int bottomPadding = Utils.dip2px(getContext(), 6);
        int rightPadding = Utils.dip2px(getContext(), 7);
        int leftPadding = Utils.dip2px(getContext(), 14);
        // Each item is a horizontal LinearLayout holding the text followed by a 14 dp delete
        // button; padding and background are set on the container, not on the text.
        LinearLayout linearLayout = new LinearLayout(getContext());
        TextView textView = new TextView(getContext());
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        textView.setLayoutParams(params2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(string);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#ff666666"));

        linearLayout.setBackgroundResource(R.drawable.act6itembg);

        Button decelimageButton = new Button(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 14), Utils.dip2px(getContext(), 14));

        decelimageButton.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = Utils.dip2px(getContext(), 7);
        decelimageButton.setBackgroundResource(R.mipmap.deleteico);
        linearLayout.addView(textView);
        linearLayout.addView(decelimageButton);
        addView(linearLayout, params2);
        if(onFlowChileViewListener!=null){
            // Only the delete button gets the tag and click listener, so the listener receives the
            // button with the item's string as tag, and clicking the text does nothing here.
            decelimageButton.setTag(string);
            decelimageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFlowChileViewListener.onClick(v);

                }
            });

        }
    }


    /**
     * 监听子view事件
     */
    public interface OnFlowChileViewListener {
        /**
         * Receives the clicked child; its tag holds a String or an Integer position, depending on
         * which add method created it.
         */
        void onClick(View view);
    }
}
