/*
 * Shows a paged grid of teachers of the fixed type 自由教师, sorted by the order value given at
 * construction, and opens a teacher's detail page on tap. initBaseView registers this view as an
 * observer and creates the shared result list; initBaseData then builds the pull-to-refresh grid
 * and adapter over that list and requests page 1. Each request posts the current page, grade and
 * course filters plus stored coordinates, and a successful reply appends rows or, for page 1,
 * replaces them. Filter updates and pull-down restart at page 1, while pull-up advances the page
 * and a failed request steps it back.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.student.jiaoyuxue.main.Tools.GlideCircleTransform;
import com.student.jiaoyuxue.main.Tools.GlideRoundTransform;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//自由教师
public class FreeTeacherView extends CouponBaseView  implements ObserverListener {
    private Context context;
    private final int COUNT = 30;
    private TeacherDetailBean teacherDetailBean;
    List<TeacherDetailBean.result> result;
    private Myadapter adapter;
    private PullToRefreshGridView rvMain;
    private String time;
    /**
     * grade and course hold the active filters as set by observerUpData; an empty or null value is
     * sent as an empty parameter.
     */
    String grade = "";
    String course = "";
    /**
     * Last page requested; pull-up increments it before loading and onError decrements it again,
     * and neither path takes it below 1.
     */
    private int page =1 ;
    private String  type;//排序方式，作为 order 参数提交
    String tim;
    /**
     * type is posted as the order parameter and also picks the price label in convert, where
     * credit shows 元.
     */
    public FreeTeacherView(int layoutId, Activity activity,String type) {
        super(layoutId, activity);
        context = activity;
        this.type = type;

    }

    @Override
    protected void initBaseView() {
        // 获取Date对象
        Date date = new Date(System.currentTimeMillis());

// 转换为时间字符串
         tim = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(date);


        // Registering lets ObserverManager deliver grade-and-course strings to observerUpData.
        ObserverManager.getInstance().add(this);



       // The same list is handed to the adapter and read by the item click handler, so it must
       // exist before setListView runs and must be changed in place rather than replaced.
       result = new ArrayList<>();

    }

    @Override
    public void initBaseData() {
        super.initBaseData();
        // setListView must run first, because the request callbacks call rvMain.onRefreshComplete
        // and adapter.notifyDataSetChanged.
        setListView();
        showProgress();
        getTeacherDetile( page,grade,course);
    }

    //教师中心列表
    private void getTeacherDetile( int page,String grade,String subjecttype) {
        // Each call sends one POST for up to 10 teachers (limitnum) of the given page; grade,
        // subject, lat and long are always sent, as empty strings when unset.
        RequestParams params = new RequestParams(URL_utils.teacherDetile);
        params.addBodyParameter("order",type);
        params.addBodyParameter("teachertype","自由教师");

        if(!TextUtils.isEmpty(grade)){
            params.addBodyParameter("grade",grade);
        }else{
            params.addBodyParameter("grade","");
        }

        if(!TextUtils.isEmpty(subjecttype)){
            params.addBodyParameter("subject",subjecttype);
        }else{
            params.addBodyParameter("subject","");
        }

        // Latitude comes from the "location" preference and longitude from "locationAction".
        if (!TextUtils.isEmpty(SpUtils.getString(context, "location"))) {
            params.addBodyParameter("lat", SpUtils.getString(context, "location"));
        }else{
            params.addBodyParameter("lat", "");
        }
        if (!TextUtils.isEmpty(SpUtils.getString(context, "locationAction"))){
            params.addBodyParameter("long", SpUtils.getString(context, "locationAction"));
        }else{
            params.addBodyParameter("long", "");
        }
        params.addBodyParameter("cityid", "1");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limitnum","10");
        x.http().post(params, new Callback.CommonCallback<String>() {
        @Override
public void onSuccess(String s) {
        Type type = new TypeToken<TeacherDetailBean>() {
            }.getType();
                hideProgress();
                rvMain.onRefreshComplete();
                TeacherDetailBean bean = new Gson().fromJson(s, type);
                // A reply missing msg or result shows the 数据错误 toast; a complete reply whose code
                // differs from 1000 is ignored without a message.
                if (bean != null&&bean.msg!=null&&bean.result!=null) {
                    if(bean.code.equals("1000")){
                        // Rows are appended; a page-1 answer replaces them, so overlapping
                        // filter loads don't add up.
                        if (page == 1) {
                            result.clear();
                        }
                        result.addAll(bean.result);
                        // The adapter reads the shared result list, so notifying it redraws the
                        // grid with the rows just added.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShortToast(mContext, "数据错误");
                }
        }
@Override
public void onError(Throwable throwable, boolean b) {
                hideProgress();
                rvMain.onRefreshComplete();
                // page here is the parameter captured for this request, and the field is set to
                // one less: failing to load page 3 leaves page at 2, so the next pull-up asks for
                // page 3 again. A failed page 1 leaves it at 1.
                if (page > 1) {
                    FreeTeacherView.this.page = page - 1;
                }
        }

@Override
public void onCancelled(CancelledException throwable) {
                hideProgress();
        }

@Override
public void onFinished() {
                hideProgress();
        }
        });
        }



    @Override
    public void  observerUpData(String gradeAndCourse) {
        if(gradeAndCourse!= null){
            // gradeAndCourse is expected as "gradeKey,courseKey". The first part selects a map
            // in Tools.map_grade, and the second part looks up the course in it.
            String[] split = gradeAndCourse.split(",");
            // A new filter always restarts at page 1 and clears the stored rows before the
            // request.
            page = 1;
            Map<String, String> map = Tools.map_grade.get(split[0]);
            // Example: for "k,c" where the map for k contains c, grade becomes Tools.getGrade("k")
            // and course the mapped value; if c is absent, course is cleared and only the grade
            // filter applies.
            if(map.get(split[1])!= null){
               Tools.getGrade(split[0]);
               grade = Tools.getGrade(split[0]);
                course = map.get(split[1]);
                result.clear();
                getTeacherDetile( 1,grade, course);
            }else{
                 course = "";
                grade = Tools.getGrade(split[0]);
                result.clear();
                // When the grade key resolves to null or is empty, page 1 is requested with no
                // grade filter.
                if(Tools.getGrade(split[0])!= null &&!TextUtils.isEmpty(split[0])){
                    getTeacherDetile(  1,Tools.getGrade(split[0]),course);
                }else {
                    getTeacherDetile(  1, "", course);
                }
            }

        }
    }
    private void setListView() {

        rvMain = (PullToRefreshGridView) rootView.findViewById(R.id.rv_main);
        // Records the current date and time as the last-updated label; each pull-down with a
        // connection refreshes it.
        time = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        rvMain.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
        rvMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeaderGridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
                //有网刷新
                if (Tools.isNetworkConnected(context)) {
                    time = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    rvMain.getLoadingLayoutProxy().setLastUpdatedLabel(time);
                    // Resetting page and clearing the list before requesting empties the grid at
                    // once; the page-1 reply then refills it.
                    page = 1;
                    rvMain.onRefreshComplete();
                    result.clear();
                    adapter.notifyDataSetChanged();
                    getTeacherDetile(1,grade,course);
                } else {
                    // Without a connection no request is made; the indicator closes after 1000 ms
                    // and the page number stays unchanged.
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
                //有网刷新
                if (Tools.isNetworkConnected(context)) {
                    // page is advanced before the call so the request asks for the next page;
                    // onError undoes this if the request fails.
                    page++;
                    getTeacherDetile(page,grade,course);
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
        // The adapter binds each row of result into layout_teacher_item, setting only the fields
        // present in the item, so a null field leaves that view as it was.
        adapter = new Myadapter<TeacherDetailBean.result>(context,result,R.layout.layout_teacher_item) {


            @Override
            public void convert( MyViewHolder holder, TeacherDetailBean.result item, int position) {
                // Only the first character of cardname is shown, followed by 老师; a missing or
                // empty cardname leaves the name untouched.
                if(!TextUtils.isEmpty(item.cardname)){
                    holder.setText(R.id.tv_teacher_name, item.cardname.substring(0, 1)+"老师");
                }
                if(item.teachertype!= null){
                    // The distance value is labelled 元 when sorting by credit and km otherwise,
                    // and only when teachertype is non-null.
                    if(type.equals("credit")){
                        if(item.distance!= null){
                            holder.setText(R.id.tv_teacher_price,item.distance+"元");
                        }

                    }else{
                        if(item.distance!= null){
                            holder.setText(R.id.tv_teacher_price,item.distance+"km");
                        }

                    }

                }
                if(item.subject!= null){
                    if(item.subject != null&&!item.subject.equals("")){
                        holder.setText(R.id.tv_teacher_subject,item.subject);
                    }else{
                        holder.setText(R.id.tv_teacher_subject,"暂无教授课程");
                    }
                }
                if(item.sort != null&&!item.sort.equals("")){
                    holder.setText(R.id.tv_teacher_index,item.sort);
                }

                // 男 and 女 each get their own icon; any other non-null value gets a third icon.
                if(item.sex != null){
                    ImageView iv_sex = holder.getView(R.id.civ_teacher_sex);
                    if(item.sex.equals("男")){
                        iv_sex.setImageResource(R.mipmap.inmagen_m);
                    }else if(item.sex.equals("女")){
                        iv_sex.setImageResource(R.mipmap.inmagen_f);
                    }else{
                        iv_sex.setImageResource(R.mipmap.inmagen_f_botm);
                    }
                }

                // Image loading into the photo view happens only when the item has a non-null head
                // URL.
                if(item.head != null){
                    ImageView civImage = holder.getView(R.id.iv_teacher_photo);
                    Glide.with(mContext).load(item.head).centerCrop().transform(new GlideRoundTransform(mContext, 5)).into(civImage);
                    Glide.with(mContext).load(item.head).centerCrop().transform(new GlideCircleTransform(mContext)).into(civImage);
                    Glide.with(mContext).load(item.head).into(civImage);
                }
            }

        };



        rvMain.setAdapter(adapter);
        rvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes result directly, the list the adapter displays, to pass the
                // chosen teacher's id.
                intent.putExtra("teacher_id",result.get(position).id);
                intent.setClass(context, Teacher_detile_activity.class);
                context.startActivity(intent);

            }
        });
    }
    private void initPull() {
        ILoadingLayout startLabels = rvMain.getLoadingLayoutProxy(true, false);// 得到头部的加载layout
        startLabels.setPullLabel("下拉刷新...");// 刚开始出现的
        startLabels.setRefreshingLabel("正在载入...");// 刷新中
        startLabels.setReleaseLabel("放开刷新...");// 下拉到一屏的时候

        ILoadingLayout endLabels = rvMain.getLoadingLayoutProxy(false, true);// 得到尾部的加载layout
        endLabels.setPullLabel("上拉刷新...");// 刚开始出现的
        endLabels.setRefreshingLabel("正在载入...");// 刷新中
        endLabels.setReleaseLabel("放开刷新...");// 上拉到一屏的时候
    }


}
