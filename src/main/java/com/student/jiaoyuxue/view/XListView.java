/*
 * ListView with a pull-down header and a footer that loads on a tap or a drag. The constructor
 * adds both. onTouchEvent grows the header as the finger drags down at the top, and a release past
 * mHeaderHeight calls onRefresh and holds the header open until stopRefresh. The footer, hidden
 * until setPullLoadEnable(true), calls onLoadMore on a tap or on an upward drag at the end, and
 * stays busy until stopLoadMore. Each flag blocks a second request, so the caller must call the
 * matching stop method.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.student.jiaoyuxue.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 头部是第 0 个位置，所以条目点击里的 position 要减 1。
 */
public class XListView extends ListView {
    /**
     * Damping: a 90 px finger move changes the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // 下拉阻尼
    /**
     * -1 marks no tracked gesture; a move that arrives without a seen down starts tracking from
     * there.
     */
    private float mLastY = -1;
    /**
     * Upward distance dragged while the last row is visible, reset on each down and each release.
     */
    private float mPullUp;
    private IXListViewListener mListViewListener;

    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private int mHeaderHeight; // 超过这个高度松手就刷新
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private TextView mFooterHint;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);
        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer);
        // 60 dp, which is 120 px at density 2.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The footer starts hidden, so loading more is off until it is enabled.
        setPullLoadEnable(false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // This also clears a running load, so a later stopLoadMore for that load has no effect.
        mPullLoading = false;
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private int getHeaderHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        // Negative heights from upward drags are clamped to 0, which closes the header.
        lp.height = Math.max(height, 0);
        mHeaderContent.setLayoutParams(lp);
    }

    private void startLoadMore() {
        if (mEnablePullLoad && !mPullLoading) {
            mPullLoading = true;
            mFooterHint.setText("正在加载...");
            if (mListViewListener != null) {
                mListViewListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // Each move adds deltaY/1.8, so dragging up shrinks an open header before the
                    // list scrolls; setSelection(0) keeps the header pinned at the top.
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(getHeaderHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    mPullUp -= deltaY;
                }
                break;
            // Up, cancel and every other action are treated as a release.
            default: // 松手
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在刷新...");
                        setHeaderHeight(mHeaderHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // Uses the integer half of the trigger height: with 120 px, an upward drag of more
                // than 60 px at the end loads more.
                if (mPullUp > mHeaderHeight / 2) {
                    startLoadMore();
                }
                mPullUp = 0;
                break;
        }
        // The list still gets the event, so normal scrolling keeps working.
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
