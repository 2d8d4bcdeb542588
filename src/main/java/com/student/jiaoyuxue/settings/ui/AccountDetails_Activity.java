/*
 * Shows the signed-in user's transaction history in a pull-to-refresh list. Both onCreate and
 * onRefresh check connectivity, show progress and call getTranhistory_ListNet. That method sends
 * the stored login id and token, and on response code 1000 hands the result list to setListView,
 * which builds a new adapter. Code 1004 goes to Tools.loginActivity, and other codes toast the
 * server message. Loading more is disabled, so onLoadMore only stops the list's indicators.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Tranhistory_ListNet_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 账户明细
 */
public class AccountDetails_Activity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    /**
     * Hides the inherited mContext; this copy is the one set in onCreate and read by the request
     * and the adapter.
     */
    private Context mContext;
    @BindView(R.id.xlistView)
    XListView xlistView;
    /**
     * Last-refresh label set once in initDataView, so every refresh shows the moment the screen
     * opened, not the moment of the reload.
     */
    String tim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details_activity);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        initDataView();
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getTranhistory_ListNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    private void initDataView() {
        Date date = new Date(System.currentTimeMillis()); // 当前时间
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");// 24小时制
        tim = _24HourSDF.format(date);
        // Only pull-down refresh is enabled, so onLoadMore never has to fetch a further page.
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(true);
        xlistView.setXListViewListener(this);
    }

    /*账户明细列表数据*/
    private void getTranhistory_ListNet() {
        RequestParams params = new RequestParams(URL_utils.tranhistory_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        // The type parameter is fixed at 1 for every request made from this screen.
        params.addBodyParameter("type", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<Tranhistory_ListNet_bean>() {
                }.getType();
                // The indicator is hidden before parsing, so it is already gone even if fromJson
                // throws.
                hideProgress();
                Tranhistory_ListNet_bean tranhistory_ListNet_bean = new Gson().fromJson(result, type);
                // A null bean, as Gson returns for an empty body, does nothing beyond hiding the
                // indicator.
                if (tranhistory_ListNet_bean != null) {
                    if (tranhistory_ListNet_bean.code.equals("1000")) {
                        setListView(tranhistory_ListNet_bean.result);
                    } else if (tranhistory_ListNet_bean.code.equals("1004")) {
                        // 1004 routes to Tools.loginActivity rather than showing the server
                        // message.
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(tranhistory_ListNet_bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                // String.valueOf turns a null exception message into the text "null" rather than
                // failing.
                showTextToast(String.valueOf(ex.getMessage()));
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

    private void setListView(List<Tranhistory_ListNet_bean.result> result) {
        // A new adapter is built on each successful load, so a refresh replaces the whole list
        // instead of appending to it.
        Myadapter myadapter = new Myadapter<Tranhistory_ListNet_bean.result>(mContext, result, R.layout.item_accountdetails_activity) {
            @Override
            public void convert(MyViewHolder holder, Tranhistory_ListNet_bean.result item, int position) {
                // Each field is written only when non-empty, so a row with no content keeps
                // whatever text its view already held.
                if (item.content != null && !TextUtils.isEmpty(item.content)) {
                    holder.setText(R.id.tv_miaoshu, item.content);//描述
                }

                if (item.createtime != null && !TextUtils.isEmpty(item.createtime)) {
                    holder.setText(R.id.tv_time, item.createtime);
                }

                if (item.money != null && !TextUtils.isEmpty(item.money)) {
                    holder.setText(R.id.tv_jine, item.money);//金额
                }
            }
        };
        xlistView.setAdapter(myadapter);
    }


    @OnClick(R.id.tv_base_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                AccountDetails_Activity.this.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicators are stopped at once, before the request starts, while showProgress
        // covers the reload.
        onLoad();
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getTranhistory_ListNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    /**
     * Shared by both list callbacks: stops both indicators and stamps the header with tim.
     */
    private void onLoad() {
        xlistView.stopRefresh();
        xlistView.stopLoadMore();
        xlistView.setRefreshTime(tim);
    }
}
