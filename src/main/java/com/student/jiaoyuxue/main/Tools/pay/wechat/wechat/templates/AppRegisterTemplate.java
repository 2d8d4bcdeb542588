/*
 * Broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is ignored.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegisterTemplate extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
