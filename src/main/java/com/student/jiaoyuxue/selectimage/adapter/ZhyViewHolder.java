/*
 * Holds one list row's view and caches child lookups by id, so repeated binding skips
 * findViewById. Each setter looks up a child with getView, casts it to the needed widget and
 * applies one value; most return the holder for chaining.
 */
package com.student.jiaoyuxue.selectimage.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类描述：Adapter的ViewHolder封装类
 */

public class ZhyViewHolder {
    /**
     * Child views by resource id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;

    private View mConvertView;

    protected ZhyViewHolder(View itemView) {
        mViews = new SparseArray<>();
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null lookup result is stored too, so an id that is not found is searched again on
            // each call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 给TextView设置文本
     */
    public View setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return view;
    }

    /**
     * 给TextView设置字体颜色
     *
     * @return ZhyViewHolder
     */
    public ZhyViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 给ImageView设置资源
     *
     * @return ZhyViewHolder
     */
    public ZhyViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Works on any View, so no widget cast is involved; visibility takes View.VISIBLE, INVISIBLE
     * or GONE.
     */
    public ZhyViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 给ImageView设置图片
     *
     * @return ZhyViewHolder
     */
    public ZhyViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 给TextView设置背景颜色
     *
     * @return ZhyViewHolder
     */
    public ZhyViewHolder setBackColor(int viewId, int color, int background) {
        TextView view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

}
