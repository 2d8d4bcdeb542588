/*
 * Builds a bare spinner dialog: the constructor removes the title, makes the window background
 * transparent and turns off the dim behind it.
 */
package com.student.jiaoyuxue.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * 加载中的对话框：透明背景、不变暗，只显示一个转圈的进度条。
 */
public class FastLoadDialog extends Dialog {

    public FastLoadDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
