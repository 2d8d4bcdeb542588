/*
 * Shows the orders returned by URL_utils.order_list for the user stored under Login_ID, with type
 * 5, in a pull-to-refresh XListView inside a CouponBaseView page. initBaseView stamps the refresh
 * time and wires up the list. initBaseData and onRefresh each check the network, show progress and
 * call getOrderLIstNet. Its success callback appends the parsed rows to result and rebuilds the
 * adapter through setListView. Load-more is switched off, and both a row's button and a row click
 * open YueKe_Activity with that row's id, differing only in the type extra.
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

public class Have_Cancelled_Fragment extends CouponBaseView implements XListView.IXListViewListener {
    private Myadapter myadapter;
    private Context context;
    public XListView rv_main;
    /**
     * Rows on screen: replaced by a new list in onRefresh and appended to on each successful
     * response.
     */
    List<OrderList_bean.result> result;
    /**
     * Formatted once in initBaseView, so onLoad shows this same text after every refresh.
     */
    String tim;
    public TextView tv_nodata;
    /**
     * The Activity is kept as context and used to build the adapter; the other calls use mContext
     * from the base class.
     */
    public Have_Cancelled_Fragment(int layoutId, Activity context){
        super(layoutId,context);
        this.context =context;
    }

    @Override
    protected void initBaseView() {
        Date date =new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim =simpleDateFormat.format(date);
        // result must exist before the first response, which appends to it.
        result =new ArrayList<>();
        rv_main =rootView.findViewById(R.id.rv_main);
        tv_nodata =rootView.findViewById(R.id.tv_nodata);
        // Only pull-to-refresh is active, so onLoadMore is reached only if the list calls it on
        // its own.
        rv_main.setPullLoadEnable(false);
        rv_main.setPullRefreshEnable(true);
        rv_main.setXListViewListener(this);
    }
    @Override
    public void initBaseData() {
        super.initBaseData();
        // Without a network there is only a toast; no request is sent and the list stays as it
        // was.
        if(Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderLIstNet();
        }else {
            ToastUtils.showShortToast(mContext,mContext.getResources().getString(R.string.noNet));
        }
    }
    @Override
    public void onRefresh() {
        // Called before the request, so the refresh indicator stops at once rather than when the
        // response arrives.
        onLoad();
        // A new list before the request because onSuccess appends with addAll; the shown adapter
        // keeps the old one until onSuccess sets a new adapter.
        result = new ArrayList<>();
        if(Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderLIstNet();
        }else {
            ToastUtils.showShortToast(mContext,mContext.getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    /**
     * Stops both indicators, so it serves refresh and load-more alike, and shows the fixed tim
     * value.
     */
    private void onLoad(){
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        rv_main.setRefreshTime(tim);
    }
    /**
     * 与服务器交互，请求已取消的订单列表
     */
    private void getOrderLIstNet() {
        // userid and token are read from SpUtils under the keys Login_ID and TOKEN; type is always
        // sent as "5".
        RequestParams params = new RequestParams(URL_utils.order_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("type", "5");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<OrderList_bean>() {
                }.getType();
                hideProgress();
                // Gson returns null for an empty body, and the null check below then skips all
                // handling.
                OrderList_bean list_bean = new Gson().fromJson(s,type);
                if (list_bean != null) {
                    // Only code "1000" fills the list; "1004" hands off to Tools.loginActivity,
                    // and any other code leaves the list and the no-data label unchanged.
                    if (list_bean.code.equals("1000")) {
                            // Appends to the list created in initBaseView or onRefresh. For
                            // example, a refresh followed by a reply with 3 rows gives a result of
                            // 3 rows.
                            result.addAll(list_bean.result);
                            if (result.size() > 0) {
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                tv_nodata.setVisibility(View.VISIBLE);
                            }
                        // A new adapter is made on every success, so the list view always shows
                        // the current result instance.
                        setListView(result);
                    } else if (list_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isCallback) {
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


    /**
     * The parameter shadows the result field. The click handlers below read this captured list,
     * not whatever the field later points to.
     */
    private void setListView(final List<OrderList_bean.result> result) {
           myadapter = new Myadapter<OrderList_bean.result>(context, result, R.layout.item_not_payment_view) {
            @Override
            public void convert(MyViewHolder holder, OrderList_bean.result item, int position) {
                // When a field is null or empty, setText is skipped and the row view keeps its
                // previous text. create must parse with Long.valueOf, or a NumberFormatException
                // is thrown.
                if (item.create != null && !TextUtils.isEmpty(item.create)) {
                    holder.setText(R.id.tv_begintime, Tools.getDateToString(Long.valueOf(item.create), "yyyy-MM-dd HH:mm:ss"));
                }
                // The last-time label and the cancel button are hidden for these rows, and the pay
                // button gets the zaiciyueke background to act as a rebooking button.
                TextView tv_lasttime = (TextView) holder.getView(R.id.tv_lasttime);
                tv_lasttime.setVisibility(View.GONE);
                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                Glide.with(mContext).load(item.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
                if (item.cardname != null && !TextUtils.isEmpty(item.cardname)) {
                    // Only the first character of cardname is shown: "ABC" becomes "A老师".
                    holder.setText(R.id.tv_name, item.cardname.substring(0, 1) + "老师");
                }
                if (item.grade != null && !TextUtils.isEmpty(item.grade) && item.subject != null && !TextUtils.isEmpty(item.subject)) {
                    holder.setText(R.id.tv_gradle_course, item.grade + "-" + item.subject);
                }
                if (item.price != null && !TextUtils.isEmpty(item.price)) {
                    // A price of "120" is shown as "¥ 120/人/时".
                    holder.setText(R.id.jiage, "¥ " + item.price + "/人/时");
                }
                if (item.addr != null && !TextUtils.isEmpty(item.addr)) {
                    holder.setText(R.id.tv_addr, item.addr);
                }
                if (item.from != null && !TextUtils.isEmpty(item.from)) {
                    holder.setText(R.id.tv_yueke, item.from);
                }
                TextView tv_quxiao = (TextView) holder.getView(R.id.tv_quxiao);
                tv_quxiao.setVisibility(View.GONE);
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                TextView tv_zhifu = (TextView) holder.getView(R.id.tv_zhifu);
                tv_zhifu.setBackgroundResource(R.mipmap.zaiciyueke);
                tv_zhifu.setTag(position);
                tv_zhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         Intent intent =  new Intent();
                         intent.putExtra("type","pre_type");
                         // position is the adapter index, so it reads directly from the captured
                         // list.
                         intent.putExtra("teacher_id2",result.get(position).id);
                        intent.setClass(mContext, YueKe_Activity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The clicked position is shifted down by one before indexing, so row 1 reads
                // result[0].
                intent.putExtra("teacher_id2",result.get(position-1).id);
                intent.putExtra("type","type");
                intent.setClass(mContext, YueKe_Activity.class);
                mContext.startActivity(intent);

            }
        });
    }
}
