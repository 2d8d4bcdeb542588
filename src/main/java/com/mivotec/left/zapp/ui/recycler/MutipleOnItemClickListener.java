package com.mivotec.left.zapp.ui.recycler;

import android.view.View;

/**
 * 实现子接口的监听，因为进行了划分，所以能监听到item
 */

public interface MutipleOnItemClickListener {
    //点击item项触发的动作
    void onMutipleItemClick(int spanPosition);
    //点击item子项里面的按钮触发的动作
    void onMutipleItemClick(View view, int spanPosition,int childPosition);
    //点击item整条触发的动作
    void onMutipleItemClick(View view,int spanPosition);
}
