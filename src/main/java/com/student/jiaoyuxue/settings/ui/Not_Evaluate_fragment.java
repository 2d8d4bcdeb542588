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

//  我的订单  待评价

/**
 * Lists orders fetched with type "3". Tapping a row opens EvaluateDetails_activity with the order
 * id under "OrderID".
 */
public class Not_Evaluate_fragment extends CouponBaseView implements XListView.IXListViewListener {
    public XListView rv_main;
    public TextView tv_nodata;
    private Context context;
    String tim;
    List<OrderList_bean.result> result;
    private Myadapter myadapter;

    public Not_Evaluate_fragment(int mViewIndex, Activity activity) {
        super(mViewIndex, activity);
        this.context = activity;
    }

    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        tim = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(date);
        rv_main = (XListView) rootView.findViewById(R.id.rv_main);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        result = new ArrayList<>();
        rv_main.setPullLoadEnable(false);
        rv_main.setPullRefreshEnable(true);
        rv_main.setXListViewListener(this);
    }

    @Override
    public void initBaseData() {
        super.initBaseData();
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
        params.addBodyParameter("type", "3");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                final Type type = new TypeToken<OrderList_bean>() {
                }.getType();
                hideProgress();
                OrderList_bean list_bean = new Gson().fromJson(s, type);
                if (list_bean != null) {
                    if (list_bean.code.equals("1000")) {
                        result = list_bean.result;
                        if (result.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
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
        myadapter = new Myadapter<OrderList_bean.result>(context, result, R.layout.item_not_payment_view2) {
            @Override
            public void convert(MyViewHolder holder, final OrderList_bean.result item, int position) {
                if (item.create != null && !TextUtils.isEmpty(item.create)) {
                    holder.setText(R.id.tv_begintime, Tools.getDateToString(Long.valueOf(item.create), "yyyy-MM-dd HH:mm:ss"));
                }
                TextView tv_lasttime = (TextView) holder.getView(R.id.tv_lasttime);
                tv_lasttime.setVisibility(View.GONE);
                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                Glide.with(mContext).load(item.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
                if (item.cardname != null && !TextUtils.isEmpty(item.cardname)) {
                    holder.setText(R.id.tv_name, item.cardname.substring(0, 1) + "老师");
                }
                if (item.grade != null && !TextUtils.isEmpty(item.grade) && item.subject != null && !TextUtils.isEmpty(item.subject)) {
                    holder.setText(R.id.tv_gradle_course, item.grade + "-" + item.subject);
                }
                if (item.price != null && !TextUtils.isEmpty(item.price)) {
                    holder.setText(R.id.jiage, "¥ " + item.price + "/人/时");
                }
                if (item.addr != null && !TextUtils.isEmpty(item.addr)) {
                    holder.setText(R.id.tv_addr, item.addr);
                }
                if (item.from != null && !TextUtils.isEmpty(item.from)) {
                    holder.setText(R.id.tv_yueke, item.from);
                }
                // The lesson is over, so cancel and navigate are hidden; only contact stays.
                holder.getView(R.id.tv_quxiao).setVisibility(View.GONE);
                holder.getView(R.id.tv_daohang).setVisibility(View.GONE);
                holder.getView(R.id.tv_goutong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Communication(mContext).communication(SpUtils.getString(mContext, "studentid"), SpUtils.getString(mContext, "nick"), item.phone);
                    }
                });
            }
        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions include the list's header row, so position 1 maps to result.get(0).
                Intent intent = new Intent();
                intent.putExtra("OrderID", result.get(i - 1).id);
                intent.setClass(mContext, EvaluateDetails_activity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        onLoad();
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderLIstNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    private void onLoad() {
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        rv_main.setRefreshTime(tim);
    }
}
