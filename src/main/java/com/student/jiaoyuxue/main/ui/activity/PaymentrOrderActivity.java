/*
 * Shows an order's price and lets the user pay it by Alipay, WeChat or account balance. onCreate
 * registers with WXObserverManager and onDestroy unregisters, so WeChat results reach
 * observerUpData while the screen lives. initView posts the order id to course_info to fill in the
 * price. Clicking a payment check box updates the others and recomputes zhifufangshi, and pay()
 * dispatches on that code. Each success path opens MineOrderActivity with a payStatus extra and
 * closes this screen.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.Tools.pay.FastPay;
import com.student.jiaoyuxue.main.Tools.pay.IAlPayResultListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverManager;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.view.TitleView;

public class PaymentrOrderActivity extends BaseActivity implements IAlPayResultListener, WXObserverListener {

    @BindView(R.id.tv_base_title)
    TitleView tvBaseTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.cheke_zhifubao)
    CheckBox chekeZhifubao;
    @BindView(R.id.cheke_wexing)
    CheckBox chekeWexing;
    @BindView(R.id.btn_pay)
    ImageView btnPay;
    @BindView(R.id.check_yinlian)
    CheckBox check_yinlian;
    @BindView(R.id.check_yu_e)
    CheckBox checkYuE;
    /**
     * Order id from the launching intent's orderID extra; it is sent to course_info and on every
     * payment path.
     */
    private String orderID = "";
    /**
     * Payment code from selectorSelectAccount: "1" WeChat, "2" Alipay, "3" balance, "4" for
     * check_yinlian, or empty. It stays empty until a box is clicked, so pay() does nothing before
     * a choice.
     */
    String zhifufangshi = "";

    /**
     * Price string from the order info reply; it is only displayed in tvPayPrice here.
     */
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set so the WeChat result handler in observerUpData is in
        // place; removed again in onDestroy.
        WXObserverManager.getInstance().add(this);
        orderID = getIntent().getStringExtra("orderID");
        setContentView(R.layout.activity_paymentr_order);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.tv_base_title, R.id.btn_pay, R.id.check_yinlian, R.id.check_yu_e, R.id.cheke_wexing, R.id.cheke_zhifubao, R.id.cc_msg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the other three boxes are cleared here. check_yinlian keeps whatever state the
            // click gave it, so a second click can leave no box checked and the code empty.
            case R.id.check_yinlian:
                chekeZhifubao.setChecked(false);
                chekeWexing.setChecked(false);
                checkYuE.setChecked(false);
                zhifufangshi = selectorSelectAccount();
                break;
            case R.id.check_yu_e:    //余额 3
                chekeZhifubao.setChecked(false);
                chekeWexing.setChecked(false);
                checkYuE.setChecked(true);
                zhifufangshi = selectorSelectAccount();
                break;
            case R.id.cheke_wexing:  //微信1
                chekeZhifubao.setChecked(false);
                chekeWexing.setChecked(true);
                checkYuE.setChecked(false);
                zhifufangshi = selectorSelectAccount();
                break;
            case R.id.cheke_zhifubao://支付宝2
                chekeZhifubao.setChecked(true);
                chekeWexing.setChecked(false);
                checkYuE.setChecked(false);
                zhifufangshi = selectorSelectAccount();
                break;
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
            default:
                break;
        }
    }

    private void initView() {
        String userid = SpUtils.getString(mContext, "Login_ID");
        String token = SpUtils.getString(mContext, "TOKEN");

        RestClient.builder()
                .url("/home/student/course_info")
                .params("userid", userid)
                .params("token", token)
                .params("id", orderID)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The price shown is the raw "money" string from result.info. A reply
                        // without it, such as an expired token's, leaves the price text as it is.
                        JSONObject result = JSON.parseObject(response).getJSONObject("result");
                        if (result == null || result.getJSONObject("info") == null) return;
                        JSONObject jsonObject = result.getJSONObject("info");
                        money = jsonObject.getString("money");
                        tvPayPrice.setText(money);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })
                .buid()
                .post();
    }


    /**
     * Checks the boxes in a fixed order, so when several are checked the earliest wins: with
     * check_yinlian and cheke_wexing both checked it returns "1". It returns empty when none is
     * checked.
     */
    private String selectorSelectAccount() {
        if (chekeWexing.isChecked()) {
            return "1";
        }
        if (chekeZhifubao.isChecked()) {
            return "2";
        }

        if (checkYuE.isChecked()) {
            return "3";
        }

        if (check_yinlian.isChecked()) {
            return "4";
        }
        return "";
    }

    //支付
    private void pay() {
        // Only codes "1", "2" and "3" start a payment; "4" and empty fall through with no request
        // and no message.
        FastPay pay = new FastPay(this);
        if (zhifufangshi.equals("2")) {   //支付宝支付
            pay.alPay(String.valueOf(orderID));
            // This activity becomes the receiver for the IAlPayResultListener callbacks below.
            pay.setPayResultListener(this);
        } else if (zhifufangshi.equals("1")) {

            // No listener is set on this path; WeChat outcomes are handled in observerUpData, the
            // WXObserverListener registered in onCreate.
            pay.weChatPay(String.valueOf(orderID));
        } else if (zhifufangshi.equals("3")) {
            String userid = SpUtils.getString(mContext, "Login_ID");
            String token = SpUtils.getString(mContext, "TOKEN");

            // The balance choice, code "3", is sent to the server as paytype "4".
            RestClient//余额支付
                    .builder()
                    .url("/home/pay/payinfo")
                    .params("userid", userid)
                    .params("token", token)
                    .params("paytype", "4")
                    .params("id", orderID)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject object = JSON.parseObject(response);
                            // Code "1000" opens MineOrderActivity with payStatus, finishes, then
                            // toasts the server's msg; every other code only toasts msg.
                            if (object.getString("code").equals("1000")) {

                                Intent intent = new Intent();
                                intent.putExtra("payStatus", "支付成功");
                                intent.setClass(PaymentrOrderActivity.this, MineOrderActivity.class);
                                startActivity(intent);
                                finish();

                                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (object.getString("code").equals("1001")) {
                                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    // A request failure shows a fixed network-error toast instead of a server
                    // message.
                    Toast.makeText(mContext, "网络链接错误", Toast.LENGTH_SHORT).show();
                }
            }).buid().post();
        }
    }

    //支付宝回调
    @Override
    public void onPaySuccess() {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("payStatus", "支付成功");
        intent.setClass(this, MineOrderActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    public void onPaying() {
        Toast.makeText(this, "支付中", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPayFail() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayConnectError() {
        Toast.makeText(this, "链接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void observerUpData(String msg) {
        // Only "0" is acted on, taking the same success path as onPaySuccess; "-1", "-2" and any
        // other value do nothing.
        if (msg.equals("0")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("payStatus", "支付成功");
            intent.setClass(this, MineOrderActivity.class);
            startActivity(intent);
            finish();
        } else if (msg.equals("-1")) {
        } else if (msg.equals("-2")) {
        }
    }

    @Override
    public void initView(Object type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager no longer notifies this destroyed activity.
        WXObserverManager.getInstance().remove(this);
    }
}
