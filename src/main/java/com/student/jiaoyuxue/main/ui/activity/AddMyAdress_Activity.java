/*
 * Screen for entering or editing an address made of a name, a phone, a province/city from a picker
 * and a detail line. getData pre-fills the fields from intent extras. The save click validates
 * them and builds one "city detail" string, and addAdressNet sends it with the stored user id and
 * token. The xiugai extra chooses the endpoint and supplies the record id. A success code closes
 * the screen.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.student.jiaoyuxue.common.utils.PickerViewUtils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能描述: 添加地址
 */

public class AddMyAdress_Activity extends BaseActivity {

  @BindView(R.id.tv_base_title)
  public TitleView tv_base_title;
  @BindView(R.id.ll_adress)
  public LinearLayout ll_adress;
  @BindView(R.id.tv_city)
  public TextView tv_city;
  @BindView(R.id.tv_save)
  public TextView tv_save;
  @BindView(R.id.edt_name)
  public EditText edt_name;
  @BindView(R.id.edt_phone)
  public EditText edt_phone;
  @BindView(R.id.edt_adress)
  public EditText edt_adress;
  private Context mContext;
  private String name;
  private String phone;
  /**
   * Holds the combined address built on save; cleared in onDestroy.
   */
  StringBuilder sb;
  private String addr;
  /**
   * Record id from the xiugai extra. When non-null, addAdressNet uses the addr_delete URL and
   * sends this value as id.
   */
  private String xiugai;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_my_adress_);
    unBinder = ButterKnife.bind(this);
    mContext = this;
    // Must run after ButterKnife.bind so the fields exist when they are filled from the extras.
    getData();
  }

  @OnClick({R.id.tv_base_title, R.id.ll_adress, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_base_title:
        finish();
        break;
      case R.id.ll_adress:
        //拿到省市区
        PickerViewUtils.showPickerCity(tv_city, mContext);
        break;
      case R.id.tv_save:
        // Checks run in the order name, phone, detail, city. The first failure shows a toast and
        // returns without sending a request.
        if (TextUtils.isEmpty(edt_name.getText().toString())) {
          ToastUtils.showShortToast(mContext, "必须填写姓名");
          return;
        }
        if (TextUtils.isEmpty(edt_phone.getText().toString())
            || !Tools.isMobile(edt_phone.getText().toString())) {
          ToastUtils.showShortToast(mContext, "必须填写正确手机号");
          return;
        }
        if (TextUtils.isEmpty(edt_adress.getText().toString())) {
          ToastUtils.showShortToast(mContext, "必须填写详细地址");
          return;
        }
        if (TextUtils.isEmpty(tv_city.getText().toString())) {
          ToastUtils.showShortToast(mContext, "必须填写省市地区地址");
          return;
        }
        sb = new StringBuilder();
        // Joins city and detail with one space, so city X and detail Y become "X Y". getData
        // splits on this format.
        sb.append(tv_city.getText().toString());
        sb.append(" ");
        sb.append(edt_adress.getText().toString());
        addAdressNet(edt_name.getText().toString(), edt_phone.getText().toString(), sb.toString());
        break;
    }
  }

  private void addAdressNet(String name, String phone, String addr) {
    RequestParams entity;
    if (xiugai != null) {
      entity = new RequestParams(URL_utils.addr_delete);
      entity.addBodyParameter("id", xiugai);
    } else {
      entity = new RequestParams(URL_utils.addr_add);
    }
    // User id and token are read from SpUtils under Login_ID and TOKEN for both endpoints.
    entity.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
    entity.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
    entity.addBodyParameter("addr", addr);
    entity.addBodyParameter("phone", phone);
    entity.addBodyParameter("name", name);
    // The request goes out as a GET with the fields added as body parameters.
    x.http().get(entity, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        Type type = new TypeToken<MyAdress_bean>() {
        }.getType();
        hideProgress();
        MyAdress_bean myAdress_bean = new Gson().fromJson(result, type);
        if (myAdress_bean != null) {
          // Code 1000 closes the screen and 1004 sends the user to login. Any other code shows the
          // server's msg. A null parse result does nothing.
          if (myAdress_bean.code.equals("1000")) {
            finish();
          } else if (myAdress_bean.code.equals("1004")) {
            Tools.loginActivity(mContext);
          } else {
            ToastUtils.showShortToast(mContext, myAdress_bean.msg);
          }

        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {

      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void onFinished() {

      }
    });


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    sb = null;
  }


  //拿到传过来的数据
  public void getData() {
    Intent intent = getIntent();
    name = intent.getStringExtra("name");
    xiugai = intent.getStringExtra("xiugai");
    // Each extra fills its field only when it is present and non-empty; otherwise the layout's
    // value stays.
    if (name != null && !TextUtils.isEmpty(name)) {
      edt_name.setText(name);
    }
    phone = intent.getStringExtra("phone");
    if (phone != null && !TextUtils.isEmpty(phone)) {
      edt_phone.setText(phone);
    }
    addr = intent.getStringExtra("addr");
    try {
      if (addr != null && !TextUtils.isEmpty(addr)) {
        // Reverses the save format: "X Y" puts X in tv_city and Y in the detail field. A value
        // without a space sets only tv_city. split[1] then throws, and the catch logs the
        // exception.
        String[] split = addr.split(" ");
        tv_city.setText(split[0]);
        edt_adress.setText(split[1]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
