/*
 * Shows the given text as a short Toast on the given Context.
 */
package com.student.jiaoyuxue.common.utils;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showTextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
