/*
 * Immutable pair of a ZhyViewHolder and an int position, set once in the constructor and
 * afterwards only read through the two getters.
 */
package com.student.jiaoyuxue.selectimage.adapter;

/**
 * 单行刷新时记下的一行：它的 ViewHolder 和位置
 */
public class ZhyViewHolderBean {
    private ZhyViewHolder viewHolder;
    private int position;

    public ZhyViewHolderBean(ZhyViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    public ZhyViewHolder getViewHolder() {
        return viewHolder;
    }

    public int getPosition() {
        return position;
    }
}
