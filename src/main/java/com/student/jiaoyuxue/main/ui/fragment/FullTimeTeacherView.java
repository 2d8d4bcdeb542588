/*
 * Shows a paged grid of full-time teachers fetched from the server and sorted by the order value
 * passed in as type. initBaseView registers the view for grade and course filter updates, and
 * initBaseData builds the grid and requests page 1. Pulling down resets to page 1, pulling up asks
 * for the next page, and observerUpData reloads page 1 with a new grade and course. Every load
 * goes through getTeacherDetile, whose callback fills the shared result list that backs both the
 * adapter and item clicks. Tapping an item opens the detail screen for that teacher's id.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.TeacherDetailBean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.Observer.ObserverListener;
import com.student.jiaoyuxue.main.ui.Observer.ObserverManager;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 全职老师
 */
@SuppressLint("ValidFragment")
public class FullTimeTeacherView extends CouponBaseView implements ObserverListener{

    /**
     * Backing list for the adapter and for item clicks, so positions in the grid match indexes
     * here; it is created in setListView and mutated only in place.
     */
    List<TeacherDetailBean.result> result;
    private Myadapter adapter;

    public PullToRefreshGridView rvMain;
    SwipeRefreshLayout mRefreshLayout;
    private Context context;
    /**
     * Sent as the order parameter, and when it equals credit each card shows distance with 元
     * instead of km.
     */
    private String type;
    String tim;
    private String time;
    private final int COUNT =30;
    GridLayoutManager gridLayoutManager;
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Last page requested; pull-up increments it, and pull-down and filter changes reset it to 1.
     */
    private int page=1;
    /**
     * Current grade and course filters, reused by pull-down and pull-up so paging stays within the
     * selected filter.
     */
    String grade="";
    String course="";

    /**
     * The context must be an Activity because item clicks and preference reads go through it.
     */
    public FullTimeTeacherView(int layoutId, Activity mContext,String type) {
        super(layoutId,mContext);
        this.context = mContext;
        this.type = type;
    }

