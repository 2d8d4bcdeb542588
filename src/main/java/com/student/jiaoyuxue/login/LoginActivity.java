/*
 * Runs phone-number login with an SMS code. One view requests a code and starts a 60-second
 * countdown on that view. Another sends the phone and code to the login URL and, on a success
 * reply, copies the returned account fields into SpUtils storage before closing the screen. Both
 * requests go through xUtils with Gson parsing, and each shows the progress indicator first and
 * hides it in its callbacks. The phone field is prefilled from the number saved by the previous
 * successful login, and the back key closes the screen only when the "tuichu" intent extra is
 * absent.
 */
package com.student.jiaoyuxue.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.student.jiaoyuxue.coupon.bean.Login_bean;
import com.student.jiaoyuxue.coupon.bean.Sms_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.settings.ui.DetailH5Activity;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity {

    /**
     * Trimmed phone number from the latest login or code click; the login success callback reads
     * it later to store "Login_PHONE".
     */
    public String phone = "";

    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.tv_login_protocol)
    TextView tv_login_protocol;

    /**
     * Countdown that drives the code view's label and clickability; a new timer is created each
     * time a valid number requests a code.
     */
    private CountDownTimer mtTimer;
    /**
     * Value of the "tuichu" intent extra, null when the extra is absent; onKeyDown uses only
     * whether it is null.
     */
    private String tuichu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife fills the @BindView fields and wires the click handler here, so any view
        // access must come after this call.
        unBinder = ButterKnife.bind(this);
        tuichu = getIntent().getStringExtra("tuichu");
        // Shows the number stored under "Login_PHONE" by the last successful login.
        et_login_phone.setText(SpUtils.getString(this, "Login_PHONE"));
        // setFlags replaces all paint flags with just the underline flag, which is why
        // anti-aliasing is switched back on in the next line.
        tv_login_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_login_protocol.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Single handler for the three clickable views; the binding class routes each click here and
     * the view id selects the branch.
     */
    @OnClick({R.id.tv_login_code, R.id.tv_login, R.id.tv_login_protocol})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_login://登录
                // Progress is shown before the request; onSuccess, onError, onCancelled and
                // onFinished each hide it, so it is cleared whatever the outcome.
                showProgress();
                String SMS = etLoginCode.getText().toString().trim();
                phone = et_login_phone.getText().toString().trim();
                // The trimmed texts are sent as they are, including empty ones; this branch does
                // not run Tools.isMobile on the number.
                RequestParams params = new RequestParams(URL_utils.Login_url);
                params.addBodyParameter("phone", phone);
                params.addBodyParameter("sms", SMS);
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // TypeToken gives Gson Login_bean as the target type; if the parse yields
                        // null, nothing further happens and no message is shown.
                        final Type loginType = new TypeToken<Login_bean>() {
                        }.getType();
                        hideProgress();
                        Login_bean loginBean = new Gson().fromJson(result, loginType);
                        if (loginBean != null) {
                            // Only the code "1000" counts as success; an empty or any other code
                            // goes to the else branch and shows the server's msg.
                            if (!TextUtils.isEmpty(loginBean.code) && loginBean.code.equals("1000")) {
                                // The && chain short-circuits: the token must be non-empty and
                                // each SpUtils.setString must return true. For example, if saving
                                // "TOKEN" returns false, "Login_ID" and "Login_PHONE" are never
                                // written and the screen stays open with no message.
                                if (loginBean.result.token != null && !TextUtils.isEmpty(loginBean.result.token) && SpUtils.setString(LoginActivity.this, "TOKEN", loginBean.result.token) && SpUtils.setString(LoginActivity.this, "Login_ID", loginBean.result.id) && SpUtils.setString(LoginActivity.this, "Login_PHONE", phone)) {
                                    // studentid and head are also required writes; finish() below
                                    // is reached only if both return true.
                                    if (SpUtils.setString(LoginActivity.this, "studentid", loginBean.result.studentid)) {
                                        if (SpUtils.setString(LoginActivity.this, "head", loginBean.result.head)) {
                                            // Address, coordinates, ID card, grade name and
                                            // nickname are optional: each is written only when
                                            // present and non-empty, so a missing one does not
                                            // overwrite the stored value.
                                            if (loginBean.result.addr != null && !TextUtils.isEmpty(loginBean.result.addr.addr)) {
                                                SpUtils.setString(LoginActivity.this, "Login_ADRESS", loginBean.result.addr.addr);
                                            }
                                            if (loginBean.result.addr != null) {
                                                if (loginBean.result.addr.jingdu != null && !TextUtils.isEmpty(loginBean.result.addr.jingdu)) {
                                                    SpUtils.setString(mContext, "Login_JINGDU", loginBean.result.addr.jingdu);
                                                }
                                                if (loginBean.result.addr.lat != null && !TextUtils.isEmpty(loginBean.result.addr.lat)) {
                                                    SpUtils.setString(mContext, "Login_WEIDU", loginBean.result.addr.lat);
                                                }
                                            }
                                            if (loginBean.result.cardnum != null && !TextUtils.isEmpty(loginBean.result.cardnum)) {
                                                SpUtils.setString(LoginActivity.this, "Login_IDCARD", loginBean.result.cardnum);
                                            }
                                            if (loginBean.result.gradenamne != null && !TextUtils.isEmpty(loginBean.result.gradenamne)) {
                                                SpUtils.setString(LoginActivity.this, "GradeNamne", loginBean.result.gradenamne);
                                            }
                                            if (loginBean.result.nick != null && !TextUtils.isEmpty(loginBean.result.nick)) {
                                                SpUtils.setString(LoginActivity.this, "nick", loginBean.result.nick);
                                            }
                                            // Closing the screen is the only visible sign of a
                                            // successful login; no toast is shown.
                                            finish();
                                        }
                                    }
                                }

                            } else {
                                ToastUtils.showShortToast(LoginActivity.this, loginBean.msg);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        hideProgress();
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than throwing.
                        ToastUtils.showShortToast(mContext, String.valueOf(ex.getMessage()));
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        hideProgress();
                    }

                    @Override
                    public void onFinished() {
                        // xUtils calls onFinished after success, error or cancel, so this call
                        // covers every path; the earlier calls hide the indicator before parsing
                        // or the toast.
                        hideProgress();
                    }
                });
                break;
            case R.id.tv_login_code://获取验证码
                // Progress is shown before validation, so the invalid-number branch below must
                // hide it itself.
                showProgress();
                phone = et_login_phone.getText().toString().trim();
                // Only a number accepted by Tools.isMobile starts the countdown and the request;
                // otherwise nothing is sent.
                if (Tools.isMobile(phone)) {
                    // The timer runs for 60000 ms and ticks every 1000 ms. It starts before the
                    // request is sent, so the view stays locked for the full minute even if
                    // sending fails.
                    mtTimer = new CountDownTimer(60000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The field becomes null once the ButterKnife bindings are cleared,
                            // which can happen while the timer is still running, so the check
                            // avoids touching a released view.
                            if (tvLoginCode != null) {
                                tvLoginCode.setHint("请输入验证码");
                                tvLoginCode.setTextColor(Color.parseColor("#777777"));
                                // Integer division drops the fraction: with 59500 ms left the
                                // label reads "59 s".
                                tvLoginCode.setText((millisUntilFinished / 1000) + " s");
                                // Clickability is cleared on every tick and restored only in
                                // onFinish, so no second code can be requested during the
                                // countdown.
                                tvLoginCode.setClickable(false);
                            }

                        }

                        @Override
                        public void onFinish() {
                            // Runs when the 60 seconds are up, whatever happened to the SMS
                            // request.
                            dismissLoading();
                            if (tvLoginCode != null) {
                                // Turns the view into a resend prompt and makes it clickable again
                                // for another request.
                                tvLoginCode.setText("重新发送");
                                tvLoginCode.setClickable(true);
                            }

                        }
                    }.start();
                    RequestParams SMSparams = new RequestParams(URL_utils.SMS_url);
                    SMSparams.addBodyParameter("phone", phone);
                    x.http().get(SMSparams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            final Type SMSType = new TypeToken<Sms_bean>() {
                            }.getType();
                            hideProgress();
                            Sms_bean smsBean = new Gson().fromJson(result, SMSType);
                            if (smsBean != null) {
                                // Uses the same "1000" success rule as login: a success toast on
                                // that code, otherwise the server's msg.
                                if (!TextUtils.isEmpty(smsBean.code) && smsBean.code.equals("1000")) {
                                    ToastUtils.showShortToast(LoginActivity.this, "发送成功，请注意查收");
                                } else {
                                    ToastUtils.showShortToast(LoginActivity.this, smsBean.msg);
                                }

                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            hideProgress();
                            ToastUtils.showShortToast(mContext, String.valueOf(ex.getMessage()));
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

                } else {
                    // Hides the progress shown at the start of this case, since no request will
                    // run to hide it.
                    hideProgress();
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                }
                break;

            case R.id.tv_login_protocol://安全协议
                intent = new Intent();
                // DetailH5Activity receives the extra "type" set to "2".
                intent.putExtra("type", "2"); //增加参数
                intent.setClass(this, DetailH5Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tuichu = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down whether or not the screen closes: with the "tuichu" extra
        // absent it finishes, and with it present the press does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (tuichu == null) {
                finish();
            }
            return true;
        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
