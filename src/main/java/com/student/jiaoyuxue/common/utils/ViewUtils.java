/*
 * Holds two independent view helpers. One tells whether a touch falls outside a focused EditText,
 * so the caller can hide the soft keyboard. The other narrows TabLayout indicators by giving each
 * tab an equal width and side margins.
 */
package com.student.jiaoyuxue.common.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * 点击位置不在当前获得焦点的输入框内时返回true(需要隐藏软键盘)
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A null view or any non-EditText view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Window coordinates are compared with the event's x and y, and the bounds are strict:
            // with left 10 and width 100, a touch at x 110 counts as outside and returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 设置每个tab的左右边距, 使指示器变窄
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout llTab;
        try {
            // Reads TabLayout's private strip field; if it is absent, the stack trace is printed
            // and no tab is changed.
            Field tabStrip = TabLayout.class.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Converts dip to px with the system density and truncates: 10dip at density 2.75 gives
        // 27px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip equally among the tabs, and the margins then
            // narrow each tab inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
