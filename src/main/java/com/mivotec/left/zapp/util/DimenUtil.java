/*
 * Reports the current display's width and height in pixels, read from the display metrics of the
 * application context obtained through Left.
 */
package com.mivotec.left.zapp.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.mivotec.left.zapp.app.Left;

/**
 * 屏幕尺寸
 *
 */

public class DimenUtil {

    public static int getScreenWidth() {
        final Resources resources = Left.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        // The width follows the current orientation, so it changes when the device rotates.
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        final Resources resources = Left.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }
}
