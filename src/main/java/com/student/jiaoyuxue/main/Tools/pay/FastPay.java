/*
 * Starts payments for the logged-in user through one of two flows. Each pay method reads the user
 * id and token saved under "Login_ID" and "TOKEN", then posts them to the server with a paytype
 * and either an order id or a money amount. In the success callback it reads the JSON "result"
 * object. For paytype "1" the server's info string goes to PayAsyncTask. For paytype "2" the
 * signed fields become a WeChat PayReq. Instances are built with create and the chained setters.
 */
package com.student.jiaoyuxue.main.Tools.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LeftLoader;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.LatteWeChat;
import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates.IWeChatResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

public class FastPay {

    private IAlPayResultListener mIAlPayResultListener = null;
    private IWeChatResultListener mIWeChatResultListener = null;
    private Activity mActivity = null;
    private AlertDialog mDialog = null;
    private int mOrderID = -1;
    private String token;
    private String token1;
    private String userId;
    private String userid;

    public FastPay(Activity activity) {
        this.mActivity = activity;
    }

    public static FastPay create(Activity activity) {
        return new FastPay(activity);
    }

    /**
     * The listener is read only when a paytype "1" response arrives, then handed to PayAsyncTask.
     * It may be set after the call as long as that happens before the reply; if it is never set,
     * null is passed.
     */
    public FastPay setPayResultListener(IAlPayResultListener listener) {
        this.mIAlPayResultListener = listener;
        return this;
    }

    public FastPay setWechtPayResultListener(IWeChatResultListener listener) {
        this.mIWeChatResultListener = listener;
        return this;
    }

    public FastPay setOrderId(int orderId) {
        this.mOrderID = orderId;
        return this;
    }

    @SuppressWarnings("all")
    public void alPay(String id) {
        // Credentials are read from shared preferences again on each call, so a later login is
        // picked up without building a new FastPay.
        userId = SpUtils.getString(mActivity, "Login_ID");
        token1 = SpUtils.getString(mActivity, "TOKEN");

        // paytype "1" selects the flow whose reply carries a single info string, and "id" names
        // the order being paid.
        RestClient.builder()
                .url("/home/pay/payinfo")
                .params("userid", userId)
                .params("token", token1)
                .params("paytype", "1")
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject responseJson = JSON.parseObject(response);
                        // getJSONObject returns null when the reply has no "result" key; the next
                        // line then throws inside the callback and no payment starts.
                        JSONObject result = responseJson.getJSONObject("result");

                        String info = result.getString("info");

                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // instead of queueing behind them on the default serial executor; info is
                        // its only argument.
                        new PayAsyncTask(mActivity, mIAlPayResultListener)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info);
                    }
                })
                .buid()
                .post();
    }

    /**
     * Same flow as alPay, but it posts to studentpayfor with an amount in "money" instead of an
     * order id.
     */
    @SuppressWarnings("all")
    public void MoneyalPay(String money) {
        userId = SpUtils.getString(mActivity, "Login_ID");
        token1 = SpUtils.getString(mActivity, "TOKEN");

        RestClient.builder()
                .url("/home/pay/studentpayfor")
                .params("userid", userId)
                .params("token", token1)
                .params("paytype", "1")
                .params("money", money)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject responseJson = JSON.parseObject(response);
                        JSONObject result = responseJson.getJSONObject("result");

                        String info = result.getString("info");

                        new PayAsyncTask(mActivity, mIAlPayResultListener)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info);
                    }
                })
                .buid()
                .post();
    }

    /**
     * Pays an order through the WeChat SDK. The app is registered first, then the server's signed
     * prepay data becomes a PayReq sent to WeChat. The outcome does not come back here but to the
     * SDK's pay entry activity, through BaseWXPayEntryActivity.onResp.
     */
    @SuppressWarnings("all")
    public void weChatPay(String id) {
        userId = SpUtils.getString(mActivity, "Login_ID");
        token1 = SpUtils.getString(mActivity, "TOKEN");
        LeftLoader.stopLoading();
        // Sets the static Tools.context to this activity, and it stays set after this call
        // returns.
        Tools.context=mActivity;
        final IWXAPI wxapi = LatteWeChat.getInstance()
                .getWXAPI();
        final String appId = Left.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        // registerApp runs before the request, so the SDK already knows the app id when sendReq is
        // called in the callback.
        wxapi.registerApp(appId);

        RestClient.builder()
                .url("/home/pay/payinfo")
                .params("userid", userId)
                .params("token", token1)
                .params("paytype", "2")
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject responseJson = JSON.parseObject(response);
                        JSONObject result = responseJson.getJSONObject("result");

                        final String prepayId = result.getString("prepayid");
                        final String partnerid = result.getString("partnerid");
                        final String pakage = result.getString("package");
                        final String timestamp = result.getString("timestamp");
                        final String noncestr = result.getString("noncestr");
                        final String sign = result.getString("sign");

                        // The server signs these fields, so each one is copied unchanged. appId is
                        // the only value taken from local configuration, and it must match the one
                        // the server signed with.
                        final PayReq payReq = new PayReq();
                        payReq.appId = appId;
                        payReq.prepayId = prepayId;
                        payReq.partnerId = partnerid;
                        payReq.packageValue = pakage;
                        payReq.timeStamp = timestamp;
                        payReq.nonceStr = noncestr;
                        payReq.sign = sign;
                        // sendReq only hands the request to WeChat; the result arrives later as a
                        // BaseResp of type 5.
                        wxapi.sendReq(payReq);

                    }

                })
                .buid()
                .post();
    }

    /**
     * Amount-based twin of weChatPay: same SDK setup and PayReq building, but it posts "money" to
     * studentpayfor.
     */
    @SuppressWarnings("all")
    public void MonenyweChatPay(String money) {
        userId = SpUtils.getString(mActivity, "Login_ID");
        token1 = SpUtils.getString(mActivity, "TOKEN");
        LeftLoader.stopLoading();
        Tools.context=mActivity;
        final IWXAPI wxapi = LatteWeChat.getInstance()
                .getWXAPI();
        final String appId = Left.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        wxapi.registerApp(appId);

        // These are the same four form fields the other methods send, gathered in a map and passed
        // in a single params call.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("token", token1);
        params.put("paytype", "2");
        params.put("money", money);


        RestClient.builder()
                .url("/home/pay/studentpayfor")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject responseJson = JSON.parseObject(response);
                        JSONObject result = responseJson.getJSONObject("result");
                        final String prepayId = result.getString("prepayid");
                        final String partnerid = result.getString("partnerid");
                        final String pakage = result.getString("package");
                        final String timestamp = result.getString("timestamp");
                        final String noncestr = result.getString("noncestr");
                        final String sign = result.getString("sign");

                        final PayReq payReq = new PayReq();
                        payReq.appId = appId;
                        payReq.prepayId = prepayId;
                        payReq.partnerId = partnerid;
                        payReq.packageValue = pakage;
                        payReq.timeStamp = timestamp;
                        payReq.nonceStr = noncestr;
                        payReq.sign = sign;
                        wxapi.sendReq(payReq);

                    }

                })
                .buid()
                .post();
    }
}
