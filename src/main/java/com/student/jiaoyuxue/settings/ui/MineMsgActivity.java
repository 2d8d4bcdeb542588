/*
 * Hosts a conversation-list fragment in fl_conversationlist. The fragment is pointed at the list
 * through a URI built from this app's package name and draws its rows with
 * ConversationListAdapterEx. The title's left label closes the screen.
 */
package com.student.jiaoyuxue.settings.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 我的消息：融云的会话列表（单聊），点一个会话进入 ChatActivity
 */
public class MineMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        unBinder = ButterKnife.bind(this);
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter("private", "false") // 单聊会话不聚合
                .build();
        fragment.setUri(uri);
        fragment.setAdapter(new ConversationListAdapterEx(this));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_conversationlist, fragment).commit();
    }

    @OnClick(R.id.tv_title_left)
    public void onViewClicked(View view) {
        // Only the left title label is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
