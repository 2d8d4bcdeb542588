/*
 * Shows a three-second countdown on the skip label and then moves on. Both the countdown's finish
 * and a tap on the label call goNext, which opens the guide screen on the first launch and stores
 * the flag, and opens the main screen on later launches, then finishes this activity.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotec.left.zapp.util.LeftPreference;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

/**
 * 启动页：倒计时 3 秒（点“跳过”立即结束），第一次启动进引导页，以后进首页。
 */
public class SplashActivity extends BaseActivity {
    /**
     * 为 true 表示第一次启动已经走过引导页
     */
    private static final String FIRST_START = "isFirstStart";

    @BindView(R.id.tv_splash_time_count)
    TextView tvSplashTimeCount;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unBinder = ButterKnife.bind(this);
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 2995 ms gives (2995 + 999) / 1000
                // = 3, so the label starts at 3s instead of 2s.
                tvSplashTimeCount.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                goNext();
            }
        };
        timer.start();
    }

    @OnClick(R.id.tv_splash_time_count)
    void onViewClicked(View view) {
        // Cancelled before goNext so onFinish cannot start the next screen again.
        timer.cancel();
        goNext();
    }

    private void goNext() {
        // Once a first call has finished the activity this is true, so a call from the other path
        // starts nothing.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        if (LeftPreference.getAppFlag(FIRST_START)) {
            intent.setClass(this, MainActivity.class);
        } else {
            LeftPreference.setAppFlag(FIRST_START, true);
            intent.setClass(this, GuidActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish never fires on a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
