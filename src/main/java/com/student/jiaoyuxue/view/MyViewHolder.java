package com.student.jiaoyuxue.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Myadapter 的 ViewHolder：按 id 缓存一行里的子 View。
 */
public class MyViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    public MyViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 给TextView设置文本
     */
    public MyViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
