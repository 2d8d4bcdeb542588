/*
 * Help menu screen: three rows each open another screen, and the title's left control closes this
 * one. onCreate sets the layout, binds the views, and stores the activity in mContext before any
 * click can use it. The two init methods are empty.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

/**
 *  帮助设置
 */
public class MineSettingHelpActivity extends BaseActivity {
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_settings_help);
        unBinder=ButterKnife.bind(this);
        mContext=this;
        initBaseView();
        initData();
    }


    private void initBaseView() {

    }

    private void initData() {
    }

    /**
     * All four ids route here; none is stored as a field, and each is used only for clicks.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_setting_help_issue, R.id.tv_mine_setting_help_feedback, R.id.tv_mine_setting_help_service})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_setting_help_issue:
                intent=new Intent();
                // The type extra is put as the String "1", so reading it with getIntExtra would
                // return the default value instead.
                intent.putExtra("type", "1");
                intent.setClass(mContext,DetailH5Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_setting_help_feedback:
                intent=new Intent();
                intent.setClass(mContext,FeedBack_Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_setting_help_service:
                intent=new Intent();
                intent.setClass(mContext,ContactService_Activity.class);
                startActivity(intent);
                break;
        }
    }
}
