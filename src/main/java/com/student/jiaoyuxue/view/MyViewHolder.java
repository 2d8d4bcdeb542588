package com.student.jiaoyuxue.view;

import android.view.View;

import com.student.jiaoyuxue.selectimage.adapter.ZhyViewHolder;

/**
 * Myadapter 的 ViewHolder：按 id 缓存一行里的子 View，与相册适配器的 ZhyViewHolder 相同。
 */
public class MyViewHolder extends ZhyViewHolder {

    public MyViewHolder(View convertView) {
        super(convertView);
    }
}
