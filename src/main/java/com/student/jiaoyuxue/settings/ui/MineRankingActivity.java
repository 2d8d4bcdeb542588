/*
 * Shows the signed-in student's rank: a header with the student's own entry, and a list of ranked
 * students with pull-to-refresh and load-more. Both come from one paged request that sends the
 * stored login id and token and asks for ten rows per page. The header is filled from the result's
 * my part and the rows from its list part. onRefresh, onLoadMore and the error callback share a
 * page counter that decides which page to ask for next. The response handler writes into the
 * shared list and adapter.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.student.jiaoyuxue.coupon.bean.Student_Rank_bean;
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

/**
 * 我的排行
 */
public class MineRankingActivity extends BaseActivity implements
        XListView.IXListViewListener {


    @BindView(R.id.tv_paiming)
    public TextView tv_paiming;
    @BindView(R.id.tv_paiming2)
    public TextView tv_paiming2;
    @BindView(R.id.img_mine_avatar)
    public RoundedImageView img_mine_avatar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_guanzhu)
    public TextView tv_guanzhu;
    @BindView(R.id.xlistview)
    public XListView xlistview;

    /**
     * Set to this activity in onCreate, before any view setup or request uses it.
     */
    private Context mContext;
    private Myadapter myadapter;

    /**
     * Last page requested; it starts at 1 and changes on refresh, on load-more and when a request
     * fails.
     */
    private int page = 1;


    /**
     * Captured once in initBaseView, so every refresh label shows the time the screen was built,
     * not the time of the last load.
     */
    String tim;

    /**
     * Rows shown by the adapter, which is built on this same list, so changes appear after
     * notifyDataSetChanged.
     */
    List<Student_Rank_bean.result.list> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ranking);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // Created before initBaseView, because setListView hands this list to the adapter.
        list = new ArrayList<>();
        initBaseView();
        initData();
    }

    private void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = simpleDateFormat.format(date);

        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        setListView();
    }

    private void setListView() {

        myadapter = new Myadapter<Student_Rank_bean.result.list>(mContext, list, R.layout.item_mineranking) {
            @Override
            public void convert(MyViewHolder holder, Student_Rank_bean.result.list item, int position) {

                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                // A failed or missing avatar falls back to the default avatar drawable.
                Glide.with(mContext).load(item.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);

                // A missing or empty value shows a dash: "-" for rank and hours, "--" for the
                // name.
                if (!(item.ranking == null || TextUtils.isEmpty(item.ranking))) {
                    holder.setText(R.id.tv_paiming2, item.ranking);
                } else {
                    holder.setText(R.id.tv_paiming2, "-");
                }

                if (!(item.name == null || TextUtils.isEmpty(item.name))) {
                    holder.setText(R.id.tv_name, item.name);
                } else {
                    holder.setText(R.id.tv_name, "--");
                }


                if (!(item.hour == null || TextUtils.isEmpty(item.hour))) {
                    holder.setText(R.id.tv_guanzhu, item.hour);
                } else {
                    holder.setText(R.id.tv_guanzhu, "-");
                }

            }
        };
        xlistview.setAdapter(myadapter);

    }

    private void initData() {
        // The first load asks for page 1; with no network only a toast is shown and the list stays
        // empty.
        if (Tools.isNetworkConnected(mContext)) {
            getStudent_RankingNet(page);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }


    //学生的排行榜
    private void getStudent_RankingNet(final int requestPage) {
        // requestPage is final, so the callbacks below see the page this call asked for even if
        // page changes in the meantime.
        RequestParams params = new RequestParams(URL_utils.student_ranking);
        params.addBodyParameter("id", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("cityid", "1");
        params.addBodyParameter("page", requestPage + "");
        params.addBodyParameter("limitnum", "10");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type typerank = new TypeToken<Student_Rank_bean>() {}.getType();
                hideProgress();
                // When Gson yields null, nothing on screen is updated.
                Student_Rank_bean bean = new Gson().fromJson(result, typerank);
                if(bean != null)
                {
                    // Code 1000 is handled as usable data; 1004 goes to Tools.loginActivity; any
                    // other code only shows the no-network toast.
                    if(bean.code.equals("1000"))
                    {
                        if(bean.result != null)
                        {
                            // The header and the rows are checked separately, so either part can
                            // be missing without blocking the other.
                            if(bean.result.my != null)
                                setHead(bean.result.my);
                            if(bean.result.list != null)
                            {
                                // Rows are appended; a page-1 answer replaces them.
                                if (requestPage == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.result.list);
                                myadapter.notifyDataSetChanged();
                            }

                        }
                    }else if(bean.code.equals("1004"))
                    {
                        Tools.loginActivity(mContext);
                    }else{
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                // A failed load-more undoes its increment: if page 3 fails, page goes back to 2
                // and the next load-more asks for 3 again. A failure on page 1 changes nothing.
                if (requestPage > 1) {
                    page = requestPage - 1;
                }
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

    private void setHead(Student_Rank_bean.result.my my) {
        // Only the two rank texts are null-checked; the name, hours and avatar are set as
        // received.
        if (my.lack != null) {
            tv_paiming.setText(my.lack);
        }
        if (my.ranking != null) {
            tv_paiming2.setText(my.ranking);
        }
        Glide.with(mContext).load(my.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
        tv_name.setText(my.name);
        tv_guanzhu.setText(my.hour);
    }


    @OnClick({R.id.tv_title_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // 获取最新数据
        if (Tools.isNetworkConnected(mContext)) {
            // Refresh asks for page 1 again, so the next load-more asks for page 2.
            page = 1;
            getStudent_RankingNet(1);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
        onLoad();

    }

    @Override
    public void onLoadMore() {
        // page is advanced only when a request is sent, and rolled back if it fails.
        // 获取更多数据
        if (Tools.isNetworkConnected(mContext)) {
            // Example: with page at 2 this stores 3 and requests page 3.
            getStudent_RankingNet(++page);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
        onLoad();
    }

    /**
     * Called right after a request is sent, not when it answers, so the refresh header and the
     * load-more footer stop before the rows arrive.
     */
    private void onLoad() {
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }

    private void setnikjn(List<Student_Rank_bean.result.list> rankList) {
    }

}
