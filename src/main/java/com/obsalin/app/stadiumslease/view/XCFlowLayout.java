/*
 * Lays out child views left to right and wraps to a new row whenever the next child would pass the
 * available width. onMeasure walks the children once and sums row widths and heights to get its
 * own size. onLayout walks them again, groups them into rows in mAllChildViews with each row's
 * tallest height in mLineHeight, and then places them row by row. The four spacing values from
 * setClidMargin are added around every child in both passes, and setting them does not itself
 * trigger a new measure or layout.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class XCFlowLayout extends ViewGroup {

	/**
	 * 存储所有子View
	 */
	private List<List<View>> mAllChildViews = new ArrayList<List<View>>();
	/**
	 * 每一行的高度
	 */
	private List<Integer> mLineHeight = new ArrayList<Integer>();

	public XCFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public XCFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XCFlowLayout(Context context) {
		this(context, null);
	}

	/**
	 * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获得它的父容器为它设置的测量模式和大小
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int width = 0;// 自己测量的宽度
		int height = 0;// 自己测量的高度
		int lineWidth = 0;
		int lineHeight = 0;
		// 遍历每个子元素
		int cCount = getChildCount();
		for (int i = 0; i < cCount; i++) {
			View childView = getChildAt(i);
			// measureChild sizes each child against this layout's own specs minus its padding; the
			// setClidMargin spacing is not part of that spec and is added to the measured size on
			// the next lines.
			measureChild(childView, widthMeasureSpec, heightMeasureSpec);

			// 当前子空间实际占据的宽度
			int childWidth = childView.getMeasuredWidth() + leftMargin+rightMargin;

			// 当前子空间实际占据的高度
			int childHeight = childView.getMeasuredHeight() +bottomMargin+topMargin;

			/**
			 * 如果加入当前child，则超出最大宽度，则的到目前最大宽度给width，类加height 然后开启新行
			 */
			if (lineWidth + childWidth > sizeWidth) {
				// Worked case: with sizeWidth 300 and three children each 120 wide and 40 tall
				// including spacing, the first two fill a row of 240. The third gives 360 > 300,
				// so width becomes 240, height 40, and a new row starts at 120. The last-child
				// step then leaves width 240 and height 80.
				width = Math.max(width, lineWidth);
				lineWidth = childWidth;
				height += lineHeight;
				lineHeight = childHeight;
			} else
			// 否则累加值lineWidth,lineHeight取最大高度
			{
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);
			}
			// 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
			if (i == cCount - 1) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
			}

		}
		// Only an EXACTLY spec makes the parent's size win; under AT_MOST or UNSPECIFIED the
		// summed row width and height are reported as they are.
		setMeasuredDimension(modeWidth==MeasureSpec.EXACTLY?sizeWidth:width,
				modeHeight==MeasureSpec.EXACTLY?sizeHeight:height);

	}
    /**
     * Spacing added around every child in both passes; each value starts at 0 until setClidMargin
     * is called.
     */
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    /**
     * Only stores the spacing; it takes effect on the next measure and layout pass, which this
     * method does not request.
     */
    public void setClidMargin(int leftMargin,int topMargin,int rightMargin,int bottomMargin){
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;

    }
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// onLayout can run many times, so the row lists are rebuilt from scratch on each pass;
		// otherwise old rows would pile up.
		mAllChildViews.clear();
		mLineHeight.clear();

		// 当前ViewGroup的宽度
		int width = getWidth();

		int lineWidth = 0;
		int lineHeight = 0;
		// 记录当前行的view
		List<View> lineViews = new ArrayList<View>();

		int cCount = getChildCount();
		// 遍历所有的孩子
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			child.getLayoutParams();

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// 如果已经需要换行
			if (childWidth + lineWidth + leftMargin+rightMargin > width) {
				// 记录这一行所有的View以及最大高度
				mLineHeight.add(lineHeight);
				// 将当前行的childView保存，然后开启新的ArrayList保存下一行的childView
				mAllChildViews.add(lineViews);
				// If the first child is already wider than the layout, an empty row of height 0 is
				// recorded before it, which shifts nothing.
				lineWidth = 0;// 重置行宽
				lineHeight = childHeight + topMargin+bottomMargin;
				lineViews = new ArrayList<View>();
			}
			lineWidth += childWidth + leftMargin+rightMargin;
			lineHeight = Math.max(lineHeight, childHeight + topMargin+bottomMargin);
			lineViews.add(child);
		}
		// 设置最后一行到mLineHeight以及mAllChildViews
		mLineHeight.add(lineHeight);
		mAllChildViews.add(lineViews);

		int left = 0;
		int top = 0;
		// 得到总行数
		int lineNums = mAllChildViews.size();
		for (int i = 0; i < lineNums; i++) {
			// 每一行的所有的views
			 lineViews = mAllChildViews.get(i);
			// 当前行的最大高度
			lineHeight = mLineHeight.get(i);

			// 遍历当前行所有的View
			for (int j = 0; j < lineViews.size(); j++) {
				View child = lineViews.get(j);
				// A GONE child is not placed and does not advance left, yet the grouping pass
				// above still counted its width and height into its row.
				if (child.getVisibility() == View.GONE) {
					continue;
				}

				int childLeft = left + leftMargin;
				int childTop = top + topMargin;
				child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop
						+ child.getMeasuredHeight());
				// Each slot is the child's width plus left and right spacing, matching how the
				// grouping pass summed lineWidth.
				left += child.getMeasuredWidth() + leftMargin+rightMargin;
			 }
			left=0;
			// Row heights already include top and bottom spacing, so each row starts below the
			// tallest slot of the row before.
			top += lineHeight;
		 }

	}

	/**
	 * 与当前ViewGroup对应的LayoutParams
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Returning MarginLayoutParams lets XML layout_margin attributes be parsed, though
		// placement here reads only the setClidMargin spacing.
		return new MarginLayoutParams(getContext(), attrs);
	}

}
