/*
 * Shows a pull-to-refresh grid of tutors of teacher type "大学生", loaded page by page from the
 * teacher-detail endpoint and filtered by grade and course. initBaseView registers the view with
 * ObserverManager and creates the shared result list. initBaseData then wires up the grid, adapter
 * and pull listeners and fetches the first page. Pulling down resets page to 1 and pulling up
 * increments it; both go through getTeacherDetile, whose callback appends rows to result (or
 * replaces them for page 1) and refreshes the adapter. observerUpData receives a "grade,course"
 * string, stores the resolved filter in grade and course, and reloads from page 1.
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

public class CollegeStudentsView extends CouponBaseView implements ObserverListener{

     /**
      * Assigned in setListView, which runs from initBaseData, so it is null until then.
      */
     PullToRefreshGridView rvMain;

    private Context context;
    /**
     * Next page to request, starting at 1. Pulling up increments it, pulling down and a new filter
     * reset it to 1, and a failed request moves it back one.
     */
    private int page = 1;
    private final int COUNT = 30;
    private Myadapter adapter;
    /**
     * Last-updated text for the pull header, formatted once at setup and again on each pull down
     * made while online.
     */
    private String time;

    String tim;
    /**
     * The order passed to the constructor. It is sent as the "order" parameter and picks the
     * price unit in convert.
     */
    private String type;
    /**
     * Rows behind the adapter. The same list instance is handed to Myadapter, so it is cleared and
     * filled in place, never reassigned, and item clicks index into it by grid position.
     */
    List<TeacherDetailBean.result> result;

    /**
     * Current filter, where an empty string means no filter. observerUpData sets it, and both pull
     * directions reuse it.
     */
    String grade = "";
    String course = "";
    /**
     * The activity is kept as context for views, preferences and starting activities.
     */
    public CollegeStudentsView(int layoutId, Activity context, String type) {
        super(layoutId, context);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = format.format(date);

        // From here on observerUpData may deliver a new filter, even before initBaseData has built
        // the grid.
        ObserverManager.getInstance().add(this);
        // Created here, so it exists before setListView gives it to the adapter and before any
        // filter update clears it.
        result = new ArrayList<>();
    }
    private void setListView() {
        rvMain = (PullToRefreshGridView)  rootView.findViewById(R.id.rv_main);
        time = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        rvMain.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        // 上拉加载更多
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);

        // Binds each TeacherDetailBean.result to layout_teacher_item. Every field is null-checked
        // first, and a null field skips its setter.
        adapter = new Myadapter<TeacherDetailBean.result>(context, result, R.layout.layout_teacher_item) {
            @Override
            public void convert(MyViewHolder holder, TeacherDetailBean.result item, int position) {
                // Only the first character of cardname is shown, followed by "老师". A missing or
                // empty cardname leaves the name untouched.
                if (!TextUtils.isEmpty(item.cardname)) {
                    holder.setText(R.id.tv_teacher_name, item.cardname.substring(0,1)+"老师");
                }
                // Price text is written only when teachertype is present. For example, with
                // distance "120", order "credit" shows "120元" and any other order shows "120km".
                if(item.teachertype != null){
                    if(type.equals("credit")){
                        if (item.distance != null){
                            holder.setText(R.id.tv_teacher_price,item.distance + "元");
                        }
                    }else {
                        if (item.distance != null){
                            holder.setText(R.id.tv_teacher_price,item.distance + "km");
                        }
                    }
                }
                //设置老师课程文字
                if(item.subject != null){
                    if(item.subject != null){
                        // An empty subject shows the "no courses taught" placeholder text, while a
                        // null subject sets nothing at all.
                        if(!item.subject.equals("")){
                            holder.setText(R.id.tv_teacher_subject,item.subject);
                        }else {
                            holder.setText(R.id.tv_teacher_subject,"暂无教授课程"); }
                    }
                }
                if(item.sort != null){
                    if(!item.sort.equals("")){
                        holder.setText(R.id.tv_teacher_index,item.sort);
                    }
                }
                if(item.sex != null){
                    ImageView im = holder.getView(R.id.civ_teacher_sex);
                    // "男" and "女" each get their own icon. Any other non-null value gets the third
                    // icon.
                    if(item.sex.equals("男")){
                        im.setImageResource(R.mipmap.inmagen_m);
                    }else if(item.sex.equals("女")){
                        im.setImageResource(R.mipmap.inmagen_f);
                    }else {
                        im.setImageResource(R.mipmap.inmagen_f_botm);
                    }
                }
                if (item.head != null) {
                    ImageView im = holder.getView(R.id.iv_teacher_photo);

                    Glide.with(mContext).load(item.head).centerCrop().transform(new GlideRoundTransform(mContext, 5)).into(im);
                    Glide.with(mContext).load(item.head).centerCrop().transform(new GlideCircleTransform(mContext)).into(im);
                    Glide.with(mContext).load(item.head).into(im);
                }
            }
        };
        // Attached while result is still empty. The grid fills when a request callback calls
        // notifyDataSetChanged.
        rvMain.setAdapter(adapter);
            rvMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeaderGridView>() {


                @Override
                public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {

                    // When offline, no request is made, and the spinner is closed after one second
                    // so the gesture still ends visibly.
                    if (Tools.isNetworkConnected(context))
                    {

                        time = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                        rvMain.getLoadingLayoutProxy().setLastUpdatedLabel(time);
                        // Page, list and adapter are reset before the request, so the grid empties
                        // at once and the page-1 answer refills it.
                        page = 1;
                        rvMain.onRefreshComplete();
                        result.clear();
                        adapter.notifyDataSetChanged();
                        getTeacherDetile(1,grade,course);
                    }
                    else
                    {
                        rvMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvMain.onRefreshComplete();
                            }}, 1000);
                        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
                    }

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {

                    if (Tools.isNetworkConnected(context))
                    {
                        // Advance before requesting. A failed request rolls it back in onError.
                        page++;
                        getTeacherDetile(page,grade,course);

                    }
                    else
                    {
                        rvMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvMain.onRefreshComplete();
                            }}, 1000);
                        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            });



        //为上拉加载啊更多和下拉刷新添加文字

        initPull();

        // Opens the teacher detail screen with the tapped row's id under "teacher_id". The
        // position is used directly as an index into result.
        rvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("teacher_id",result.get(position).id);
                intent.setClass(context,Teacher_detile_activity.class);
                context.startActivity(intent);
            }
        });






    }

    /**
     * Sets the header labels for pulling down and the footer labels for pulling up. Both sets are
     * needed because the grid's mode is BOTH.
     */
    private void initPull() {
        //下拉刷新状态文字设置
        ILoadingLayout startLabels = rvMain.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        //上拉加载状态文字设置
        ILoadingLayout endLabels = rvMain.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");

    }

    @Override
    public void initBaseData() {
        super.initBaseData();

        // Must run before the first request, because the request callbacks use rvMain and adapter.
        setListView();
        showProgress();
        getTeacherDetile(page,grade,course);
    }

    private void getTeacherDetile(int page,String grade,String course) {
        // Before the page is built a filter is only kept; initBaseData loads with it.
        if (!isDataInited()) {
            return;
        }
        // Every parameter goes into the POST body. grade, subject, lat and long are always sent,
        // as an empty string when unset.
        RequestParams params = new RequestParams(URL_utils.teacherDetile);
        params.addBodyParameter("order",type);
        params.addBodyParameter("teachertype","大学生");

        if (!TextUtils.isEmpty(grade)){
            params.addBodyParameter("grade",grade);
        }else {
            params.addBodyParameter("grade","");
        }
        if (!TextUtils.isEmpty(course)){
            params.addBodyParameter("subject",course);
        }else {
            params.addBodyParameter("subject","");

        }

        // Latitude comes from the "location" preference, and longitude from "locationAction".
        if (!TextUtils.isEmpty(SpUtils.getString(context,"location"))){
            params.addBodyParameter("lat",SpUtils.getString(context,"location"));
        }else {
            params.addBodyParameter("lat","");
        }
        if (!TextUtils.isEmpty(SpUtils.getString(context,"locationAction"))){
            params.addBodyParameter("long",SpUtils.getString(context,"locationAction"));
        }else {
            params.addBodyParameter("long","");
        }


        // The city id is fixed at "1", and each page asks the server for 10 rows.
        params.addBodyParameter("cityid","1");
        params.addBodyParameter("page",page + "");
        params.addBodyParameter("limitnum","10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // This local Type is the Gson target, and it shadows the order field inside
                // onSuccess.
                Type type = new TypeToken<TeacherDetailBean>() {
                }.getType();
                hideProgress();
                rvMain.onRefreshComplete();

                Gson gson = new Gson();
                TeacherDetailBean bean = gson.fromJson(response,type);
                // A null bean, msg or result shows the "no data" toast. A reply with any code
                // other than "1000" leaves the list as it was.
                if (bean != null && bean.msg != null && bean.result != null){
                            if (bean.code.equals("1000")){
                                // A page-1 answer replaces the list, so overlapping filter loads don't add up.
                                if (page == 1) {
                                    result.clear();
                                }
                                result.addAll(bean.result);
                                adapter.notifyDataSetChanged();

                            }
                            rvMain.onRefreshComplete();
                }else {
                            ToastUtils.showShortToast(mContext,"暂无数据");

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                rvMain.onRefreshComplete();
                // page here is the parameter that was requested, not the field. For example, a
                // failed request for page 3 sets the field back to 2, and a failed page 1 leaves
                // it unchanged.
                if (page > 1) {
                    CollegeStudentsView.this.page = page - 1;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                // onFinished follows success and error as well, so the progress indicator is
                // hidden here too.
                hideProgress();
            }
        });
    }

    @Override
    public void observerUpData(String gradeAndCourse) {
        // The expected form is "grade,course". split[0] selects a grade's map in Tools.map_grade,
        // and split[1] looks up a course within that map.
        if (gradeAndCourse != null){
            String[] split = gradeAndCourse.split(",");
            page = 1;
                    Map<String, String> map = Tools.map_grade.get(split[0]);
                    // A known course filters by both grade and course. A recognised grade alone
                    // filters by grade and clears course. Anything else reloads unfiltered.
                    if (map.get(split[1]) != null){

                        // Grade and course are kept in the fields. Later pull-to-refresh calls reuse
                        // them.
                        grade = Tools.getGrade(split[0]);
                        course = map.get(split[1]);
                        result.clear();
                        getTeacherDetile(1,grade,course);


                    }else if (Tools.getGrade(split[0]) != null && (!TextUtils.isEmpty(split[0]))){

                        grade = Tools.getGrade(split[0]);
                        course = "";
                        result.clear();
                        getTeacherDetile(1,Tools.getGrade(split[0]),"");
                    }else {
                        // grade and course keep their earlier values here, so later pulls still
                        // send them. The page-1 answer still replaces the list.
                        getTeacherDetile(1,"","");
                    }
        }

    }
}
