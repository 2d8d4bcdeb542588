/*
 * Base list adapter that inflates one item layout per row, keeps a ZhyViewHolder in each row
 * view's tag, and leaves filling the row to a subclass's convert. With single-row refresh turned
 * on in the constructor, getView records which holder is showing each position.
 * notifyDataSetChanged(int) then reruns convert on just that holder instead of redrawing the whole
 * list. The data list is kept by reference, so changes made through cleanList or by the caller
 * appear after the next refresh.
 */
package com.student.jiaoyuxue.selectimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类描述：图片选择器公共Adapter
 */

public abstract class ZhyCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected LayoutInflater mInflater;
    /**
     * Fixed in the constructor; notifyDataSetChanged(int) and notifyDataSetChangedAll need it
     * true.
     */
    private boolean mIsSingleRefresh = false;
    /**
     * Maps a position to the holder currently bound to it, plus that position; it is only filled
     * while single refresh is on.
     */
    private Map<Integer, ZhyViewHolderBean> mViewHolderMap = new HashMap<>();

    /*
     主要时候通过cleanList方法，清空数据，重新赋值
     */
    public void cleanList() {
        // Empties the caller's own list, since the adapter keeps no copy; the list view is not
        // told until a refresh.
        mDatas.clear();
    }

    public ZhyCommonAdapter(Context context, List<T> mDatas,
                            int itemLayoutId) {
        // Single-row refresh is off with this constructor.
        this(context, mDatas, itemLayoutId, false);
    }

    public ZhyCommonAdapter(Context context, List<T> mDatas,
                            int itemLayoutId, boolean isSingleRefresh) {
        mIsSingleRefresh = isSingleRefresh;
        mContext = context;
        try {
            // An inflater failure is swallowed, leaving mInflater null; getView inflates through
            // its own LayoutInflater.from call instead.
            mInflater = LayoutInflater.from(mContext);
        } catch (Exception e) {
        }
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;

    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void notifyDataSetChangedAll() {
        // Reruns convert for each position that currently has a holder and skips the rest. When
        // single refresh is off, it throws on the first index; an empty list does nothing.
        for (int i = 0; i < mDatas.size(); i++) {
            notifyDataSetChanged(i);
        }
    }

    public void notifyDataSetChanged(int position) {
        if (mIsSingleRefresh == true) {
            // Only a position that getView shows now has a holder in the map; the list as a whole
            // is not refreshed.
            if (mViewHolderMap.get(position) == null) {
                return;
            }
            // Uses the position stored in the bean, which equals the key because getView puts each
            // bean under its own position.
            convert(
                    mViewHolderMap.get(position).getViewHolder(),
                    getItem(mViewHolderMap
                            .get(position).getPosition()),
                    mViewHolderMap.get(position)
                            .getPosition()
            );
        } else {
            // Calling this without enabling single refresh in the constructor is treated as a
            // programming error.
            throw new RuntimeException("请在构造方法中先设置开启单行刷新");
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhyViewHolder holder = null;
        if (convertView == null) {
            // A new row view gets its holder stored as its tag; recycled rows read it back below.
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = new ZhyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZhyViewHolder) convertView.getTag();
        }
        if (mIsSingleRefresh == true) {
            // Remember the holder now showing this position for a later single-row refresh; a
            // recycled holder no longer stands for the position it showed before.
            for (Iterator<ZhyViewHolderBean> it = mViewHolderMap.values().iterator(); it.hasNext(); ) {
                if (it.next().getViewHolder() == holder) {
                    // For example, if the holder that showed position 3 now shows position 12, the
                    // entry under key 3 is dropped and key 12 is added below.
                    it.remove();
                }
            }
            mViewHolderMap.put(position, new ZhyViewHolderBean(holder, position));
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(ZhyViewHolder holder, T t, int position);
}
