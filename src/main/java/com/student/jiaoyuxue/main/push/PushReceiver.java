/*
 * Broadcast receiver for JPush intents. On every broadcast it stores the registration id in app
 * preferences and logs all the intent's extras as JSON, then branches on the action. A received
 * notification goes to OnReceiverMessage, which only reads fields from the bundle. An opened
 * notification launches MainActivity.
 */
package com.student.jiaoyuxue.main.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.util.LeftLogger;
import com.mivotec.left.zapp.util.LeftPreference;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;

import java.util.Set;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();//获取推送消息数据
        // When the extra is absent, getString returns null and that null is what gets stored.
        LeftPreference.addCustomAppProfile("EXTRA_REGISTRATION_ID", bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        //获取当前推送消息的Json明细
        Set<String> keys = bundle.keySet();
        JSONObject jsonObject = new JSONObject();
        // Copies every extra into a fastjson object, used only for the log line below.
        for (String key : keys) {
            jsonObject.put(key, bundle.get(key));
        }
        LeftLogger.json(PushReceiver.class.getSimpleName(), jsonObject.toJSONString());

        //获取当前消息的Action
        String action = intent.getAction();

        // Any other action is logged but otherwise ignored.
        if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            //接收到推送消息
            OnReceiverMessage(bundle);

        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            //打开通知栏消息
            onOpenNotification(context, bundle);

        }
    }

    /**
     * 当前通知栏推送消息处理
     */
    private void OnReceiverMessage(Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.MSG_ID");
        int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

        String title_fengge = bundle.getString("cn.jpush.android.MESSAGE");
        String PushExtra = bundle.getString("cn.jpush.android.EXTRA");

        String alert = bundle.getString("cn.jpush.android.ALERT");
    }


    /**
     * 当前通知栏 被点击后处理
     */
    private void onOpenNotification(Context context, Bundle bundle) {

        String push_intent = bundle.getString("cn.jpush.android.EXTRA");
        Bundle b = new Bundle();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(b);
        // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP closes
        // activities above an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ContextCompat.startActivity(context, intent, null);
    }

}
