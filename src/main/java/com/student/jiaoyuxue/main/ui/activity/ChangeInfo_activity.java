/*
 * Lets the user edit one profile value, chosen by the "type" extra ("nick", "name" or "cardnum"),
 * and sends it to the user-info endpoint. onCreate binds the views and then calls getData, which
 * reads the extras and sets the matching title and hint text. The save button in onViewClicked
 * passes the trimmed input to getUpDataNet. The "type" field set in getData is read again inside
 * the network callback to choose the success branch. The "frist" extra separates a first-time ID
 * number entry from a change.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.student.jiaoyuxue.coupon.bean.User_Info_bean;
import com.student.jiaoyuxue.login.LoginActivity;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChangeInfo_activity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    public TextView tv_title_left;
    @BindView(R.id.tv_title_right)
    public TextView tv_title_right;
    @BindView(R.id.edt_nicheng)
    public EditText edt_nicheng;
    @BindView(R.id.tv_shuoming)
    public TextView tv_shuoming;

    /**
     * Non-null only when the caller passed a "frist" extra. For "cardnum" it switches both the
     * title and the success toast to first-time wording, and onDestroy clears it.
     */
    private String frist;


    private Context mContext;
    /**
     * Kept from the intent so the save handler and the response callback can both branch on it. It
     * also becomes the name of the request parameter that carries the new value.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ni_cheng_);
        unBinder = ButterKnife.bind(this);
        mContext = ChangeInfo_activity.this;

        getData();

    }
    private void getData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        frist = intent.getStringExtra("frist");

        // A missing or unknown type leaves the layout's default title and hint text unchanged.
        if (type != null){
            if (type.equals("nick")){
                tv_title_left.setText("修改昵称");
                tv_shuoming.setText("好名字可以让老师更容易记住你");
            }else if (type.equals("name")){
                tv_title_left.setText("修改姓名");
                tv_shuoming.setText("请输入真实姓名，将用于购买保险服务。");
            }else if (type.equals("cardnum")){
                if (frist != null){
                    tv_title_left.setText("填写身份号");
                }else {
                    tv_title_left.setText("修改身份号");
                }

                tv_shuoming.setText("请输入真实身份证号，将用于购买保险服务。");
            }
        }


    }

    @OnClick({R.id.tv_base_title, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.tv_title_right:
                String name = edt_nicheng.getText().toString().trim();
                // The text is trimmed before this check, so input made only of spaces counts as
                // empty and shows the prompt instead of sending a request.
                if (!TextUtils.isEmpty(name)) {

                    getUpDataNet(ChangeInfo_activity.this, type, name);
                } else {
                    // Stays empty for an unknown type, so the toast then shows no text.
                    String messages = "";
                    if (type.equals("nick")) {
                        messages = "请先输入昵称,再保存";
                    } else if (type.equals("name")) {
                        messages = "请先输入真实姓名,再保存";
                    } else if (type.equals("cardnum")) {
                        messages = "请先输入真实身份证,再保存";
                    }
                    ToastUtils.showShortToast(ChangeInfo_activity.this, messages);
                }
                break;
        }
    }

    /**
     * Builds a GET request with the stored login id and token plus one parameter named after the
     * type. For example, types "nick" and values "Tom" add nick=Tom.
     */
    private void getUpDataNet(final Context context, final String types, final String values) {
        RequestParams params = new RequestParams(URL_utils.UserInfo);
        String userid = SpUtils.getString(context, "Login_ID");
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", SpUtils.getString(context, "TOKEN"));
        params.addBodyParameter(types, values);

        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String resultString) {
                Type type = new TypeToken<User_Info_bean>() {
                }.getType();
                // The progress indicator is hidden on every callback path, and onFinished hides it
                // again after success or failure.
                hideProgress();
                Gson gson = new Gson();
                User_Info_bean infoBean = gson.fromJson(resultString, type);

                // "1000" means success and closes the screen. "1004" opens LoginActivity but
                // leaves this screen open, and any other code shows the server's msg text.
                if (infoBean.code.equals("1000")) {
                    if (ChangeInfo_activity.this.type.equals("nick")) {
                        ToastUtils.showShortToast(context, "修改成功");

                    } else if (ChangeInfo_activity.this.type.equals("name")) {
                        ToastUtils.showShortToast(context, "修改成功");

                    } else if (ChangeInfo_activity.this.type.equals("cardnum")) {
                        // Only the ID number is also copied into local preferences under
                        // "Login_IDCARD". Nickname and name changes are not stored locally here.
                        SpUtils.setString(context, "Login_IDCARD", values);
                        if (frist != null){
                            ToastUtils.showShortToast(context, "保存成功");
                        }else {
                            ToastUtils.showShortToast(context, "修改成功");
                        }

                    }
                    finish();
                } else if (infoBean.code.equals("1004")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(context, infoBean.msg);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frist = null;
    }
}
