/*
 * Shows a pull-to-refresh list of orders of one type, fetched from the order_list endpoint with
 * the stored login ID and token. initBaseView finds the list and the empty-state text.
 * initBaseData and each pull to refresh then check the network, show progress and call
 * getOrderLIstNet. A "1000" reply replaces result, toggles the empty text and builds a new adapter
 * through setListView, while "1004" sends the user to login. orderType and openOrder are
 * protected, so a subclass can choose another order type and row action and reuse the fetch and
 * row layout.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.OrderList_bean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Communication;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.YueKe_Activity;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Completed_Fragment extends CouponBaseView implements XListView.IXListViewListener {
    public XListView rv_main;
    public TextView tv_nodata;
    private Context context;
    /**
     * Formatted once in initBaseView, so every refresh header shows the time the view was set up
     * rather than the time of the last refresh.
     */
    String tim;
    /**
     * Starts empty and is replaced, not appended to, by each successful fetch.
     */
    List<OrderList_bean.result> result;
    private Myadapter myadapter;

    /**
     * Keeps the activity as the context the row adapter is built with.
     */
    public Completed_Fragment(int layoutId, Activity activity) {
        super(layoutId, activity);
        this.context = activity;
    }

    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        tim = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(date);
        rv_main = (XListView) rootView.findViewById(R.id.rv_main);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        result = new ArrayList<>();
        // Only pull-to-refresh is on; loading more is off, and onLoadMore just stops the
        // indicators.
        rv_main.setPullLoadEnable(false);
        rv_main.setPullRefreshEnable(true);
        rv_main.setXListViewListener(this);
    }

    @Override
    public void initBaseData() {
        super.initBaseData();
        //显示加载进度条
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderLIstNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    private void getOrderLIstNet() {
        RequestParams params = new RequestParams(URL_utils.order_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        // The type value comes from orderType, so a subclass can change it.
        params.addBodyParameter("type", orderType());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                final Type type = new TypeToken<OrderList_bean>() {
                }.getType();
                hideProgress();
                OrderList_bean list_bean = new Gson().fromJson(s, type);
                if (list_bean != null) {
                    // After progress is hidden, any code other than "1000" and "1004" changes
                    // nothing.
                    if (list_bean.code.equals("1000")) {
                        result = list_bean.result;
                        // An empty list shows tv_nodata but still goes through setListView, so the
                        // old rows are replaced.
                        if (result.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                        //返回数据正常setlistview
                        setListView(result);
                    } else if (list_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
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

    private void setListView(final List<OrderList_bean.result> result) {
        // A new adapter is built on every fetch instead of updating the old one.
        myadapter = new Myadapter<OrderList_bean.result>(context, result, R.layout.item_not_payment_view2) {
            @Override
            public void convert(MyViewHolder holder, final OrderList_bean.result item, int postion) {
                if (item.create != null) {
                    if (!TextUtils.isEmpty(item.create)) {
                        // create must hold a decimal number, because Long.valueOf throws on any
                        // other text.
                        holder.setText(R.id.tv_begintime, Tools.getDateToString(Long.valueOf(item.create), "yyyy-MM-dd HH:mm:ss"));
                    }
                }
                TextView tv_lasttime = (TextView) holder.getView(R.id.tv_lasttime);
                tv_lasttime.setVisibility(View.GONE);
                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                Glide.with(mContext).load(item.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
                if (item.cardname != null) {
                    if (!TextUtils.isEmpty(item.cardname)) {
                        // Shows only the first character of cardname followed by 老师, so "张三"
                        // becomes "张老师".
                        holder.setText(R.id.tv_name, item.cardname.substring(0, 1) + "老师");
                    }
                }
                // Grade and subject are joined as "grade-subject" only when both are non-empty;
                // each text is set only when its value is non-empty.
                if (item.grade != null && item.subject != null) {
                    if (!TextUtils.isEmpty(item.grade) && !TextUtils.isEmpty(item.subject)) {
                        holder.setText(R.id.tv_gradle_course, item.grade + "-" + item.subject);
                    }
                }
                if (item.price != null) {
                    if (!TextUtils.isEmpty(item.price)) {
                        // A price of "120" shows as "¥ 120/人/时".
                        holder.setText(R.id.jiage, "¥ " + item.price + "/人/时");
                    }
                }
                if (item.addr != null) {
                    if (!TextUtils.isEmpty(item.addr)) {
                        holder.setText(R.id.tv_addr, item.addr);
                    }
                }
                if (item.from != null) {
                    if (!TextUtils.isEmpty(item.from)) {
                        holder.setText(R.id.tv_yueke, item.from);
                    }
                }
                TextView tv_quxiao = (TextView) holder.getView(R.id.tv_quxiao);
                // Rows in this list hide the remaining-time, cancel and navigation controls and
                // keep only the contact button.
                tv_quxiao.setVisibility(View.GONE);
                TextView tv_daohang = (TextView) holder.getView(R.id.tv_daohang);
                tv_daohang.setVisibility(View.GONE);
                TextView tv_goutong = (TextView) holder.getView(R.id.tv_goutong);
                // The name is read when the button is clicked, so Communication gets the shortened
                // "X老师" text set above, or the layout's text if cardname was empty.
                final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_goutong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Contacts the row's teacher: chat by the teacher's ID and shown name, or
                        // call item.phone.
                        new Communication(mContext).communication(item.teacherid, tv_name.getText().toString(), item.phone);
                    }
                });
            }
        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Subtracts one from the list position before indexing result, so position 1 opens
                // result.get(0).
                openOrder(result.get(i - 1));
            }
        });
    }

    /** The order_list type this tab lists; Not_Evaluate_fragment shows "3" the same way. */
    protected String orderType() {
        return "4";
    }

    /**
     * Opens YueKe_Activity with the order's id under "teacher_id2" and the literal "type" under
     * "type".
     */
    protected void openOrder(OrderList_bean.result item) {
        Intent intent = new Intent();
        intent.putExtra("teacher_id2", item.id);
        intent.putExtra("type", "type");
        intent.setClass(mContext, YueKe_Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Stops the refresh header at once and stamps it with tim; the progress indicator then
        // covers the request.
        onLoad();
        //显示加载进度条
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderLIstNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        // Pull loading is disabled, so this only resets the indicators.
        onLoad();
    }

    private void onLoad() {
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        rv_main.setRefreshTime(tim);
    }
}