    /**
     * Registers with ObserverManager so filter selections reach observerUpData.
     */
    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");//获取当前时间
        tim = simpleDateFormat.format(date);
        ObserverManager.getInstance().add(FullTimeTeacherView.this);
    }
    /**
     * Must run before any request, because the response callback uses rvMain, adapter and result.
     */
    private void setListView() {
        result = new ArrayList<>();
        rvMain = (PullToRefreshGridView) rootView.findViewById(R.id.rv_main);
        time = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        rvMain.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        // BOTH enables the pull-down header for refresh and the pull-up footer for the next page.
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);

        // Each card binds one result entry; a null or empty field leaves that view as the layout
        // or an earlier binding left it.
        adapter = new Myadapter<TeacherDetailBean.result>(context,result, R.layout.layout_teacher_item) {
            @Override
            public void convert(MyViewHolder holder, TeacherDetailBean.result mData, int position) {
                if (!TextUtils.isEmpty(mData.cardname)){
                    // Only the first character of a non-empty cardname is shown, followed by 老师;
                    // for example, a two-character name shows as its first character plus 老师.
                    holder.setText(R.id.tv_teacher_name, mData.cardname.substring(0,1)+"老师");
                }
                // distance is shown only when teachertype is non-null; for example, a distance of
                // 12 shows as 12元 with type credit and as 12km otherwise.
                if (mData.teachertype!=null){
                    if (FullTimeTeacherView.this.type.equals("credit")){
                        if (mData.distance!=null){
                            holder.setText(R.id.tv_teacher_price, mData.distance+"元");
                        }

                    }else {
                        if (mData.distance!=null){
                            holder.setText(R.id.tv_teacher_price, mData.distance+"km");
                        }
                    }

                }

                // An empty subject shows 暂无教授课程 in place of a blank label.
                if (mData.subject!=null){
                    if (mData.subject!=null){
                        if (!mData.subject.equals("")){
                            holder.setText(R.id.tv_teacher_subject, mData.subject);
                        }else {
                            holder.setText(R.id.tv_teacher_subject, "暂无教授课程");
                        }
                    }
                }

                if (mData.sort!=null){
                    if (!mData.sort.equals("")){
                        holder.setText(R.id.tv_teacher_index, mData.sort);
                    }
                }
                // 男 and 女 pick their own icon, and any other non-null value gets a third icon.
                if (mData.sex!=null){
                    ImageView civ_teacher_sex = holder.getView(R.id.civ_teacher_sex);
                    if (mData.sex.equals("男")){
                        civ_teacher_sex.setImageResource(R.mipmap.inmagen_m);
                    }else if (mData.sex.equals("女")){
                        civ_teacher_sex.setImageResource(R.mipmap.inmagen_f);
                    }else {
                        civ_teacher_sex.setImageResource(R.mipmap.inmagen_f_botm);
                    }
                }
                // Glide loads the photo URL asynchronously into the card.
                if (mData.head!=null){
                    ImageView civ_teacher_head = holder.getView(R.id.iv_teacher_photo);
                    Glide.with(mContext).load(mData.head).into(civ_teacher_head);
                }
            }

        };
        rvMain.setAdapter(adapter);
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
        // Without a network, both pull directions only end the spinner after 1000 ms and leave
        // page and the list unchanged.
        rvMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeaderGridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
                if (Tools.isNetworkConnected(context)) {
                    time = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_ABBREV_ALL);
                    rvMain.getLoadingLayoutProxy()
                            .setLastUpdatedLabel(time);
                    // Page 1 is reset and the list is cleared before the request, so the grid
                    // shows empty until the first page arrives.
                    page=1;
                    rvMain.onRefreshComplete();
                    result.clear();
                    adapter.notifyDataSetChanged();
                    getTeacherDetile(1, grade, course);
                } else {
                    rvMain.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rvMain.onRefreshComplete();
                        }
                    }, 1000);
                    rvMain.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
                if (Tools.isNetworkConnected(context)) {
                    // page is raised before the request; if it fails, onError gives the number
                    // back so the same page is asked for again.
                    page++;
                    getTeacherDetile(page, grade, course);
                } else {
                    rvMain.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rvMain.onRefreshComplete();
                        }
                    }, 1000);
                    rvMain.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        });
        initPull();
        // The position is used directly as an index into result to read the teacher id passed as
        // teacher_id.
        rvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("teacher_id", result.get(position).id);
                intent.setClass(context, Teacher_detile_activity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Order matters: setListView creates the list and grid, then the first page is requested with
     * no grade or course filter.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initBaseData() {
        super.initBaseData();
        setListView();
        showProgress();
        getTeacherDetile(page,"","");
    }
    /**
     * 老师列表获取
     */
    private void getTeacherDetile(int page,String grade,String course) {
        // Builds the request; every filter key is always sent, with an empty string when no value
        // is set.
        RequestParams params=new RequestParams(URL_utils.teacherDetile);
        params.addBodyParameter("order", type);
        // Restricts results to the full-time teacher type.
        params.addBodyParameter("teachertype", "全职教师");
        if(!TextUtils.isEmpty(grade)){
            params.addBodyParameter("grade", grade);
        }else{
            params.addBodyParameter("grade", "");
        }
        if(!TextUtils.isEmpty(course)){
            params.addBodyParameter("subject", course);
        }else{
            params.addBodyParameter("subject", "");
        }
        // Coordinates are read from preferences: location is sent as lat and locationAction as
        // long. A missing value is sent as an empty string rather than being left out.
        if (!TextUtils.isEmpty(SpUtils.getString(context, "location"))) {
            params.addBodyParameter("lat", SpUtils.getString(context, "location"));
        }else{
            params.addBodyParameter("lat","");
        }
        if (!TextUtils.isEmpty(SpUtils.getString(context, "locationAction"))) {
            params.addBodyParameter("long", SpUtils.getString(context, "locationAction"));
        }else{
            params.addBodyParameter("long", "");
        }
        params.addBodyParameter("cityid", "1");
        params.addBodyParameter("page",page+"");
        // Each page holds up to 10 teachers, and page counts from 1.
        params.addBodyParameter("limitnum", "10");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Type ptype = new TypeToken<TeacherDetailBean>() {}.getType();

                // The spinner and the pull indicator stop before parsing, so they end even when
                // the body is rejected.
                hideProgress();
                rvMain.onRefreshComplete();

                TeacherDetailBean teacherbean = gson.fromJson(s, ptype);
                // The toast shows only when the bean, msg or result is null; a parsed answer whose
                // code is not 1000 leaves the list as it was with no message.
                if (teacherbean != null && teacherbean.msg!= null &&   teacherbean.result != null) {
                    if (teacherbean.code.equals("1000")) {//刷新成功
                        // A page-1 answer replaces the list, so overlapping filter loads don't add up.
                        if (page == 1) {
                            result.clear();
                        }
                        // Later pages are appended, so the grid grows as the user pulls up.
                        result.addAll(teacherbean.result);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                   ToastUtils.showShortToast(mContext,"数据错误");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                hideProgress();
                rvMain.onRefreshComplete();
                // Uses the page this request asked for: a failed page 3 sets the field to 2, so
                // the next pull-up asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    FullTimeTeacherView.this.page = page - 1;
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
    @Override
    public void observerUpData(String gradeAndCourse) {
        // gradeAndCourse has the form "gradeKey,courseKey" and must contain a comma. The grade key
        // selects a course map in Tools.map_grade, and the course key is looked up in that map. A
        // null gradeAndCourse is ignored.
        String[] split=null;
        if(gradeAndCourse!=null){
            split=gradeAndCourse.split(",");
            // A new filter always restarts paging from page 1.
            page=1;
            Map<String, String> map=Tools. map_grade.get(split[0]);
            // When the course key maps to a value, both grade and course filter the reload.
            if(map.get(split[1])!=null){
                this.grade=Tools.getGrade(split[0]);
                course=map.get(split[1]);
                result.clear();
                getTeacherDetile(1, this.grade, course);
            }else{
                // An unknown course key clears the course filter, so only the grade filters.
                course="";
                this.grade=Tools.getGrade(split[0]);
                result.clear();
                // If the grade key is empty or has no grade text, the request goes out with an
                // empty grade, which drops the grade filter.
                if(Tools.getGrade(split[0])!=null&&!TextUtils.isEmpty(split[0])){
                getTeacherDetile(1, Tools.getGrade(split[0]), course);
                }else{
                    getTeacherDetile(1, "", course);
                }
            }
        }
    }
    /**
     * 刷新
     */
    private void initPull() {
        // The first proxy sets the pull-down header labels, and the second, from the flags false
        // and true, sets the pull-up footer labels.
        ILoadingLayout startLabels = rvMain .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = rvMain .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
    }
}
