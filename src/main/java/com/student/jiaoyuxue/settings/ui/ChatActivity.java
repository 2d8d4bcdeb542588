/*
 * Shows the conversation screen from activityt_message and turns on RongIM's new-message and
 * unread-count indicators. It also reads the targetId query parameter from the data URI of the
 * launching intent.
 */
package com.student.jiaoyuxue.settings.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.student.jiaoyuxue.R;

import io.rong.imkit.RongIM;

public class ChatActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityt_message);
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
        ButterKnife.bind(this);
        // 设置新消息通知
        RongIM.getInstance().enableNewComingMessageIcon(true);//消息提醒，true表示开启，false表示不开启
        // 设置未读消息数
        RongIM.getInstance().enableUnreadMessageIcon(true);//未读消息数，true表示开启，false表示不开启
        // The launching intent must carry a data URI; if it has none, getData returns null and the
        // next line cannot read the parameter.
        Uri uri = getIntent().getData();
        String mTargetId = uri.getQueryParameter("targetId");
    }




}
