// Stand-in for the app-modified PullToRefresh's HeaderGridView: the grid inside
// PullToRefreshGridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeaderGridView extends GridView {
    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
