/*
 * Wheel-style picker list. onMeasure fixes the height to visibleItemCount rows of the first item's
 * height, onScroll reports a new middle position whenever it changes, and onScrollStateChanged
 * snaps the rows back into line once scrolling stops. The snap scroll fires onScroll again, so the
 * report follows the snapped row.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 滚轮选择列表：显示 visibleItemCount 行，停下时把离中间最近的一行对齐到中间，
 * 并通过 onSelectionChangeLisenter 报告中间那一行的位置。
 */
public class XuListView extends ListView implements AbsListView.OnScrollListener {
    private int visibleItemCount = 5;
    /**
     * -1 means nothing has been reported yet; resetting it with a new listener makes the next
     * scroll report even an unchanged row.
     */
    private int lastPosition = -1;
    private onSelectionChangeLisenter selectionChangeLisenter;

    public XuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDividerHeight(0);
        setOnScrollListener(this);
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setSelectionChangeLisenter(onSelectionChangeLisenter lisenter) {
        selectionChangeLisenter = lisenter;
        lastPosition = -1;
    }

    /**
     * 高度固定为 visibleItemCount 行
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            // A fresh row view is built on each measure, and only the first item's height is used,
            // so all rows must share one height.
            View item = adapter.getView(0, null, this);
            item.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), item.getMeasuredHeight() * visibleItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
            // 对齐：第一行露出不到一半就滚过去，否则滚回来
            View first = getChildAt(0);
            int top = first.getTop();
            if (top != 0) {
                // Example with 80 px rows: a top of -30 scrolls back 30 to show the row fully, and
                // a top of -50 scrolls on 30 to the next row.
                smoothScrollBy(-top > first.getHeight() / 2 ? first.getHeight() + top : top, 200);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleCount, int totalItemCount) {
        if (getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        // Example: first visible 3 with 5 rows gives 5, or 6 once row 3 is more than half gone; an
        // even count rounds the half down.
        int middle = firstVisibleItem + visibleItemCount / 2;
        if (-first.getTop() > first.getHeight() / 2) {
            middle++;
        }
        if (middle != lastPosition) {
            lastPosition = middle;
            if (selectionChangeLisenter != null) {
                selectionChangeLisenter.onSelectionChange(middle);
            }
        }
    }
}
