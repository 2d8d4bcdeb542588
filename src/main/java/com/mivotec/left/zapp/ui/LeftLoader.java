/*
 * Shows untitled, non-cancelable spinner dialogs on a transparent window and tracks them in one
 * static list. A single stopLoading closes every loader opened since the last stop.
 */
package com.mivotec.left.zapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * 加载对话框, 所有显示中的对话框由stopLoading一起关闭
 */
public class LeftLoader {

    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    /**
     * Every style is drawn as a plain ProgressBar.
     */
    public static void showLoading(Context context, LoaderStyle style) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Because it is not cancelable, back does not hide it; only stopLoading closes it.
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        // Clearing drops the references, so the list no longer holds closed dialogs or their
        // contexts.
        LOADERS.clear();
    }
}
