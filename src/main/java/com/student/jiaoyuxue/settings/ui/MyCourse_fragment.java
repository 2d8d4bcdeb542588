/*
 * Shows a list of course sessions from a JSONArray given at construction, inside a CouponBaseView
 * page. initBaseView finds the XListView in rootView and enables pull-to-refresh only;
 * initBaseData then fills an adapter that formats each entry's date, week, times, cardname, grade
 * and subject. Refresh and load-more only reset the list indicators, and the data is never
 * reloaded here.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCourse_fragment extends CouponBaseView  implements XListView.IXListViewListener {
    /**
     * Course entries, each read as a fastjson JSONObject; when it is null, initBaseData sets no
     * adapter and the list stays empty.
     */
    JSONArray classes;
    private Context context;
    /**
     * Refresh-time label captured once in initBaseView and reused by every onLoad.
     */
    String tim;
    XListView xlistview;
    private TextView tv_quanbu;
    private TextView tv_yixue;
    private TextView tv_shengyu;
    private TextView tv_keshi;
    private LinearLayout ll_quanbu;

    /**
     * The activity serves both as the base view's host and as the adapter context.
     */
    public MyCourse_fragment(int layoutId, Activity activity,JSONArray classes) {
        super(layoutId, activity);
        this.context=activity;
        this.classes=classes;
    }

    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = (simpleDateFormat.format(date));
        // rootView comes from CouponBaseView, so this lookup needs the page's layout to be
        // inflated first.
        xlistview = (XListView) rootView.findViewById(R.id.xlistview);
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
    }

    /**
     * 加載數據
     */
    private void setListView(JSONArray classes) {
        Myadapter<Object>  myadapter=new Myadapter<Object>(context,classes,R.layout.item_my_study) {
            @Override
            public void convert(MyViewHolder helper, Object item, int position) {
                // Reads the entry from classes by position instead of using item, so rows follow
                // the array's order; for example, an entry with week "三" shows its date, a space,
                // then "星期三".
                JSONObject jsonObject= (JSONObject) classes.get(position);
                helper.setText(R.id.tv_time,jsonObject.getString("date")+" "+"星期"+jsonObject.getString("week"));
                helper.setText(R.id.tv_shijianduan,jsonObject.getString("times"));
                helper.setText(R.id.tv_name,jsonObject.getString("cardname"));
                // Grade and subject are joined with a hyphen, so grade "G" and subject "S" display
                // as "G-S".
                helper.setText(R.id.tv_grade_course,jsonObject.getString("grade")+"-"+jsonObject.getString("subject"));
            }
        };
      xlistview.setAdapter(myadapter);
    }


    @Override
    public void initBaseData() {
        super.initBaseData();
        if (classes!=null){
            setListView(classes);
        }

    }

    @Override
    public void onRefresh() {

        // No data is reloaded; refreshing only closes the header and resets the time label.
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
