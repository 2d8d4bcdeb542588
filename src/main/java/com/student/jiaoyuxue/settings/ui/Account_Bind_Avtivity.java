/*
 * Account and binding screen. The left title view closes it, and the rl_xiugai row opens
 * ChangePhoneActivity.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

/**
 * 账户与绑定
 */
public class Account_Bind_Avtivity extends BaseActivity {


    @BindView(R.id.rl_xiugai)
    public RelativeLayout rl_xiugai;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account__bind__avtivity);
        unBinder= ButterKnife.bind(this);
        mContext=this;
    }

    /**
     * One handler serves both views and tells them apart by view id; any other id does nothing.
     */
    @OnClick({R.id.tv_title_left, R.id.rl_xiugai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                Account_Bind_Avtivity.this.finish();
                break;
            case R.id.rl_xiugai:
                // Built with mContext, which onCreate sets to this activity; this screen stays
                // open underneath the new one.
                Intent intent=new Intent();
                intent.setClass(mContext,ChangePhoneActivity.class);
                startActivity(intent);
                break;
        }
    }
}
