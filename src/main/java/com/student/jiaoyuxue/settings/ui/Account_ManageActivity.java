/*
 * Lets the user view and save the two payout account strings held in edt_zhifubao and edt_weixin.
 * getPaynumbeNet does both jobs. Called from onCreate with a non-empty marker, it only loads the
 * values and fills the fields. Called from the save button with an empty string, it also sends
 * both trimmed texts and closes the screen when the server answers 1000 with a result. Code 1004
 * goes to Tools.loginActivity, and other codes toast the server message.
 */
package com.student.jiaoyuxue.settings.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Paynumber_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 收帐管理
 */
public class Account_ManageActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    @BindView(R.id.edt_zhifubao)
    EditText edt_zhifubao;
    @BindView(R.id.edt_weixin)
    EditText edt_weixin;
    @BindView(R.id.btn_baocun)
    Button btn_baocun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account__manage);
        unBinder = ButterKnife.bind(this);
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            // Any non-empty string selects load mode; only emptiness is tested, not the value.
            getPaynumbeNet("getnub");
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    /*获取或保存账户信息（getnub为空时保存）*/
    private void getPaynumbeNet(String getnub) {
        RequestParams params = new RequestParams(URL_utils.paynumber);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("usertype", "1");
        // An empty marker means save: the edited values are added to the same request, so load and
        // save use one endpoint.
        if (TextUtils.isEmpty(getnub)) {
            params.addBodyParameter("weixin", edt_weixin.getText().toString().trim());
            params.addBodyParameter("zhifubao", edt_zhifubao.getText().toString().trim());
        }
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<Paynumber_bean>() {
                }.getType();
                hideProgress();
                Paynumber_bean paynumber_bean = new Gson().fromJson(result, type);
                if (paynumber_bean != null) {
                    if (paynumber_bean.code.equals("1000")) {
                        if (paynumber_bean.result != null) {
                            // Load mode fills each field only when the server value is non-empty,
                            // so a blank server value leaves the field's existing text.
                            if (!TextUtils.isEmpty(getnub)) {
                                if (paynumber_bean.result.zhifubao != null && !TextUtils.isEmpty(paynumber_bean.result.zhifubao)) {
                                    edt_zhifubao.setText(paynumber_bean.result.zhifubao);
                                }
                                if (paynumber_bean.result.weixin != null && !TextUtils.isEmpty(paynumber_bean.result.weixin)) {
                                    edt_weixin.setText(paynumber_bean.result.weixin);
                                }
                            } else {
                                // Save mode closes only on 1000 with a non-null result; 1000 with
                                // a null result leaves the screen open and shows nothing.
                                Account_ManageActivity.this.finish();
                            }
                        }
                    } else if (paynumber_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(paynumber_bean.msg);
                    }
                }
            }

            // Errors only hide the indicator; no message is shown to the user.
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


    @OnClick({R.id.tv_base_title, R.id.btn_baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                Account_ManageActivity.this.finish();
                break;
            case R.id.btn_baocun:
                // Saving is refused only when both fields are empty; one filled field is enough.
                // The check uses untrimmed text, so a field holding only spaces passes here but is
                // sent as empty after trim.
                if (TextUtils.isEmpty(edt_zhifubao.getText().toString()) && TextUtils.isEmpty(edt_weixin.getText().toString())) {
                    showTextToast("必须填写地址信息");
                } else {
                    // The save call is made without showProgress; the callbacks still call
                    // hideProgress.
                    getPaynumbeNet("");
                }
                break;
        }
    }


}
