/*
 * Shows the activity_set_pay_adress_ layout with a title view; a tap on that title closes the
 * screen, and no other input is handled.
 */
package com.student.jiaoyuxue.settings.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.view.TitleView;

/**
 * function: 设置支付地址的界面
 */
public class SetPayAdress_Activity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_adress_);
        unBinder = ButterKnife.bind(this);
        mContext = this;
    }


    /**
     * The binding routes only the title view here, so the switch has a single case.
     */
    @OnClick(R.id.tv_base_title)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title://关闭界面的点击事件
                finish();
                break;
        }
    }
}
