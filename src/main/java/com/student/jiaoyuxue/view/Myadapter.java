/*
 * Base list adapter: getView inflates or reuses a row, keeps a MyViewHolder in the row's tag, and
 * hands the holder and item to the subclass's convert. Counts and items come straight from the
 * caller's list, which must not be null.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 Adapter：子类在 convert 里填充一行。
 * 保存的是调用者传入的 list 本身，调用者改了 list 再 notifyDataSetChanged 即可。
 */
public abstract class Myadapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public Myadapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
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
        // The id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Recycled rows still show an earlier item, so convert must set every child it uses each
        // time.
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(MyViewHolder holder, T item, int position);
}
