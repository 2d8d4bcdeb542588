// Stand-in for the app-modified PullToRefresh's PullToRefreshGridView: a HeaderGridView that can
// be pulled down at its top or up at its end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<HeaderGridView> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
        HeaderGridView grid = new HeaderGridView(context, attrs);
        grid.setId(android.R.id.list);
        return grid;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        HeaderGridView g = refreshableView;
        View first = g.getChildAt(0);
        return first == null || (g.getFirstVisiblePosition() == 0 && first.getTop() >= g.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        HeaderGridView g = refreshableView;
        View last = g.getChildAt(g.getChildCount() - 1);
        return last == null || (g.getLastVisiblePosition() == g.getCount() - 1
                && last.getBottom() <= g.getHeight() - g.getPaddingBottom());
    }
}
