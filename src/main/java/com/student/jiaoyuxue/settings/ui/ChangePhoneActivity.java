/*
 * Lets the user change the bound phone number in two steps. The code button checks the typed
 * number, starts a 60-second countdown on itself and asks the SMS endpoint to send a code. The
 * finish button sends the number, the typed code and the stored login ID and token to the update
 * endpoint. Views are bound by ButterKnife in onCreate, and every click reaches onViewClicked,
 * which dispatches on the view ID. Both requests use xUtils callbacks that hide the progress
 * indicator and act on the reply's code field.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Sms_bean;
import com.student.jiaoyuxue.coupon.bean.UpdatePhone;
import com.student.jiaoyuxue.main.Tools.Tools;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.edt_yzm)
    public EditText edt_yzm;
    @BindView(R.id.tv_yzm)
    public TextView tv_yzm;
    //短信的倒计时
    private CountDownTimer mtTimer;

    /**
     * Set to this activity in onCreate; used as the context for toasts, SpUtils reads and the
     * login redirect.
     */
    private Context mContext;
    /**
     * Re-read from edt_phone on each click of either button, so it holds the trimmed text of the
     * latest request.
     */
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Must follow setContentView, because binding looks up the inflated views; the returned
        // binder later clears the view fields and click listeners.
        unBinder = ButterKnife.bind(this);
        mContext = this;

    }

    @OnClick({R.id.tv_yzm, R.id.tv_title_left, R.id.btn_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                phone = edt_phone.getText().toString().trim();
                // A number that fails Tools.isMobile stops here, before any timer or request, and
                // only shows a toast.
                if (!Tools.isMobile(phone)) {
                    ToastUtils.showShortToast(mContext, "请输入正确的手机号");
                    return;
                }//计时
                // Starts before the request is sent and runs the full 60 s whatever the reply is;
                // a tick with 42300 ms left shows "42 s", since integer division drops the
                // remainder.
                mtTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // unbind sets tv_yzm to null and the timer can outlive the views, so each
                        // timer callback checks it first.
                        if (tv_yzm != null) {
                            tv_yzm.setHint("请输入验证码");
                            tv_yzm.setTextColor(Color.parseColor("#777777"));
                            tv_yzm.setText(millisUntilFinished / 1000 + " s");
                            tv_yzm.setClickable(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                        if (tv_yzm != null) {
                            // Re-enables the button when the countdown ends, so the user can ask
                            // for another code.
                            tv_yzm.setText("重新发送");
                            tv_yzm.setClickable(true);
                        }
                    }
                }.start();
                RequestParams params = new RequestParams(URL_utils.SMS_url);
                params.addBodyParameter("phone", phone);
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        final Type type = new TypeToken<Sms_bean>() {
                        }.getType();
                        hideProgress();
                        Sms_bean sms_bean = new Gson().fromJson(s, type);
                        // Only a code of "1000" counts as sent; any other code shows the server's
                        // msg, and a null parse result shows nothing.
                        if (sms_bean != null) {
                            if (!TextUtils.isEmpty(sms_bean.code) && sms_bean.code.equals("1000")) {
                                ToastUtils.showShortToast(mContext, "发送成功，请注意查收");
                            } else {
                                ToastUtils.showShortToast(mContext, sms_bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        hideProgress();
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to the toast.
                        ToastUtils.showShortToast(mContext, String.valueOf(throwable.getMessage()));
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
                break;
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_wancheng:
                // Shows progress before the request is built; each callback below hides it again.
                showProgress();
                String code = edt_yzm.getText().toString().trim();
                phone = edt_phone.getText().toString().trim();
                // Sends whatever the two fields hold, and the reply's code decides what happens;
                // Login_ID and TOKEN are read from SpUtils at click time.
                RequestParams updateParams = new RequestParams(URL_utils.updatePhone);
                updateParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
                updateParams.addBodyParameter("studentid", SpUtils.getString(mContext, "TOKEN"));
                updateParams.addBodyParameter("phone", phone);
                updateParams.addBodyParameter("code", code);
                x.http().get(updateParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        final Type type = new TypeToken<UpdatePhone>() {
                        }.getType();
                        hideProgress();
                        UpdatePhone updatePhone = new Gson().fromJson(s, type);
                        if (updatePhone != null) {
                            // "1000" closes this screen, "1004" sends the user to login through
                            // Tools.loginActivity, and any other code shows msg in a toast.
                            if (updatePhone.code.equals("1000")) {
                                finish();
                            } else if (updatePhone.code.equals("1004")) {
                                Tools.loginActivity(mContext);
                            } else {
                                showTextToast(updatePhone.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // A failed request only hides progress, so the screen stays as it was and
                        // shows no message.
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
                break;
        }
    }
}
