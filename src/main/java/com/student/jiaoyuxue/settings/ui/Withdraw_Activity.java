/*
 * Lets the user withdraw part of the balance handed over by Shared_RevenueActivity to an Alipay or
 * WeChat account. onCreate reads the balance from the "ketixian" extra into jine and shows it. The
 * submit button checks the typed amount against 100 and against jine, and then getPaynumbeNet
 * fetches the user's saved account numbers. Depending on which selection flag is set, getCashNet
 * sends the cash request with the matching account. On code 1000 it sets result code 120 and
 * finishes, which makes the caller reload its figures. iszhifubao and isweixin are shared by the
 * click handler and both requests.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.student.jiaoyuxue.coupon.bean.Cash_bean;
import com.student.jiaoyuxue.coupon.bean.Paynumber_bean;
import com.student.jiaoyuxue.coupon.bean.User_Info_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提现
 */
public class Withdraw_Activity extends BaseActivity {
    @BindView(R.id.edt_jine)
    EditText edt_jine;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.iv_zfb_bg)
    ImageView iv_zfb_bg;
    @BindView(R.id.iv_wx_bg)
    ImageView iv_wx_bg;
    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    /**
     * Alipay starts selected. The two flags are never true together, but both can be false after
     * the user taps the current choice again.
     */
    private boolean iszhifubao = true;
    private boolean isweixin = false;
    private Context mContext;
    /**
     * Balance from the caller. It stays null when the extra is absent, and then the label keeps
     * its layout text.
     */
    private String jine;
    /**
     * Set only from a non-empty reply field and never cleared, so an account found on an earlier
     * submit is kept for later ones.
     */
    private String AliAccount="";//支付宝账号
    private String WeiXinAccount="";//微信账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        jine=getIntent().getStringExtra("ketixian");
        if(jine!=null){
            tv_jine.setText(jine);
        }

    }

    @OnClick({R.id.tv_base_title, R.id.ll_zhifubao, R.id.ll_weixin, R.id.btn_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.ll_zhifubao:
                // Tapping the Alipay row toggles its own flag and always clears WeChat. The WeChat
                // row below mirrors this, so at most one image shows xuanzhong.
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
                // A lone "." is rejected here because the BigDecimal constructor cannot parse it.
                if(!TextUtils.isEmpty(edt_jine.getText().toString())&&!".".equals(edt_jine.getText().toString())){
                    // Equivalent to amount >= 100. "100" compares as 0 and passes, while "99.9"
                    // gives -1 and shows the minimum toast.
                    if(new BigDecimal(edt_jine.getText().toString()).compareTo(new BigDecimal("100"))==1||new BigDecimal(edt_jine.getText().toString()).compareTo(new BigDecimal("100"))==0){
                        // Amounts equal to or above jine are refused. With jine "250", an input of
                        // "249.99" goes on, while "250" gets the toast.
                        if(new BigDecimal(edt_jine.getText().toString()).compareTo(new BigDecimal(jine))==1||new BigDecimal(edt_jine.getText().toString()).compareTo(new BigDecimal(jine))==0){
                            showTextToast("提现金额不能大于可提现金额");
                        }else{
                            if (Tools.isNetworkConnected(mContext)) {
                                showProgress();
                                getPaynumbeNet();
                            } else {
                                showTextToast(getResources().getString(R.string.noNet));
                            }
                        }
                    }else{
                        showTextToast("提现金额不能小于100元");
                    }
                }else{
                    showTextToast("请填写提现金额");
                }


                break;
        }
    }

    /**
     * 查询支付宝微信账号
     */
    private void getPaynumbeNet() {
        RequestParams requestParams = new RequestParams(URL_utils.paynumber);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        // usertype is fixed to "1". The login id and token come from SpUtils, as in the other
        // requests.
        requestParams.addBodyParameter("usertype", "1");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Paynumber_bean>() {
                }.getType();
                hideProgress();
                Paynumber_bean paynumber_bean = new Gson().fromJson(s, type);
                // A reply that parses to null gives no message; the progress was already hidden
                // above.
                if (paynumber_bean != null) {
                    if (paynumber_bean.code.equals("1000")) {
                        if(paynumber_bean.result!=null){
                            if(paynumber_bean.result.zhifubao!=null&&!TextUtils.isEmpty(paynumber_bean.result.zhifubao)){
                                AliAccount=paynumber_bean.result.zhifubao;
                            }
                            if(paynumber_bean.result.weixin!=null&&!TextUtils.isEmpty(paynumber_bean.result.weixin)){
                                WeiXinAccount=paynumber_bean.result.weixin;
                            }
                            // With no account of either kind, the user is sent to
                            // Account_ManageActivity and no cash request is sent.
                            if(TextUtils.isEmpty(WeiXinAccount)&&TextUtils.isEmpty(AliAccount)){
                                Intent intent = new Intent();
                                intent.setClass(mContext,Account_ManageActivity.class);
                                startActivity(intent);
                            }else{
                                // WeChat is checked first, then Alipay. When neither flag is set,
                                // nothing further happens and no message is shown.
                                if(isweixin){
                                    if(!TextUtils.isEmpty( WeiXinAccount)){
                                        getCashNet( WeiXinAccount);
                                    }else{
                                        showTextToast("没有微信账户");
                                    }
                                    
                                }else   if(iszhifubao){
                                    if(!TextUtils.isEmpty(AliAccount)){
                                        getCashNet(AliAccount);
                                    }else{
                                        showTextToast("没有支付宝账户");
                                    }
                                }
                            }
                        }
                    } else if (paynumber_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(paynumber_bean.msg);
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
                // onSuccess, onError and onCancelled have hidden the progress shown before
                // getPaynumbeNet; getCashNet shows it again until the cash request ends.
            }
        });
    }

    /**
     * 申请提现
     */
    private void getCashNet(String account) {
        // Shown here rather than by the caller because this runs inside getPaynumbeNet's success
        // callback, after that progress was hidden.
        showProgress();
        RequestParams requestParams = new RequestParams(URL_utils.cash);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("targettype", "1");
        requestParams.addBodyParameter("accounttype", "2");
        // The amount is read from the field when the request is built, so it is the text present
        // at that moment, not necessarily the text checked at submit.
        requestParams.addBodyParameter("money", edt_jine.getText().toString());
        // account carries "2" for WeChat and "1" for Alipay, and num carries the account number
        // picked in getPaynumbeNet.
        if(isweixin){
            requestParams.addBodyParameter("account", "2");
        }else if(iszhifubao){
            requestParams.addBodyParameter("account", "1");
        }
        requestParams.addBodyParameter("num",account);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Cash_bean>() {
                }.getType();
                hideProgress();
                Cash_bean cash_bean = new Gson().fromJson(s, type);
                if (cash_bean !=null) {
                    if (cash_bean.code.equals("1000")) {
                        // On success the server's msg is shown before control returns to the
                        // caller.
                        showTextToast(cash_bean.msg);
                        Intent intent = new Intent();
                        intent.putExtra("result", "My name is Jane Doe");
                        // Result code 120, paired with the caller's request code 110, is what
                        // makes Shared_RevenueActivity fetch its figures again.
                        setResult(120, intent);
                        finish();
                    } else if (cash_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(cash_bean.msg);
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

    /**
     * 获取用户信息，支付宝微信账号
     */
    private void getUserInfoNet() {
        // Asks the StudentInfo endpoint for the user's account fields with only the login id and
        // token. Under its conditions it stores zhifubao under the "Alipay" key or weixin under
        // "WEIXIN", and otherwise opens Account_ManageActivity; code 1004 goes to login.
        RequestParams requestParams = new RequestParams(URL_utils.StudentInfo);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<User_Info_bean>() {
                }.getType();
                hideProgress();
                User_Info_bean info_bean = new Gson().fromJson(s, type);
                if (info_bean.code.equals("1000")) {
                    if(info_bean.result.zhifubao!=null&& TextUtils.isEmpty(info_bean.result.zhifubao)){
                        SpUtils.setString(mContext,"Alipay",info_bean.result.zhifubao);
                    }else if(info_bean.result.weixin!=null&& TextUtils.isEmpty(info_bean.result.weixin)){
                        SpUtils.setString(mContext,"WEIXIN",info_bean.result.weixin);
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(mContext,Account_ManageActivity.class);
                        startActivity(intent);
                    }
                } else if (info_bean.code.equals("1004")) {
                    Tools.loginActivity(mContext);
                } else {
                    showTextToast(info_bean.msg);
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
}
