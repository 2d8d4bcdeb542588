/*
 * Shows the user's scholarship balance with its reward history and lets the user withdraw the
 * balance. onCreate binds the views, sets up the pull-to-refresh list and, when a network is
 * connected, calls getReward_ListNet, which sends the stored user id and token and fills the
 * balance text and list from the parsed Reward_List_bean. A pull refresh repeats that request,
 * while the withdraw button sends the displayed balance text through getReward_MoneyNet and closes
 * the screen on success. In both responses code 1004 sends the user to login through
 * Tools.loginActivity, and any other unhandled code shows the server's msg as a toast.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Cash_bean;
import com.student.jiaoyuxue.coupon.bean.Reward_List_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.CommomDialog2;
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
 * Implementing IXListViewListener makes the list's pull gestures call onRefresh and onLoadMore on
 * this activity.
 */
public class Mine_Scholarship extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_jiangxuejin)
    TextView tv_jiangxuejin;
    @BindView(R.id.btn_zhuanru)
    Button btn_zhuanru;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.xlistview)
    XListView xlistview;
    /**
     * Activity context used for SpUtils reads, network checks, the adapter and the login redirect.
     */
    private Context mContext;
    /**
     * Text shown as the list's last refresh time, in yyyy-MM-dd-HH:mm:ss format; it is captured
     * once in setView and never updated, so it always shows when the screen opened.
     */
    String tim;
    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__scholarship);
        // unBinder comes from BaseActivity; binding must follow setContentView because the lookups
        // search the window's decor view.
        unBinder = ButterKnife.bind(this);
        mContext = this;
        setView();
        // Without a connection nothing is requested, and the balance and list keep whatever the
        // layout shows.
        if (Tools.isNetworkConnected(this)) {
            getReward_ListNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }
    private void setView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = (simpleDateFormat.format(date));
        // Only pull-to-refresh is enabled; no paging parameter is sent, so a single request
        // fetches the whole list.
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
    }
    private void getReward_ListNet() {
        RequestParams requestParams = new RequestParams(URL_utils.reward_list);
        // userid and token are read from shared preferences; getReward_MoneyNet sends the same
        // pair.
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken gives Gson the full type of the response bean to parse into.
                Type type = new TypeToken<Reward_List_bean>() {
                }.getType();
                hideProgress();
                Reward_List_bean reward_list_bean = new Gson().fromJson(result, type);
                if (reward_list_bean != null) {
                    if (reward_list_bean.code.equals("1000")) {
                        if (reward_list_bean.result != null) {
                            // A missing or empty money field shows "0" and reveals the hint text
                            // tv_tishi, which the list branch below may hide again.
                            if (reward_list_bean.result.money != null && !TextUtils.isEmpty(reward_list_bean.result.money)) {
                                tv_jiangxuejin.setText(reward_list_bean.result.money);
                            } else {
                                tv_tishi.setVisibility(View.VISIBLE);
                                tv_jiangxuejin.setText("0");
                            }
                            // The list decides the final hint visibility: a null list shows it, an
                            // empty list shows it, and a list with entries hides it, even when
                            // money was empty.
                            if (reward_list_bean.result.list != null) {
                                tv_tishi.setVisibility(View.GONE);
                                // Each successful load builds a new adapter and replaces the
                                // previous one.
                                setListView(reward_list_bean.result.list);
                                if (reward_list_bean.result.list.size()==0){
                                    tv_tishi.setVisibility(View.VISIBLE);
                                }else{
                                    tv_tishi.setVisibility(View.GONE);
                                }
                            } else {
                                tv_tishi.setVisibility(View.VISIBLE);

                            }
                        }
                    } else if (reward_list_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(reward_list_bean.msg);
                    }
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
    /**
     * Each reward item fills one item_reward_list row; a null or empty content, money or
     * createtime leaves that TextView as the row already holds it.
     */
    private void setListView(List<Reward_List_bean.result.list> list) {
        Myadapter<Reward_List_bean.result.list> myadapter=new Myadapter<Reward_List_bean.result.list>(mContext,list,R.layout.item_reward_list) {
            @Override
            public void convert(MyViewHolder helper, Reward_List_bean.result.list item, int position) {
                if (item.content!=null&&!TextUtils.isEmpty(item.content)){
                    helper.setText(R.id.tv_miaoshu,item.content);
                }
                if (item.money!=null&&!TextUtils.isEmpty(item.money)){
                    helper.setText(R.id.tv_jine,item.money);
                }
                if (item.createtime!=null&&!TextUtils.isEmpty(item.createtime)){
                    helper.setText(R.id.tv_time,item.createtime);
                }
            }
        };
         xlistview.setAdapter(myadapter);
    }
    /**
     * The binding class wires all three views to this one handler, which dispatches by view id.
     */
    @OnClick({R.id.tv_base_title, R.id.tv_title_right, R.id.btn_zhuanru})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title://返回按钮
                finish();
                break;
            case R.id.tv_title_right://提示
                // Both button labels are "确定"; confirming closes the dialog only when a network is
                // connected and otherwise shows the no-network toast, while the other button
                // always dismisses.
                new CommomDialog2(Mine_Scholarship.this, R.style.dialog, getResources().getString(R.string.str_tishi), "确定", "确定", new CommomDialog2.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (Tools.isNetworkConnected(mContext)) {
                                dialog.dismiss();
                            } else {
                                showTextToast(getResources().getString(R.string.noNet));
                            }
                        }

                    }
                }, new CommomDialog2.OnliftListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.btn_zhuanru:

                // Withdrawal goes ahead only when the balance text is non-empty and not exactly
                // "0.00"; for example "12.50" is sent, while "0.00" shows the no-amount toast.
                if (!TextUtils.isEmpty(tv_jiangxuejin.getText().toString())&&!tv_jiangxuejin.getText().toString().equals("0.00")){
                    if (Tools.isNetworkConnected(mContext)){
                  getReward_MoneyNet();
                    }else{
                   showTextToast(getResources().getString(R.string.noNet));
                    }
                 }else{
                    showTextToast("沒有金额可提现");
                 }
                break;
        }


    }

    /**
     * Sends the balance exactly as displayed in tv_jiangxuejin as money, so it relies on
     * getReward_ListNet having filled that text.
     */
    private void getReward_MoneyNet() {
        RequestParams requestParams = new RequestParams(URL_utils.reward_money);
        requestParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        requestParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        requestParams.addBodyParameter("money",tv_jiangxuejin.getText().toString());
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type=new TypeToken<Cash_bean>(){}.getType();
                hideProgress();
                Cash_bean cash_bean=new Gson().fromJson(result,type);
                if(cash_bean!=null){
                    if (cash_bean.code.equals("1000")){
                        // On success the screen closes without reloading the balance.
                        finish();
                    }else if (cash_bean.code.equals("1004")){
                        Tools.loginActivity(mContext);
                    }else{
                        showTextToast(cash_bean.msg);
                    }
                }
            }
            // Cancelled, failed and finished callbacks do nothing here, so the screen stays as it
            // is when the withdrawal request fails.
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The request is only started, so onLoad stops the refresh header right away rather than when
     * the new data arrives.
     */
    @Override
    public void onRefresh() {
        if (Tools.isNetworkConnected(this)) {
            getReward_ListNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
        onLoad();
    }

    /**
     * Load-more is disabled in setView; if it is triggered anyway, it only resets the list
     * indicators.
     */
    @Override
    public void onLoadMore() {
        onLoad();
    }

    /**
     * Stops both list indicators and sets the refresh-time label to tim.
     */
    private void onLoad() {
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);

    }
}
