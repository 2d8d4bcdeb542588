/*
 * Shows the signed-in user's saved addresses in a list and lets them add, edit, delete or mark one
 * as default, or pick one to hand back to the caller. onResume fetches the list each time the
 * screen comes forward. Only a successful fetch replaces the result field and builds a fresh
 * adapter through setListVIew. Row buttons start the default and delete requests, whose callbacks
 * either reload the list or patch it in place. Whichever row the server flags as default has its
 * address and coordinates copied into SpUtils under Login_ADRESS, Login_JINGDU and Login_WEIDU.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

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
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyAddress_avtivity extends BaseActivity {

    @BindView(R.id.lv_adress)
    public ListView lv_adress;
    @BindView(R.id.iv_addadress)
    public ImageView iv_addadress;
    private Myadapter myadapter;
    /**
     * Rows currently shown. It starts empty in onCreate and is swapped for the server's list on
     * each successful getDataNet, so the adapter and every row listener index into this same list.
     */
    List<MyAdress_bean.result> result;
    private int lastPositon = 0;

    /**
     * Non-null only when the launching intent carried a requestAdress extra; it switches row taps
     * into pick-and-return mode.
     */
    private String requestAdress;
    /**
     * Same activity as this; the list-fetch callback uses it for the login redirect and toasts.
     */
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_avtivity);
        requestAdress = getIntent().getStringExtra("requestAdress");
        mcontext = this;
        unBinder = ButterKnife.bind(this);
        // An empty list keeps the field non-null before the first fetch returns; the list view has
        // no adapter until then.
        result = new ArrayList<>();
    }

    /**
     * Builds a new adapter over the current result list and wires each row's views. It is called
     * after every successful fetch, so it replaces any earlier adapter and item-click listener.
     */
    private void setListVIew() {
        myadapter = new Myadapter<MyAdress_bean.result>(mContext, result, R.layout.item_address_layout) {
            @Override
            public void convert(MyViewHolder holder, final MyAdress_bean.result item, final int position) {
                // A null or empty field leaves whatever text the row view already holds.
                if (item.name != null && !TextUtils.isEmpty(item.name)) {
                    holder.setText(R.id.tv_name, item.name);
                }
                if (item.phone != null && !TextUtils.isEmpty(item.phone)) {
                    // Eleven-character numbers are masked: "12345678901" becomes "1234" + "****" +
                    // "8901", so four asterisks stand in for the three characters at indexes 4 to
                    // 6; other lengths show as they are.
                    if (item.phone.length() == 11) {
                        String phone = item.phone.substring(0, 4) + "****" + item.phone.substring(7, 11);
                        holder.setText(R.id.tv_phone, phone);
                    } else {
                        holder.setText(R.id.tv_phone, item.phone);
                    }
                }
                if (item.addr != null && !TextUtils.isEmpty(item.addr)) {
                    holder.setText(R.id.tv_adress, item.addr);
                }

                final ImageView iv_moren = (ImageView) holder.getView(R.id.iv_moren);
                iv_moren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the default needs the network; the progress indicator shown
                        // here is hidden by the request callbacks.
                        if (Tools.isNetworkConnected(mContext)) {
                            showProgress();
                            getChangeNet(item.phone, item.id, iv_moren, position);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.noNet));
                        }
                    }
                });
                // Only the values "0" and "1" change the icon; any other value leaves it as it is.
                if (item.isdefault != null && !TextUtils.isEmpty(item.isdefault)) {
                    if (item.isdefault.equals("0")) {
                        iv_moren.setImageResource(R.mipmap.addadress_2);
                    } else if (item.isdefault.equals("1")) {
                        lastPositon = position;
                        iv_moren.setImageResource(R.mipmap.addadress_1);
                        //界面上的地址和经纬度如果是默认的地址则设置成全局的经纬度
                        SpUtils.setString(MyAddress_avtivity.this, "Login_ADRESS", item.addr);
                        // This runs each time the row is bound, not only when the default changes,
                        // and a null or empty coordinate skips its write so the earlier stored
                        // value remains.
                        if (item.jingdu != null && !TextUtils.isEmpty(item.jingdu)) {
                            SpUtils.setString(MyAddress_avtivity.this, "Login_JINGDU", item.jingdu);
                        }
                        if (item.lat != null && !TextUtils.isEmpty(item.lat)) {
                            SpUtils.setString(MyAddress_avtivity.this, "Login_WEIDU", item.lat);
                        }
                    }
                }

                ImageView iv_xiugai = (ImageView) holder.getView(R.id.iv_xiugai);
                iv_xiugai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the add/edit screen prefilled with this row, with its id under the
                        // "xiugai" key, which the plain add button does not send; the list reloads
                        // in onResume on return.
                        Intent intent = new Intent();
                        intent.putExtra("name", result.get(position).name);
                        intent.putExtra("phone", result.get(position).phone);
                        intent.putExtra("addr", result.get(position).addr);
                        intent.putExtra("xiugai", result.get(position).id);

                        intent.setClass(mContext, AddMyAdress_Activity.class);
                        startActivity(intent);
                    }
                });

                ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes through a confirm dialog; the negative button does nothing
                        // beyond closing it.
                        new AlertDialog.Builder(MyAddress_avtivity.this)
                                .setTitle("删除")
                                .setMessage("确定删除本条地址吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (Tools.isNetworkConnected(mContext)) {
                                            showProgress();
                                            // position is the row index captured when the row was
                                            // bound; the success callback removes that index from
                                            // result.
                                            deleteAdressNet(MyAddress_avtivity.this, item.id, position);
                                        } else {
                                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.noNet));
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                })
                                .create()
                                .show();
                    }
                });
            }
        };
        lv_adress.setAdapter(myadapter);

        lv_adress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a requestAdress extra the tap is ignored. With it, the chosen row's addr
                // and any non-null jingdu and lat go back to the caller under result code 120, and
                // the screen closes.
                if (requestAdress != null) {
                    Intent intent = new Intent();
                    intent.putExtra("addr", result.get(position).addr);
                    if (result.get(position).jingdu != null) {
                        intent.putExtra("jingdu", result.get(position).jingdu);
                    }

                    if (result.get(position).lat != null) {
                        intent.putExtra("lat", result.get(position).lat);
                    }
                    setResult(120, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means that coming back from the add or edit screen
        // reloads the list.
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getDataNet();
        } else {
            ToastUtils.showShortToast(this, getResources().getString(R.string.noNet));
        }
    }

    /**
     * tv_base_title closes the screen. iv_addadress opens the add screen with no extras, which is
     * what sets it apart from the edit path.
     */
    @OnClick({R.id.iv_addadress, R.id.tv_base_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.iv_addadress:
                Intent intent = new Intent();
                intent.setClass(mContext, AddMyAdress_Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestAdress = null;
    }

    /**
     * 获取地址列表的数据
     */
    public void getDataNet() {
        //请求数据
        RequestParams requestParams = new RequestParams(URL_utils.Addr_List);
        // userid and token are read from SpUtils under Login_ID and TOKEN; each request in this
        // class sends the same pair.
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                MyAdress_bean adress_bean = new Gson().fromJson(result, type);
                if (adress_bean != null) {
                    // Code "1000" replaces the list and rebuilds the adapter, "1004" goes to
                    // Tools.loginActivity, and any other code shows the server's msg. A null parse
                    // result does nothing.
                    if (adress_bean.code.equals("1000")) {
                        MyAddress_avtivity.this.result = adress_bean.result;
                        setListVIew();
                    } else if (adress_bean.code.equals("1004")) {
                        Tools.loginActivity(mcontext);
                    } else {
                        ToastUtils.showShortToast(mcontext, adress_bean.msg);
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

            // The progress indicator is hidden on every outcome; onFinished hides it once more
            // after success, error or cancel.
            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    /**
     * 删除地址
     */
    private void deleteAdressNet(final Context context, String addId, final int position) {
        RequestParams requestParams = new RequestParams(URL_utils.addr_delete);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("id", addId);
        requestParams.addBodyParameter("isdel", "1");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                MyAdress_bean adress_bean = new Gson().fromJson(result, type);
                if (adress_bean != null) {
                    if (adress_bean.code.equals("1000")) {
                        // Removes by the index captured at bind time, then notifyDataSetChanged
                        // redraws the rows from the shortened list.
                        MyAddress_avtivity.this.result.remove(position);
                        myadapter.notifyDataSetChanged();
                    } else if (adress_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        ToastUtils.showShortToast(mContext, adress_bean.msg);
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

    /**
     * 设置默认地址
     */
    private void getChangeNet(final String phone, final String id, final ImageView view, final int position) {
        RequestParams requestParams = new RequestParams(URL_utils.addr_delete);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("isdefault", "1");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                MyAdress_bean adress_bean = new Gson().fromJson(result, type);
                if (adress_bean != null) {
                    if (adress_bean.code.equals("1000")) {
                        // Reads the row at the captured position before getDataNet swaps in the
                        // new list.
                        SpUtils.setString(MyAddress_avtivity.this, "Login_ADRESS", MyAddress_avtivity.this.result.get(position).addr);
                        if (MyAddress_avtivity.this.result.get(position).jingdu != null && !TextUtils.isEmpty(MyAddress_avtivity.this.result.get(position).jingdu)) {
                            SpUtils.setString(MyAddress_avtivity.this, "Login_JINGDU", MyAddress_avtivity.this.result.get(position).jingdu);
                        }
                        if (MyAddress_avtivity.this.result.get(position).lat != null && !TextUtils.isEmpty(MyAddress_avtivity.this.result.get(position).lat)) {
                            SpUtils.setString(MyAddress_avtivity.this, "Login_WEIDU", MyAddress_avtivity.this.result.get(position).lat);
                        }
                        SpUtils.setString(MyAddress_avtivity.this, "Login_ADRESS", MyAddress_avtivity.this.result.get(position).addr);
                        // The reload refreshes which row shows the default icon; binding then
                        // writes the same SpUtils keys again for the row the server reports as
                        // default.
                        getDataNet();
                    } else if (adress_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        ToastUtils.showShortToast(mContext, adress_bean.msg);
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
}
