/*
 * Sharing screen with three controls. A share button sends an invitation through UmengAction, the
 * title's right text opens MySharedList_Activity, and the left title control closes the screen.
 * initBaseView sets the right title text and needs the views bound, so it must run after
 * ButterKnife.bind.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.Tools.UmengAction;

public class MineShareSiteActivity extends BaseActivity {
    @BindView(R.id.btn_shrae)
    AppCompatImageView btnShrae;
    @BindView(R.id.gongxiaong)
    AppCompatImageView gongxiaong;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_shared_site);
        unBinder=ButterKnife.bind(this);
        initBaseView();
        initData();
    }


    private void initBaseView() {
        // Fills the right title text; binding has already run, so the field is set.
        tv_title_right.setText("已共享列表");
    }

    private void initData() {
    }

    @OnClick({R.id.btn_shrae, R.id.tv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_shrae:
                // The share link embeds the Login_ID read from SpUtils as its id parameter, so
                // each user's invitation carries their own id. The title, text and icon link are
                // fixed.
                String loginId = SpUtils.getString(mContext,"Login_ID");
                UmengAction.getUmengAction().share(this,"示例学堂","您的好友邀请您一起使用示例学堂","http://www.share-site.example/home/share/share?id="+loginId+"&type=2&from=singlemessage","http://www.share-site.example/icon.png");
                break;
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                intent=new Intent();
                intent.setClass(mContext,MySharedList_Activity.class);
                startActivity(intent);
                break;
        }
    }
}
