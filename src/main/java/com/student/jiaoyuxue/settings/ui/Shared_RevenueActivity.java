/*
 * Shows the logged-in user's revenue-share figures and decides whether a withdrawal may start.
 * When a network is available, onCreate fetches the figures through getMy_ShareNet, which parses
 * the reply into My_Share_bean, fills the text views and keeps the withdrawable balance in
 * ketixian. The withdraw button reads ketixian and opens Withdraw_Activity with request code 110
 * only when the balance is at least 100. When that screen finishes with result code 120,
 * onActivityResult runs the same fetch again so the views show the new balance.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.My_Share_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的分润
 */
public class Shared_RevenueActivity extends BaseActivity {
    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    @BindView(R.id.tv_direct_shared)
    TextView tv_direct_shared;
    @BindView(R.id.tv_indirect_shared)
    TextView tv_indirect_shared;
    @BindView(R.id.tv_toclass)
    TextView tv_toclass;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_todayclass)
    TextView tv_todayclass;
    @BindView(R.id.tv_todayprofit)
    TextView tv_todayprofit;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    /**
     * Balance string passed to Withdraw_Activity. It stays empty until a reply with code 1000 and
     * a result arrives, so a click before then, or after a failed fetch, only gets the
     * below-hundred toast.
     */
    private String ketixian="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared__revenue);
        unBinder = ButterKnife.bind(this);
        // Without a connection no request is sent, and the views keep whatever text the layout
        // gives them.
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getMy_ShareNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    /**
     * 我的分润
     */
    private void getMy_ShareNet() {
        RequestParams requestParams = new RequestParams(URL_utils.my_share);
        // The login id and token come from SpUtils under the keys "Login_ID" and "TOKEN", and type
        // is fixed to "1".
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("type", "1");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<My_Share_bean>() {
                }.getType();
                // The spinner is hidden before parsing so it goes away whatever code the reply
                // carries; onFinished hides it again.
                hideProgress();
                My_Share_bean share_bean = new Gson().fromJson(s, type);
                if (share_bean != null) {
                    // Code 1000 fills the views, 1004 sends the user to login through
                    // Tools.loginActivity, and any other code shows the server's msg.
                    if (share_bean.code.equals("1000")) {
                        if (share_bean.result != null) {
                            // Each field from c1 to c6 falls back to zero when null and keeps its
                            // unit either way: an hours suffix on tv_toclass and tv_todayclass,
                            // and a "¥ " prefix on the money views.
                            if (share_bean.result.c1 != null) {
                                tv_direct_shared.setText(share_bean.result.c1);
                            } else {
                                tv_direct_shared.setText("0");
                            }
                            if (share_bean.result.c2 != null) {
                                tv_indirect_shared.setText(share_bean.result.c2);
                            } else {
                                tv_indirect_shared.setText("0");
                            }
                            if (share_bean.result.c3 != null) {
                                tv_toclass.setText(share_bean.result.c3 + "小时");
                            } else {
                                tv_toclass.setText("0小时");
                            }
                            if (share_bean.result.c4 != null) {
                                tv_profit.setText("¥ " + share_bean.result.c4);
                            } else {
                                tv_profit.setText("¥ 0");
                            }
                            if (share_bean.result.c5 != null) {
                                tv_todayclass.setText(share_bean.result.c5 + "小时");
                            } else {
                                tv_todayclass.setText("0小时");
                            }
                            if (share_bean.result.c6 != null) {
                                tv_todayprofit.setText("¥ " + share_bean.result.c6);
                            } else {
                                tv_todayprofit.setText("¥ 0");
                            }
                            // c7 is both displayed and kept as ketixian. When it is null, tv_yue
                            // is left unchanged but ketixian becomes "0", so the withdraw button
                            // then refuses.
                            if (share_bean.result.c7 != null) {
                                tv_yue.setText("¥ " + share_bean.result.c7);
                                ketixian=share_bean.result.c7;
                            } else {
                                ketixian="0";
                            }
                        }
                    } else if (share_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(share_bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException e) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    @OnClick({R.id.tv_base_title, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title://返回
                finish();
                break;
            case R.id.btn_tixian://提现
                // ketixian is compared with 100 as a BigDecimal. "99.50" gives -1 and shows the
                // toast, while "100" or "100.00" gives 0 and opens the withdraw screen with the
                // balance under the "ketixian" extra.
                if(ketixian!=null&&!TextUtils.isEmpty(ketixian)){
                    BigDecimal balance = new BigDecimal(ketixian);
                    BigDecimal limit = new BigDecimal("100");
                    if(balance.compareTo(limit) < 0){
                        showTextToast("低于一百不可以提现");
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("ketixian",ketixian);
                        intent.setClass(mContext, Withdraw_Activity.class);
                        startActivityForResult(intent,110);
                    }
                }else{
                    showTextToast("低于一百不可以提现");
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据上面发送过去的请求吗来区别
        if(requestCode==110&&resultCode==120){
            if (Tools.isNetworkConnected(this)) {
                showProgress();
                getMy_ShareNet();
            } else {
                showTextToast(getResources().getString(R.string.noNet));
            }
        }
    }

}
