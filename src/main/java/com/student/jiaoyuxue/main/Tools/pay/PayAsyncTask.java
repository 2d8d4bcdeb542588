/*
 * Runs one Alipay payment, started by execute with the signed order string. doInBackground calls
 * PayTask.payV2 off the main thread and returns only resultStatus. onPostExecute then runs on the
 * main thread, stops LeftLoader and calls at most one listener method for that status.
 */
package com.student.jiaoyuxue.main.Tools.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.mivotec.left.zapp.ui.LeftLoader;

import java.util.Map;

/**
 * 支付宝支付: 在后台线程调起支付宝SDK, 按resultStatus回调结果
 */
public class PayAsyncTask extends AsyncTask<String, Void, String> {

    private final Activity ACTIVITY;
    private final IAlPayResultListener LISTENER;

    //订单支付成功
    private static final String AL_PAY_STATUS_SUCCESS = "9000";
    //订单处理中
    private static final String AL_PAY_STATUS_PAYING = "8000";
    //用户取消
    private static final String AL_PAY_STATUS_CANCEL = "6001";
    //网络连接出错
    private static final String AL_PAY_STATUS_CONNECT_ERROR = "6002";

    public PayAsyncTask(Activity activity, IAlPayResultListener listener) {
        this.ACTIVITY = activity;
        this.LISTENER = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        // The signed order string must be the first argument; execute() with no arguments throws
        // here.
        final String alPaySign = params[0];
        final PayTask payTask = new PayTask(ACTIVITY);
        final Map<String, String> result = payTask.payV2(alPaySign, true);
        // A null map yields a null status, which matches no constant and so reaches onPayFail.
        return result == null ? null : result.get("resultStatus");
    }

    /**
     * Anything but the statuses below, 4000 included, is a failed payment.
     */
    @Override
    protected void onPostExecute(String resultStatus) {
        super.onPostExecute(resultStatus);
        // This runs before the listener check, so loading stops even when no listener was given.
        LeftLoader.stopLoading();
        if (LISTENER == null) {
            return;
        }
        // Calling equals on the constants keeps a null status from throwing.
        if (AL_PAY_STATUS_SUCCESS.equals(resultStatus)) {
            LISTENER.onPaySuccess();
        } else if (AL_PAY_STATUS_PAYING.equals(resultStatus)) {
            LISTENER.onPaying();
        } else if (AL_PAY_STATUS_CANCEL.equals(resultStatus)) {
            LISTENER.onPayCancel();
        } else if (AL_PAY_STATUS_CONNECT_ERROR.equals(resultStatus)) {
            LISTENER.onPayConnectError();
        } else {
            LISTENER.onPayFail();
        }
    }
}
