/*
 * Shows the help contact screen with two rows. One row opens an email chooser for a message
 * addressed to the support mailbox with a fixed subject. The other row passes the service number
 * and this activity to SimState.isSimExist. Clicks reach onViewClicked through ButterKnife and are
 * dispatched on the view ID, and the back title finishes the activity.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.view.SimState;

public class ContactService_Activity extends BaseActivity {
    @BindView(R.id.rl_mine_wallet)
    public RelativeLayout rl_mine_wallet;
    @BindView(R.id.rl_mine_wallet1)
    public RelativeLayout rl_mine_wallet1;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_setting_help_contact);
        unBinder = ButterKnife.bind(this);
        mContext = this;
    }

    @OnClick({R.id.tv_title_left, R.id.rl_mine_wallet, R.id.rl_mine_wallet1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.rl_mine_wallet:
                String address = "support@service.example";
                // Splitting on ";" lets one string list several recipients; with a single address
                // the array holds just that entry.
                String[] addressees = address.split(";");
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type makes the chooser offer email apps; the same recipients
                // go into both To and CC.
                intent.setType("message/rfc822"); // 设置邮件格式
                intent.putExtra(Intent.EXTRA_EMAIL, addressees);

                // 抄送人
                intent.putExtra(Intent.EXTRA_CC, addressees);
                // 主题
                intent.putExtra(Intent.EXTRA_SUBJECT, "咨询客服");
                // 正文
                intent.putExtra(Intent.EXTRA_TEXT, "");

                // 调用系统的邮件系统
                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                break;
            case R.id.rl_mine_wallet1:
                // The service number is handed to SimState.isSimExist together with this activity
                // as its context.
                SimState.isSimExist(mContext, "010-55501234");
                break;
        }
    }
}
