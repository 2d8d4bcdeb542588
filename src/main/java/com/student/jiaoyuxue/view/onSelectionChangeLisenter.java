package com.student.jiaoyuxue.view;

/**
 * XuListView 中间一行变化时的回调，position 是 adapter 里的位置。
 */
public interface onSelectionChangeLisenter {
    void onSelectionChange(int position);
}
