// Stand-in for Handmark PullToRefresh's PullToRefreshBase: a vertical LinearLayout holding a header
// label, the refreshable view and a footer label. Dragging down at the top (or up at the end) past
// a threshold, or calling refresh(fromStart), shows the refreshing label and calls
// OnRefreshListener2; onRefreshComplete() hides the labels again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH}

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final Loading header, footer;
    private final int slop, threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private Loading pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new Loading(context);
        footer = new Loading(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold here is a fixed 60dp, while the library compares the pull with the
        // measured size of its header or footer.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    private boolean allows(boolean start) {
        return mode == Mode.BOTH || mode == (start ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    /** Starts a refresh as a completed pull would: from the start (down) or from the end (up). */
    public void refresh(boolean fromStart) {
        if (refreshing || !allows(fromStart)) return;
        refreshing = true;
        Loading l = fromStart ? header : footer;
        l.show(l.refreshingLabel, LayoutParams.WRAP_CONTENT);
        if (listener == null) return;
        if (fromStart) listener.onPullDownToRefresh(this);
        else listener.onPullUpToRefresh(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        // Both labels disappear at once in this stub; the library smooth-scrolls the header or
        // footer back out of view.
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            private Loading[] targets() {
                return includeStart && includeEnd ? new Loading[]{header, footer}
                        : includeStart ? new Loading[]{header} : includeEnd ? new Loading[]{footer} : new Loading[0];
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (Loading l : targets()) l.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                for (Loading l : targets()) l.pullLabel = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                for (Loading l : targets()) l.refreshingLabel = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                for (Loading l : targets()) l.releaseLabel = label;
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > slop && allows(true) && isReadyForPullStart()) pulling = header;
            else if (dy < -slop && allows(false) && isReadyForPullEnd()) pulling = footer;
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == null || refreshing) return super.onTouchEvent(ev);
        int distance = (int) Math.abs(ev.getY() - downY) / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pulling.show(distance > threshold ? pulling.releaseLabel : pulling.pullLabel, distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Loading l = pulling;
                pulling = null;
                if (distance > threshold && ev.getAction() == MotionEvent.ACTION_UP) refresh(l == header);
                else l.setVisibility(GONE);
                return true;
        }
        return true;
    }

    private static class Loading extends LinearLayout {
        final TextView label, updated;
        CharSequence pullLabel = "下拉刷新", refreshingLabel = "正在载入...", releaseLabel = "放开刷新";

        Loading(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            label = new TextView(context);
            updated = new TextView(context);
            updated.setVisibility(GONE);
            addView(label);
            addView(updated);
            setVisibility(GONE);
        }

        void setLastUpdatedLabel(CharSequence text) {
            updated.setText(text);
            updated.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }

        void show(CharSequence text, int height) {
            label.setText(text);
            // The label grows by changing its own height, which pushes the refreshable view down;
            // the library scrolls the whole layout instead.
            getLayoutParams().height = height;
            setVisibility(VISIBLE);
            requestLayout();
        }
    }
}
