/*
 * Shows a feedback form and sends it to URL_utils.feedback once the submit checks pass. The form
 * has a type chosen from a two-item picker, a text body with a live character count, and a contact
 * field. onCreate binds the views, fills list_type and then installs the text watcher.
 * onViewClicked dispatches the three clickable views by id. The request runs asynchronously
 * through xUtils; its callbacks hide the progress shown before the call, toast the result, and
 * close the screen when the server reports success.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.coupon.bean.TeacherDetailBean;
import com.student.jiaoyuxue.main.Tools.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能描述：意见反馈  activity
 */

public class FeedBack_Activity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be used before that
     * call.
     */
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.edt_text)
    public EditText edt_text;
    @BindView(R.id.tv_xianzhi)
    public TextView tv_xianzhi;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.btn_commit)
    public Button btn_commit;
    /**
     * Holds the options shown in the type picker. addData fills it once, so a second call would
     * duplicate the entries.
     */
    private ArrayList<String > list_type = new ArrayList<String>();
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_);
        // The returned Unbinder is stored in the inherited unBinder field.
        unBinder= ButterKnife.bind(this);
        mContext = this;
        // addData runs before any picker can open. setView runs after bind, because it needs
        // edt_text and tv_xianzhi to be non-null.
        addData();
        setView();
    }

    private void setView() {
        edt_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the count from the whole text on every change; for example, 37
                // characters display as "37/ 200".
                tv_xianzhi.setText(String.valueOf(s.length())+"/ 200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addData() {
        list_type.add("产品使用");
        list_type.add("软件BUG");
    }

    @OnClick({R.id.btn_commit, R.id.iv_icon,R.id.tv_title_left})
    public void onViewClicked(View view) {
        // The cases match the ids listed in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_icon:
                showPickerSingle_type(list_type, tv_type,mContext);
                break;
            case R.id.btn_commit:
                // The checks run in order: body not empty, body at least 10 characters, contact
                // not empty, network available. The first check that fails shows its toast and
                // nothing is sent. For example, a 9-character body shows the length message.
                // Length counts every character, spaces included.
                if (!TextUtils.isEmpty(edt_text.getText().toString())) {
                    if (edt_text.getText().length() >= 10) {
                        if (!TextUtils.isEmpty(edt_phone.getText().toString())) {
                            if (Tools.isNetworkConnected(mContext)) {
                                // Progress is shown before the request starts; the request
                                // callbacks hide it.
                                showProgress();
                                getFeedBackNet();
                            } else {
                                showTextToast(getResources().getString(R.string.noNet));
                            }
                        } else {
                            showTextToast("请填写联系方式");
                        }
                    } else {
                        showTextToast("反馈内容必须大于10个字");
                    }
                } else {
                    showTextToast("请填写反馈内容");
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getFeedBackNet() {
        // The picked type label, the contact text and the body become request parameters. The
        // contact text is sent under both phone and email.
        RequestParams requestParams = new RequestParams(URL_utils.feedback);
        requestParams.addBodyParameter("phone", edt_phone.getText().toString());
        requestParams.addBodyParameter("question", tv_type.getText().toString());
        requestParams.addBodyParameter("email", edt_phone.getText().toString());
        requestParams.addBodyParameter("content", edt_text.getText().toString());
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response is parsed as TeacherDetailBean only to read code and msg. Code
                // "1000" shows a success toast and closes the screen; any other code shows msg and
                // keeps the form open.
                Type type = new TypeToken<TeacherDetailBean>() {
                }.getType();
                hideProgress();
                TeacherDetailBean  feedback_bean = new Gson().fromJson(s, type);
                // Gson returns null for an empty response body, and in that case no toast is
                // shown.
                if (feedback_bean != null) {
                    if (feedback_bean.code.equals("1000")) {
                        showTextToast("反馈成功");
                        finish();
                    } else {
                        showTextToast(feedback_bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Shows the throwable's text as the error message.
                hideProgress();
                showTextToast(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                showTextToast(e.toString());
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    /**
     * Builds a one-column OptionsPickerView over optionItems. On confirm, it writes the item at
     * the selected first-level index into editText; for example, picking row 1 sets the text to
     * optionItems.get(1).
     */
    public void showPickerSingle_type(ArrayList<String> optionItems, final TextView editText, final Context context) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerName = optionItems.get(options1);
                editText.setText(pickerName);
            }
        }).setTitleText("").setContentTextSize(20).setSubmitText("确定").setCancelText("取消").setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .isCenterLabel(false).setBackgroundId(0xA0000000)
                .build();

        // Passing a single list makes a one-level picker, so only options1 in the listener is
        // meaningful.
        pvOptions.setPicker(optionItems);
        pvOptions.show();


    }

}
