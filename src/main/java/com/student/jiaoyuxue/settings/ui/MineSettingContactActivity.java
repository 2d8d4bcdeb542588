/*
 * Screen whose only active control is tv_title_left, which finishes it. onCreate sets the layout
 * and binds views before the empty init steps run.
 */
package com.student.jiaoyuxue.settings.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

/**
 *  联系客服
 */
public class MineSettingContactActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_setting_help_contact);
        unBinder=ButterKnife.bind(this);
        initBaseView();
        initData();
    }


    private void initBaseView() {

    }

    private void initData() {
    }

    /**
     * Only tv_title_left is bound, so the switch has just that one case.
     */
    @OnClick(R.id.tv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
