/*
 * Returns the platform status bar height in pixels, or 0 if that resource cannot be found.
 */
package com.student.jiaoyuxue.common.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier gives 0 for an unknown name, and the guard then skips the read.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
