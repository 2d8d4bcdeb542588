/*
 * Shows the user's balance and up to three recharge tiers loaded from the server, lets the user
 * pick a tier or type an amount, and starts a payment through FastPay with one of two payment
 * options. onCreate binds the views, registers with WXObserverManager and, when online, calls
 * getDerateNet, whose response fills tv_jine and the tier cards. A tier click copies that tier's
 * amount into edt_jine, and the payment reads its amount only from edt_jine. The iszhifubao and
 * isweixin flags hold the chosen option. Results arrive through the IAlPayResultListener callbacks
 * or observerUpData, and onDestroy removes the registration made in onCreate.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Derate_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.Tools.pay.FastPay;
import com.student.jiaoyuxue.main.Tools.pay.IAlPayResultListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverManager;
import com.student.jiaoyuxue.view.TitleView;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RechargeActivity extends BaseActivity implements IAlPayResultListener, WXObserverListener {

    /**
     * The iszhifubao option starts selected. Selecting one option clears the other, so at most one
     * flag is true, but clicking the selected option again turns it off and leaves both false;
     * getStudentPayForNet then starts no payment.
     */
    private boolean iszhifubao = true;
    private boolean isweixin = false;
    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.ll_chongzhi1)
    LinearLayout ll_chongzhi1;
    @BindView(R.id.tv_chongzhi1)
    TextView tv_chongzhi1;
    @BindView(R.id.zengjin1)
    TextView zengjin1;
    @BindView(R.id.iv_chongzhi_1_1)
    ImageView iv_chongzhi_1_1;
    @BindView(R.id.iv_chongzhi_1_2)
    ImageView iv_chongzhi_1_2;
    @BindView(R.id.tv_zeng1)
    TextView tv_zeng1;
    @BindView(R.id.ll_chongzhi2)
    LinearLayout ll_chongzhi2;
    @BindView(R.id.tv_chongzhi2)
    TextView tv_chongzhi2;
    @BindView(R.id.zengjin2)
    TextView zengjin2;
    @BindView(R.id.iv_chongzhi_2_1)
    ImageView iv_chongzhi_2_1;
    @BindView(R.id.iv_chongzhi_2_2)
    ImageView iv_chongzhi_2_2;
    @BindView(R.id.tv_zeng2)
    TextView tv_zeng2;
    @BindView(R.id.ll_chongzhi3)
    LinearLayout ll_chongzhi3;
    @BindView(R.id.tv_chongzhi3)
    TextView tv_chongzhi3;
    @BindView(R.id.zengjin3)
    TextView zengjin3;
    @BindView(R.id.iv_chongzhi_3_1)
    ImageView iv_chongzhi_3_1;
    @BindView(R.id.iv_chongzhi_3_2)
    ImageView iv_chongzhi_3_2;
    @BindView(R.id.tv_zeng3)
    TextView tv_zeng3;
    @BindView(R.id.edt_jine)
    EditText edt_jine;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.iv_zfb_bg)
    ImageView iv_zfb_bg;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.iv_wx_bg)
    ImageView iv_wx_bg;
    @BindView(R.id.btn_chongzhi)
    Button btn_chongzhi;
    @BindView(R.id.tv_chongzhishuoming)
    TextView tv_chongzhishuoming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must follow setContentView so the layout's views exist; the returned unbinder is
        // stored in unBinder, a field this class does not declare.
        unBinder = ButterKnife.bind(this);
        // Registers this activity for observerUpData callbacks; onDestroy removes it, so the add
        // and remove must stay paired.
        WXObserverManager.getInstance().add(this);
        setView();
        // Without a network only a toast is shown, and the tier cards keep whatever text the
        // layout gives them.
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getDerateNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    private void setView() {
        // Html.fromHtml turns the font tag into a coloured span, so only the bracketed agreement
        // title is drawn in #1aabfd and the rest uses the TextView's own colour.
        StringBuilder builder = new StringBuilder();
        builder.append("点击立即充值，即表示您已经同意");
        builder.append("<font color='#1aabfd'>" + "《充值说明》" + "</font>");
        String newString = builder.toString();
        tv_chongzhishuoming.setText(Html.fromHtml(newString));
    }

    /**
     * Empty, as is updateData; nothing in this class calls either one.
     */
    @Override
    public void initView(Object data) {

    }

    @Override
    public void updateData(Object data) {

    }

    /**
     * The binding class routes clicks on all seven listed views here, and view.getId() selects the
     * action.
     */
    @OnClick({R.id.tv_base_title, R.id.ll_chongzhi1, R.id.ll_chongzhi2, R.id.ll_chongzhi3, R.id.ll_weixin, R.id.ll_zhifubao, R.id.btn_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            // Each tier case highlights the clicked card (djq_bg2 background, rmb_w icons, white
            // text through state "0") and resets the other two cards (djq_bg, rmb_1, blue text
            // through "1"). The three cases differ only in which index is highlighted, so a fourth
            // tier would need a new case and a reset in every existing one.
            case R.id.ll_chongzhi1:
                ll_chongzhi1.setBackgroundResource(R.mipmap.djq_bg2);
                iv_chongzhi_1_1.setImageResource(R.mipmap.rmb_w);
                setTextColor(tv_chongzhi1, "0");
                setTextColor(tv_zeng1, "0");
                setTextColor(zengjin1, "0");
                iv_chongzhi_1_2.setImageResource(R.mipmap.rmb_w);
                ll_chongzhi2.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_2_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi2, "1");
                setTextColor(tv_zeng2, "1");
                iv_chongzhi_2_2.setImageResource(R.mipmap.rmb_1);
                setTextColor(zengjin2, "1");

                ll_chongzhi3.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_3_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi3, "1");
                setTextColor(tv_zeng3, "1");
                iv_chongzhi_3_2.setImageResource(R.mipmap.rmb_1);
                setTextColor(zengjin3, "1");

                // The amount comes from the card's label text, so it is the value getDerateNet
                // wrote or the layout default if loading failed.
                edt_jine.setText(tv_chongzhi1.getText().toString());
                break;
            case R.id.ll_chongzhi2:
                ll_chongzhi2.setBackgroundResource(R.mipmap.djq_bg2);
                iv_chongzhi_2_1.setImageResource(R.mipmap.rmb_w);
                setTextColor(tv_chongzhi2, "0");
                setTextColor(tv_zeng2, "0");
                setTextColor(zengjin2, "0");
                iv_chongzhi_2_2.setImageResource(R.mipmap.rmb_w);
                ll_chongzhi1.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_1_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi1, "1");
                setTextColor(tv_zeng1, "1");
                setTextColor(zengjin1, "1");
                iv_chongzhi_1_2.setImageResource(R.mipmap.rmb_1);

                ll_chongzhi3.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_3_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi3, "1");
                setTextColor(tv_zeng3, "1");
                setTextColor(zengjin3, "1");
                iv_chongzhi_3_2.setImageResource(R.mipmap.rmb_1);
                edt_jine.setText(tv_chongzhi2.getText().toString());
                break;
            case R.id.ll_chongzhi3:
                ll_chongzhi3.setBackgroundResource(R.mipmap.djq_bg2);
                iv_chongzhi_3_1.setImageResource(R.mipmap.rmb_w);
                setTextColor(tv_chongzhi3, "0");
                setTextColor(tv_zeng3, "0");
                iv_chongzhi_3_2.setImageResource(R.mipmap.rmb_w);
                setTextColor(zengjin3, "0");
                ll_chongzhi2.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_2_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi2, "1");
                setTextColor(tv_zeng2, "1");
                iv_chongzhi_2_2.setImageResource(R.mipmap.rmb_1);
                setTextColor(zengjin2, "1");

                ll_chongzhi1.setBackgroundResource(R.mipmap.djq_bg);
                iv_chongzhi_1_1.setImageResource(R.mipmap.rmb_1);
                setTextColor(tv_chongzhi1, "1");
                setTextColor(tv_zeng1, "1");
                iv_chongzhi_1_2.setImageResource(R.mipmap.rmb_1);
                setTextColor(zengjin1, "1");

                edt_jine.setText(tv_chongzhi3.getText().toString());
                break;
            // Toggles the iszhifubao option and always clears the other one. For example, starting
            // from the defaults (true, false), one click gives (false, false).
            case R.id.ll_zhifubao:
                if (iszhifubao) {
                    iszhifubao = false;
                    iv_zfb_bg.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    iszhifubao = true;
                    iv_zfb_bg.setImageResource(R.mipmap.xuanzhong);
                }
                isweixin = false;
                iv_wx_bg.setImageResource(R.mipmap.weixuanzhong);

                break;
            // Mirror of the case above: toggles isweixin and always clears iszhifubao.
            case R.id.ll_weixin:
                if (isweixin) {
                    isweixin = false;
                    iv_wx_bg.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    isweixin = true;
                    iv_wx_bg.setImageResource(R.mipmap.xuanzhong);
                }
                iszhifubao = false;
                iv_zfb_bg.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.btn_chongzhi:
                // The only check on the amount is that the field is not empty, so text such as "0"
                // or " " still goes on to the network check and payment.
                if (!TextUtils.isEmpty(edt_jine.getText().toString())) {
                    if (Tools.isNetworkConnected(mContext)) {
                        showProgress();
                        getStudentPayForNet();
                    } else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                } else {
                    showTextToast("请输入充值金额");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交支付
     */
    private void getStudentPayForNet() {
        // The trimmed text is passed on as a string. The progress shown by the click handler is
        // hidden right after FastPay is created, before either payment call.
        String money = edt_jine.getText().toString().trim();
        FastPay pay = new FastPay(this);
        hideProgress();
        // The result listener is attached only on the iszhifubao path, and after MoneyalPay is
        // called. The isweixin path reports back through observerUpData.
        if (iszhifubao) {
            pay.MoneyalPay(String.valueOf(money));
            pay.setPayResultListener(this);
        } else if (isweixin) {
            pay.MonenyweChatPay(String.valueOf(money));
        }
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void onPaying() {

    }

    @Override
    public void onPayConnectError() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to UMShareAPI so that SDK receives results for screens it
        // launched from here.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void observerUpData(String data) {
        // "0" shows the success toast. "-1", "-2" and any other value take no action.
        if (data.equals("0")) {
            Toast.makeText(mContext, "微信支付成功", Toast.LENGTH_SHORT).show();
        } else if (data.equals("-1")) {
        } else if (data.equals("-2")) {
        }
    }

    /**
     * 加载余额和充值档位
     */
    public void getDerateNet() {
        // Sends the stored Login_ID and TOKEN values as the userid and token parameters. Callbacks
        // run asynchronously, so the views may be filled after the screen is already showing.
        RequestParams params = new RequestParams(URL_utils.derate);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<Derate_bean>() {
                }.getType();
                // Every callback and onFinished call hideProgress, so the progress shown in
                // onCreate is dismissed whatever the outcome.
                hideProgress();
                Derate_bean bean = new Gson().fromJson(result, type);
                if (bean != null) {
                    // "1000" fills the data, "1004" opens the login screen through
                    // Tools.loginActivity, and any other code shows bean.msg. If the JSON parses
                    // to null, nothing is shown.
                    if (bean.code.equals("1000")) {
                        if (bean.result != null) {
                            if (bean.result.money != null) {
                                tv_jine.setText(bean.result.money);
                            }
                            // Only the first three list entries are used and extra ones are
                            // ignored. With fewer than three entries, the remaining cards keep
                            // their previous text.
                            if (bean.result.list.size() > 0) {
                                for (int i = 0; i < bean.result.list.size(); i++) {
                                    if (i == 0) {
                                        tv_chongzhi1.setText(bean.result.list.get(i).money);
                                        // The bonus label is the derate value plus a fixed suffix,
                                        // so an entry with derate "20" shows "20代金券".
                                        zengjin1.setText(bean.result.list.get(i).derate + "代金券");
                                    } else if (i == 1) {
                                        tv_chongzhi2.setText(bean.result.list.get(i).money);
                                        zengjin2.setText(bean.result.list.get(i).derate + "代金券");
                                    } else if (i == 2) {
                                        tv_chongzhi3.setText(bean.result.list.get(i).money);
                                        zengjin3.setText(bean.result.list.get(i).derate + "代金券");
                                    }
                                }
                            }
                        }
                    } else if (bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    /**
     * 设置文字颜色
     *
     * @param state
     */
    public void setTextColor(TextView textView, String state) {
        // "0" gives white text and any other string gives color_blue; the callers here pass only
        // "0" or "1".
        if (state.equals("0"))
            textView.setTextColor(getResources().getColor(R.color.white));
        else
            textView.setTextColor(getResources().getColor(R.color.color_blue));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the add in onCreate; without it the manager would keep a reference to this
        // destroyed activity.
        WXObserverManager.getInstance().remove(this);
    }
}
