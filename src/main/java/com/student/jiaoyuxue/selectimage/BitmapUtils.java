/*
 * Both methods fill a fresh DisplayMetrics from the activity's default display and return one
 * dimension of it in pixels, width or height.
 */
package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具（单位 px）
 */
public class BitmapUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
