/*
 * Lets a student tip for an order: the order id comes in through the launching intent, the
 * server's tip options are fetched and shown in a grid, and tapping an option copies its note and
 * amount into edt_shuru and tv_dashangjine. The user then picks Alipay or WeChat and whether to
 * stay anonymous; three boolean flags hold these choices, and both the pay click and the server
 * callback read them. Tapping pay checks the amount and sends the tip to the server, and only on
 * code "1000" is the same amount handed to FastPay. Alipay results arrive through the
 * IAlPayResultListener methods and WeChat results through observerUpData; either success returns
 * result code 120 and closes the screen.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Reward_Info_bean;
import com.student.jiaoyuxue.coupon.bean.dashang_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.Tools.pay.FastPay;
import com.student.jiaoyuxue.main.Tools.pay.IAlPayResultListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverListener;
import com.student.jiaoyuxue.main.Tools.pay.wechat.WXObserverManager;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * function: 打赏的实现类
 */
public class Reward_activity extends BaseActivity implements IAlPayResultListener, WXObserverListener {

    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;
    @BindView(R.id.gridview)
    public MyGridView gridview;

    @BindView(R.id.tv_dashang1)
    public TextView tv_dashang1;
    @BindView(R.id.tv_dashang2)
    public TextView tv_dashang2;
    @BindView(R.id.tv_dashang3)
    public TextView tv_dashang3;
    @BindView(R.id.tv_dashang4)
    public TextView tv_dashang4;
    @BindView(R.id.edt_shuru)
    public TextView edt_shuru;
    @BindView(R.id.tv_dashangrenshu)
    public TextView tv_dashangrenshu;
    @BindView(R.id.tv_dashangjine)
    public TextView tv_dashangjine;
    @BindView(R.id.ll_zhifubao)
    public LinearLayout ll_zhifubao;//支付宝布局
    @BindView(R.id.ll_weixin)
    public LinearLayout ll_weixin;//微信布局

    @BindView(R.id.iv_zfb_bg)
    public ImageView iv_zfb_bg;//支付宝背景
    @BindView(R.id.iv_weixin_bg)
    public ImageView iv_weixin_bg;//微信背景

    @BindView(R.id.iv_niming)
    public ImageView iv_niming;//是否匿名
    @BindView(R.id.ll_zhifu)
    public LinearLayout ll_zhifu;//支付

    private Context mContext;
    private String orderID;

