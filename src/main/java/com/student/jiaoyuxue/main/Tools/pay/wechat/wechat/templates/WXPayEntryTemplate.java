/*
 * Handles each WeChat pay outcome in one of three overrides of BaseWXPayEntryActivity. Each
 * override shows a toast, posts a status string to WXObserverManager's observers, then closes
 * without animation.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates;

import android.widget.Toast;

import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverManager;
import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.BaseWXPayEntryActivity;

/**
 * 微信支付回调的模板: 提示结果, 交给支付页面所听的 pay.wechat.WXObserverManager, 然后关闭
 */
public class WXPayEntryTemplate extends BaseWXPayEntryActivity {

    @Override
    protected void onPaySuccess() {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        // These are the status strings sent to observers: "0" for success, "-1" for failure and
        // "-2" for cancel.
        WXObserverManager.getInstance().notifyObserver("0");
        // Observers are notified before finish, so they receive the status while this activity is
        // still open.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPayFail() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        WXObserverManager.getInstance().notifyObserver("-1");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPayCancel() {
        Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
        WXObserverManager.getInstance().notifyObserver("-2");
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The result is already handled in the three methods above.
     */
    @Override
    public void observerUpData(String status) {
    }
}
