/*
 * Lists the teachers the user follows, ten per page from URL_utils.follow_list, in a
 * pull-to-refresh XListView with load-more. One result list and its adapter are created once in
 * initBaseView; later changes only clear or append to that same list and then call
 * notifyDataSetChanged. page tracks the last requested page: onRefresh resets it to 1, onLoadMore
 * advances it before the request, and a failed request steps it back. Tapping a row opens
 * Teacher_detile_activity with that row's teacher field.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Follow_List_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineFocusActivity  extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.xlistview)
    public XListView xlistview;
    private Myadapter myadapter;
    List<Follow_List_bean.result> result;
    String tim;
    private Context mContext;
    /**
     * Starts at 1 to match the first request made by initData.
     */
    private int page = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_focus);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // initBaseView must run first, because initData's response appends to the list and adapter
        // that it creates.
        initBaseView();
        initData();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBaseView() {
        Date date =new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim =simpleDateFormat.format(date);
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        // The adapter holds this exact list instance. It is only cleared or appended to
        // afterwards, never reassigned, so the adapter keeps showing it.
        result =new ArrayList<>();
        setListView();
    }

    private void setListView() {
        myadapter = new Myadapter<Follow_List_bean.result>(mContext,result,R.layout.item_followlist_layout) {
            @Override
            public void convert(MyViewHolder holder, final Follow_List_bean.result item, int position) {
                RoundedImageView imageView = (RoundedImageView)holder.getView(R.id.iv_mine_focus_portrait);
                Glide.with(mContext).
                        load(item.head).
                        dontAnimate().
                        error(R.drawable.icon_default_avatar).
                        into(imageView);
                // cardname "ABC" shows "A老师", and an empty one shows "--老师".
                if(item.cardname!=null&&!TextUtils.isEmpty(item.cardname)) {
                    holder.setText(R.id.tv_name, item.cardname.substring(0,1) + "老师");
                }else {
                    holder.setText(R.id.tv_name,"--老师");
                }
                if(item.teacherid!=null&&!TextUtils.isEmpty(item.teacherid)){
                    holder.setText(R.id.tv_id,"ID: "+item.teacherid);
                }else {
                    holder.setText(R.id.tv_id,"ID: --");
                }
                // An empty credit leaves the score label with no value after the colon.
                if(item.credit!=null&&!TextUtils.isEmpty(item.credit)){
                    holder.setText(R.id.tv_xinyong,"综合评分: "+item.credit);
                }else {
                    holder.setText(R.id.tv_xinyong,"综合评分: ");
                }
                RelativeLayout rl_mine_focus_teacher = (RelativeLayout) holder.getView(R.id.rl_mine_focus_teacher);
                rl_mine_focus_teacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =  new Intent();
                        // The intent carries the teacher field, while the row displays teacherid.
                        intent.putExtra("teacher_id",item.teacher );
                        intent.setClass(mContext, Teacher_detile_activity.class);
                        startActivity(intent);
                    }
                });

            }};
        xlistview.setAdapter(myadapter);
    }

    private void initData() {
        if (Tools.isNetworkConnected(mContext)) {
            result.clear();
            getFollow_ListNet(1);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }
    private void getFollow_ListNet(final int page) {
        RequestParams params = new RequestParams(URL_utils.follow_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        // page is sent as text with a fixed page size of 10.
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("limitnum", "10");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Follow_List_bean>() {
                }.getType();
                hideProgress();
                Follow_List_bean list_bean = new Gson().fromJson(s, type);
                if (list_bean != null) {
                    if (list_bean.code.equals("1000")) {
                        // A null result adds nothing, but the adapter is still notified.
                        if(list_bean.result!=null){
                          result.addAll(list_bean.result);
                        }
                        myadapter.notifyDataSetChanged();
                    } else if (list_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        // Any code other than "1000" or "1004" shows the server's msg as a toast.
                        showTextToast(list_bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isCallback) {
                hideProgress();
                // A request for page 2 that fails sets page back to 1; a failure on page 1 leaves
                // it unchanged.
                if (page > 1) {
                    MineFocusActivity.this.page = page - 1;
                }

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

    @OnClick(R.id.tv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if(Tools.isNetworkConnected(mContext)) {
            // Clearing and notifying first empties the visible list at once, before the new page
            // arrives.
            result.clear();
            myadapter.notifyDataSetChanged();
            page = 1;
            getFollow_ListNet(1);
        }else {
            showTextToast(getResources().getString(R.string.noNet));
        }
        // Runs right after the request is sent, so the indicators stop before the response
        // arrives.
        onLoad();
    }

    @Override
    public void onLoadMore() {
        // page is increased only when the request is sent, and rolled back if it fails.
            if(Tools.isNetworkConnected(mContext)) {
                // Pre-increment: with page at 1 this sets it to 2 and requests page 2.
                getFollow_ListNet(++page);
            }else {
             showTextToast(getResources().getString(R.string.noNet));
            }
     onLoad();
    }

    private void onLoad(){
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }
}