    /**
     * Alipay starts selected and anonymity starts on. The two pay flags are never both true, but
     * both become false when the selected row is tapped again.
     */
    private boolean iszhifubao = true;//支付宝支付
    private boolean isweixin = false;//微信支付
    private boolean isniming = true;//是否是匿名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_activity);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // Registered before any payment can start so that WeChat results reach observerUpData;
        // onDestroy removes it again.
        WXObserverManager.getInstance().add(this);
        // Must run before getDaShangNet, because that request and the later pay request both send
        // orderID.
        getData();//获取从上一个界面传来的数据
        if (Tools.isNetworkConnected(this)) {
            //获取打赏的信息
            getDaShangNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }

    }

    /*
         * 获取打赏的信息
         * */
    private void getDaShangNet() {
        // Sends the stored login id and token plus the order id. Every callback hides the progress
        // indicator, whatever the outcome.
        RequestParams requestParams = new RequestParams(URL_utils.reward_info);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("id", orderID);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                Gson gson = new Gson();
                // Gson returns null for an empty response body, and then nothing on screen
                // changes.
                Reward_Info_bean reward_info_bean = gson.fromJson(result, Reward_Info_bean.class);
                if (null != reward_info_bean) {
                    // Code "1000" fills the screen, "1004" sends the user to log in, and any other
                    // code shows the server's message as a toast.
                    if (reward_info_bean.getCode().equals("1000")) {
                        // For example, a people count of 12 shows as (有12个学生打赏过).
                        tv_dashangrenshu.setText("(有" + reward_info_bean.getResult().getPeople() + "个学生打赏过)");
                        //设置listview视图的显示
                        setListView(reward_info_bean.getResult().getList());
                    } else if (reward_info_bean.getCode().equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(reward_info_bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }


    //设置listview视图的显示
    private void setListView(final List<Reward_Info_bean.ResultBean.ListBean> result_daShang) {

        // Each grid cell shows one option's picture and amount. Tapping a cell is the only place
        // in this class where tv_dashangjine gets a value, and that text is what the pay click
        // validates and sends.
        Myadapter adapter = new Myadapter<Reward_Info_bean.ResultBean.ListBean>(mContext, result_daShang, R.layout.item_dashang) {
            @Override
            public void convert(MyViewHolder holder, final Reward_Info_bean.ResultBean.ListBean item, int position) {

                ImageView iv_dashang_bg = (ImageView) holder.getView(R.id.iv_dashang_bg);
                Glide.with(mContext).load(item.getPic()).into(iv_dashang_bg);
                // An empty or null amount leaves tv_dashang as it was instead of writing an empty
                // string.
                if (null != item.getMoney() && !TextUtils.isEmpty(item.getMoney())) {
                    holder.setText(R.id.tv_dashang, item.getMoney());
                }
                LinearLayout ll_dashang = (LinearLayout) holder.getView(R.id.ll_dashang);
                ll_dashang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap replaces both fields, so the last tapped option decides the
                        // note and amount that are sent.
                        edt_shuru.setText(item.getContent());//显示打赏简介的内容
                        tv_dashangjine.setText(item.getMoney());//显示打赏的金额
                    }
                });
            }
        };
        gridview.setAdapter(adapter);

    }

    //获取从上一个界面传来的数据
    private void getData() {

        Intent intent = getIntent();
        // Null when the caller sets no "orderID" extra.
        orderID = intent.getStringExtra("orderID");
    }


    @OnClick({R.id.tv_base_title, R.id.ll_zhifubao, R.id.ll_weixin, R.id.iv_niming, R.id.ll_dashang1, R.id.ll_zhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title://点击关闭当前的界面
                finish();
                break;
            case R.id.ll_zhifubao://点击支付宝布局
                // Tapping the Alipay row always clears WeChat and toggles Alipay. Starting from
                // the defaults, one tap on Alipay leaves both flags false, and a later tap on
                // WeChat sets only isweixin.
                iv_weixin_bg.setImageResource(R.mipmap.weixuanzhong);//设置微信未选中图标
                if (iszhifubao) {//表示支付宝选中了，然后再去选中，实质就是取消
                    iszhifubao = false;
                    iv_zfb_bg.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    iszhifubao = true;
                    iv_zfb_bg.setImageResource(R.mipmap.xuanzhong);
                }
                isweixin = false;
                break;
            case R.id.ll_weixin://点击微信布局
                // Mirror of the Alipay case: toggles WeChat and always clears Alipay, including
                // its icon.
                if (isweixin) {   //表示微信选中了，然后再去选中，实质就是取消
                    isweixin = false;
                    iv_weixin_bg.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    isweixin = true;
                    iv_weixin_bg.setImageResource(R.mipmap.xuanzhong);
                }
                iv_zfb_bg.setImageResource(R.mipmap.weixuanzhong);//设置支付宝未选中图标
                iszhifubao = false;
                break;
            case R.id.iv_niming://点击匿名
                // Each tap flips anonymity and its icon. The flag is read only when the pay
                // request is built.
                if (isniming) {
                    isniming = false;
                    iv_niming.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    isniming = true;
                    iv_niming.setImageResource(R.mipmap.xuanzhong);
                }
                break;
            case R.id.ll_zhifu://点击支付
                //金额不为空且大于0才发起支付
                if (!TextUtils.isEmpty(tv_dashangjine.getText().toString())
                        && (new BigDecimal(tv_dashangjine.getText().toString()).compareTo(new BigDecimal("0")) == 1)) {
                    if (Tools.isNetworkConnected(mContext)) {
                        //显示加载进度
                        showProgress();
                        //支付
                        getZhiFuNet();
                    } else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                } else {
                    showTextToast("请选择打赏的金额");
                }

                break;
            // No action is taken for this id, even though the binding routes its clicks here.
            case R.id.ll_dashang1://点击打赏
                break;
        }
    }

    //支付
    private void getZhiFuNet() {

        RequestParams requestParams = new RequestParams(URL_utils.reward);
        requestParams.addBodyParameter("studentid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("id", orderID);

        //选择支付方式(支付方式默认支付宝（1：支付宝2：微信））
        if (isweixin) {
            requestParams.addBodyParameter("paytype", "2");
        } else if (iszhifubao) {
            requestParams.addBodyParameter("paytype", "1");
        }

        //具体的支付的价格
        requestParams.addBodyParameter("reward", tv_dashangjine.getText().toString());
        //备注的信息
        requestParams.addBodyParameter("rewardremark", edt_shuru.getText().toString());

        //是否是匿名（0：不是 1：是）
        if (isniming) {
            requestParams.addBodyParameter("rewardanonymous", "1");
        } else {
            requestParams.addBodyParameter("rewardanonymous", "0");
        }

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken yields the plain dashang_bean type, so this parses the same as
                // passing the class.
                Type type = new TypeToken<dashang_bean>() {
                }.getType();
                hideProgress();

                Gson gson = new Gson();
                dashang_bean payInfoBean = gson.fromJson(result, type);
                // On "1000" the pay method is chosen again from the current flags. If both flags
                // are false at this point, no payment starts and a toast asks for a pay method.
                if (payInfoBean.code.equals("1000")) {
                    // The cast holds because mContext is this activity. Passing this as listener
                    // sends FastPay's results to the IAlPayResultListener methods below.
                    FastPay fastPay = new FastPay((Activity) mContext).setPayResultListener(Reward_activity.this);
                    if (iszhifubao) {//表示是支付宝支付
                        fastPay.MoneyalPay(tv_dashangjine.getText().toString());
                    } else if (isweixin) {//表示微信支付
                        fastPay.MonenyweChatPay(tv_dashangjine.getText().toString());
                    } else {
                        showTextToast("请设置支付方式");
                    }
                } else if (payInfoBean.code.equals("1004")) {
                    Tools.loginActivity(mContext);
                } else {
                    showTextToast(payInfoBean.msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });

    }

    /**
     * Returns result code 120 with an empty intent to the caller, then closes; observerUpData does
     * the same for WeChat.
     */
    @Override
    public void onPaySuccess() {//支付宝支付回调
        showTextToast("支付成功");
        Intent intent = new Intent();
        setResult(120, intent);
        finish();
    }

    /**
     * This and the following callbacks only show a toast and leave the screen open.
     */
    @Override
    public void onPaying() {//支付宝支付回调
        showTextToast("支付中");
    }

    @Override
    public void onPayFail() {//支付宝支付回调
        showTextToast("支付失败");
    }

    @Override
    public void onPayCancel() {//支付宝支付回调
        showTextToast("支付取消");
    }

    @Override
    public void onPayConnectError() {//支付宝支付回调
        showTextToast("支付连接出错");
    }

    @Override
    public void observerUpData(String str) {//微信支付回调
        // "0" is treated as success exactly like onPaySuccess. "-1", "-2" and any other value
        // leave the screen open with no message.
        if (str.equals("0")) {
            showTextToast("支付成功");
            Intent intent = new Intent();
            setResult(120, intent);
            finish();
        } else if (str.equals("-1")) {
            //微信支付失败
        } else if (str.equals("-2")) {
            //微信支付取消
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the singleton WeChat observer manager so it no longer calls back into
        // this finished activity.
        WXObserverManager.getInstance().remove(this);
    }
}
