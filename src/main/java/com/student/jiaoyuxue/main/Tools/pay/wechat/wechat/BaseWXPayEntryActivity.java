/*
 * Base for the activity that receives WeChat SDK responses, turning a pay response into a subclass
 * callback plus a broadcast. onResp first adds this activity to the shared WXObserverManager.
 * Then, only for responses of type 5, it maps errCode -2, -1 and 0 to onPayCancel, onPayFail and
 * onPaySuccess, and notifies every observer with the same code as a string. Because the activity
 * adds itself before notifying, it also receives its own status through observerUpData. Any other
 * type or code triggers nothing.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 支付的Entry类必须是一个Activity
 * 因此 我们可以继承BaseWXPayEntryActivity 此类 去接收类型是5的回调
 */

public abstract class BaseWXPayEntryActivity extends BaseWXActivity implements WXObserverListener {

    private static final int WX_PAY_FAIL = -1;//支付失败
    private static final int WX_PAY_SUCCESS = 0;//支付成功
    private static final int WX_PAY_CANCEL = -2;//取消支付

    @Override
    public void onResp(BaseResp resp) {
        //注册观察者接口
        WXObserverManager.getInstance().add(this);

        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case WX_PAY_CANCEL:
                    onPayCancel();
                    WXObserverManager.getInstance().notifyObserver("-2");
                    break;
                case WX_PAY_FAIL:
                    onPayFail();
                    WXObserverManager.getInstance().notifyObserver("-1");
                    break;
                case WX_PAY_SUCCESS:
                    onPaySuccess();
                    WXObserverManager.getInstance().notifyObserver("0");
                    break;
            }
        }

    }

    protected abstract void onPaySuccess();

    protected abstract void onPayFail();

    protected abstract void onPayCancel();
}
