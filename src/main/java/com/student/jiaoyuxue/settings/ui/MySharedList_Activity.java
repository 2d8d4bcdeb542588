/*
 * Loads and shows the entries the share-list endpoint returns for the logged-in user. onCreate
 * builds a pull-to-refresh list over the result array and calls onRefresh. When online, onRefresh
 * stops the list's indicators, shows a progress dialog and sends the request, and onSuccess
 * refills result in place and notifies the adapter. Response code 1000 means data, 1004 sends the
 * user to login through Tools, and any other code toasts the server's msg.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已共享列表：通过我的分享加入的人（头像、名字、时间），可下拉刷新。
 */
public class MySharedList_Activity extends BaseActivity implements XListView.IXListViewListener {
    private XListView xlistview;
    private TextView tv_nodata;
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled, never
     * reassigned.
     */
    private JSONArray result = new JSONArray();
    private Myadapter<Object> myadapter;
    private Context mContext;
    /**
     * Captured once in onCreate; every onLoad shows this same text as the refresh time, not the
     * time of the latest refresh.
     */
    String tim;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared_list);
        mContext = this;
        tim = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date(System.currentTimeMillis()));
        findViewById(R.id.tv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        xlistview = (XListView) findViewById(R.id.xlistview);
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        myadapter = new Myadapter<Object>(mContext, result, R.layout.item_my_shared_list) {
            @Override
            public void convert(MyViewHolder holder, Object item, int position) {
                JSONObject jsonObject = (JSONObject) item;
                ImageView iv_head = holder.getView(R.id.iv_head);
                // A head URL that fails to load falls back to the default avatar.
                Glide.with(mContext).load(jsonObject.getString("head")).dontAnimate().error(R.drawable.icon_default_avatar).into(iv_head);
                holder.setText(R.id.tv_name, jsonObject.getString("name"));
                holder.setText(R.id.tv_time, jsonObject.getString("createtime"));
            }
        };
        xlistview.setAdapter(myadapter);
        // The first load reuses the pull-to-refresh path.
        onRefresh();
    }

    private void getShareListNet() {
        RequestParams params = new RequestParams(URL_utils.sharelist);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                JSONObject jsonObject = JSON.parseObject(s);
                // A null parse result ends handling and leaves the list as it was.
                if (jsonObject == null) {
                    return;
                }
                if ("1000".equals(jsonObject.getString("code"))) {
                    result.clear();
                    JSONArray array = jsonObject.getJSONArray("result");
                    // Without a result array the list stays empty and the no-data text shows.
                    if (array != null) {
                        result.addAll(array);
                    }
                    tv_nodata.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
                    myadapter.notifyDataSetChanged();
                } else if ("1004".equals(jsonObject.getString("code"))) {
                    Tools.loginActivity(mContext);
                } else {
                    showTextToast(jsonObject.getString("msg"));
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
                // hideProgress is called from every callback, so the dialog is dismissed on
                // success, error and cancellation alike.
                hideProgress();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list's own refresh header is stopped at once, before the request finishes; the
        // progress dialog covers the wait instead.
        onLoad();
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getShareListNet();
        } else {
            // When offline, only a toast appears and the current rows stay.
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in onCreate, so this only resets the indicators.
        onLoad();
    }

    private void onLoad() {
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }
}
