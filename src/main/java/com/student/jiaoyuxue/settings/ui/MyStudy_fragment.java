/*
 * Shows one of two fixed homework lists passed in at construction and loads nothing from the
 * network itself. initBaseView finds the list and empty-state views and sets the row click.
 * initBaseData then calls setZuoye, which must come after initBaseView because it writes to those
 * views. Each setZuoye call swaps current and builds a new adapter over it, and a row click hands
 * the tapped entry to HomeWorkActivity through the static Tools.jsonObject.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的作业：课后作业（homework）或课前作业（prehomework），由 setZuoye 切换。
 * 点一行把它放进 Tools.jsonObject 再打开 HomeWorkActivity。
 */
public class MyStudy_fragment extends CouponBaseView implements XListView.IXListViewListener {
    JSONArray homework;
    JSONArray prehomework;
    /**
     * The array currently shown; row clicks index into it, so it must match the adapter set by
     * setZuoye.
     */
    JSONArray current;
    private Context context;
    String tim;
    XListView xlistview;
    TextView tv_nodata;

    /**
     * homework and prehomework may be null; that list then shows empty.
     */
    public MyStudy_fragment(int layoutId, Activity activity, JSONArray homework, JSONArray prehomework) {
        super(layoutId, activity);
        this.context = activity;
        this.homework = homework;
        this.prehomework = prehomework;
    }

    @Override
    protected void initBaseView() {
        // Time text fixed when the view is built and shown as the refresh time by every onLoad.
        tim = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date(System.currentTimeMillis()));
        xlistview = (XListView) rootView.findViewById(R.id.xlistview);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The header row is position 0.
                Tools.jsonObject = (JSONObject) current.get(i - 1);
                mContext.startActivity(new Intent(mContext, HomeWorkActivity.class));
            }
        });
    }

    @Override
    public void initBaseData() {
        super.initBaseData();
        setZuoye("kehou");
    }

    /**
     * "keqian" 课前作业, "kehou" 课后作业
     */
    public void setZuoye(String kind) {
        // Any value other than keqian, including a misspelling, selects homework.
        current = "keqian".equals(kind) ? prehomework : homework;
        // A null array becomes an empty one, so the size check and the adapter still work and the
        // no-data text shows.
        if (current == null) {
            current = new JSONArray();
        }
        tv_nodata.setVisibility(current.size() > 0 ? View.GONE : View.VISIBLE);
        // Picks the completion flag for the chosen list; a value of 1 shows 已完成, and anything
        // else, including a missing key, shows 未完成.
        final String finishKey = "keqian".equals(kind) ? "isfinishpre" : "isfinishhome";
        Myadapter<Object> myadapter = new Myadapter<Object>(context, current, R.layout.item_my_study) {
            @Override
            public void convert(MyViewHolder helper, Object item, int position) {
                JSONObject jsonObject = (JSONObject) item;
                helper.setText(R.id.tv_time, jsonObject.getString("date"));
                helper.setText(R.id.tv_shijianduan, "1".equals(jsonObject.getString(finishKey)) ? "已完成" : "未完成");
                helper.setText(R.id.tv_name, jsonObject.getString("cardname"));
                helper.setText(R.id.tv_grade_course, jsonObject.getString("homework"));
            }
        };
        xlistview.setAdapter(myadapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicators; the lists are never reloaded after
        // construction.
        onLoad();
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    private void onLoad() {
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }
}
