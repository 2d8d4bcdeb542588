/*
 * Runs the booking screen for one teacher in two modes, chosen by the intent's "type" extra. With
 * that extra, getOrder_InfoNet loads an existing order into read-only views. Without it, onCreate
 * starts three request chains: the first-booking check followed by the subject list, the teacher
 * profile, and seven days of free time slots, all filling shared fields. Picking a grade loads
 * per-grade prices into map_price, and each time row added to ll_addtime and map_time updates
 * hours and totals. The order buttons run getCanPay and, for two of them, two order-list checks
 * before getPayNet submits the order and opens the order list or payment screen.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Isfirst_bean;
import com.student.jiaoyuxue.coupon.bean.OrderInfo_bean;
import com.student.jiaoyuxue.coupon.bean.OrderList2_bean;
import com.student.jiaoyuxue.coupon.bean.OrderList_bean;
import com.student.jiaoyuxue.coupon.bean.Orderadd_Info_bean;
import com.student.jiaoyuxue.coupon.bean.Subject_bean;
import com.student.jiaoyuxue.coupon.bean.Teacher_Time_bean;
import com.student.jiaoyuxue.coupon.ui.CouponActivity;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.adpter.MyAdapter;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.view.CommomDialog;
import com.student.jiaoyuxue.view.SharemapActivity.ShareAddresActivity;
import com.student.jiaoyuxue.view.SharemapActivity.mapUtils.VendorInfo;
import com.student.jiaoyuxue.view.XuListView;
import com.student.jiaoyuxue.view.onSelectionChangeLisenter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发起约课
 */

public class YueKe_Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set in onCreate and used by every network callback and dialog as the Context, so nothing
     * here may run before onCreate.
     */
    private static Context mContext;
    @BindView(R.id.tv_title_left)
    public TextView tv_title_left;
    @BindView(R.id.rg_methond)
    public RadioGroup rg_methond;

    @BindView(R.id.tv_adress)
    public TextView tv_adress;

    @BindView(R.id.baoxian)
    public TextView baoxian;
    @BindView(R.id.keyong)
    public TextView keyong;
    @BindView(R.id.tv_show)
    public TextView tv_show;
    @BindView(R.id.ll_yeuke)
    public LinearLayout ll_yeuke;
    @BindView(R.id.ll_yueke)
    public LinearLayout ll_yueke;
    /**
     * 时间内容
     */
    @BindView(R.id.tv_begintime)
    public TextView tv_begintime;

    /**
     * 年级
     */
    @BindView(R.id.rl_grade)
    public RelativeLayout rl_grade;
    @BindView(R.id.tv_grade)
    public TextView tv_grade;
    /**
     * 学科
     */
    @BindView(R.id.rl_course)
    public RelativeLayout rl_course;
    @BindView(R.id.tv_course)
    public TextView tv_course;
    /**
     * 老师本人上门
     */
    @BindView(R.id.rb_teacherCome)
    public RadioButton rb_teacherCome;
    /**
     * 学生本人上门
     */
    @BindView(R.id.rb_studentCome)
    public RadioButton rb_studentCome;
    /**
     * 共享地址
     */
    @BindView(R.id.rb_adress)
    public RadioButton rb_adress;
    /**
     * 其他地址
     */
    @BindView(R.id.rb_otherAdress)
    public RadioButton rb_otherAdress;
    /**
     * 已添加的上课时间段
     */
    HashMap<String, String> map_time = new HashMap<String, String>();

    /**
     * 只取七天时间内的时间
     */
    private ArrayList<String> temp = new ArrayList<>();
    /**
     * 只取时间段
     */
    private ArrayList<String> temp_time = new ArrayList<>();
    /**
     * Index of the last added time row; it starts at -1 so the first row is stored under key "0".
     * Each new row increments it, which keeps map_time keys running from "0" without gaps.
     */
    private int position = -1;
    /**
     * Points at the text view of the most recently inflated time row; getPayNet treats a non-null
     * value as "at least one row was ever added".
     */
    public TextView tv_begintime2;
    @BindView(R.id.ll_addtime)
    public LinearLayout ll_addtime;
    /**
     * Delete button of the most recently inflated row; each row's button carries its own position
     * tag, so this field only matters at inflation time.
     */
    public LinearLayout ll_add;
    /**
     * 时间年月日
     */
    @BindView(R.id.xlv_year)
    public XuListView mLisetview;
    /**
     * 时间段
     */
    @BindView(R.id.xlv_time)
    public XuListView mLisetview_time;


    @BindView(R.id.danjia)
    public TextView danjia;
    @BindView(R.id.keshi)
    public TextView keshi;
    @BindView(R.id.zongjine)
    public TextView zongjine;
    @BindView(R.id.yingfujine)
    public TextView yingfujine;

    /**
     * 上课时间选择面板
     */
    @BindView(R.id.ll_select)
    public LinearLayout ll_select;
    /**
     * 关闭上课时间选择
     */
    @BindView(R.id.tv_dissmiss)
    public TextView tv_dissmiss;
    /**
     * Longitude sent as "long" in getPayNet; onCheckedChanged and onActivityResult overwrite it
     * with the chosen address mode's coordinates.
     */
    private String jingdu;
    private MyAdapter adapter;
    private MyAdapter adapter_time;
    /**
     * Date picked on the date list (one entry of temp); tv_show falls back to temp.get(2) when it
     * is empty.
     */
    private StringBuilder sb;
    /**
     * Time slot picked on the slot list; tv_show clears it after every tap, so each new row needs
     * a fresh slot selection.
     */
    private StringBuilder sb_time;
    /**
     * Rebuilt on each getPayNet call as "start,end,start,end" millisecond pairs, one pair per
     * non-empty row.
     */
    private StringBuilder sb_totle;
    /**
     * Non-null switches the whole screen to order-detail mode: title and bottom bar in getData,
     * the request in onCreate, and the guards in onViewClicked that block grade, subject and time
     * editing.
     */
    private String type;

    /**
     * 价格键值对
     */
    private Map<String, String> map_price = new HashMap<>();

    private LayoutInflater inflater;
    /**
     * 时间段键值对
     */
    Map<String, String> mao_time = new HashMap<>();
    /**
     * 科目列表
     */
    private ArrayList<String> list_course;
    /**
     * 年级列表
     */
    private ArrayList<String> list_grade;

    /**
     * 是否可以首次约课
     */
    private boolean isFristOrder;
    /**
     * Filled by either getTeacherInfoNet or getOrder_InfoNet; getPayNet sends it only when
     * non-null.
     */
    private String teacher_phone;
    /**
     * Written by the first-booking check for codes 1000, 1001 and 1004.
     */
    private boolean isCanOrder = false;
    /**
     * Last price response; besides map_price it supplies the teacher's coordinates for a student
     * visit in onCheckedChanged and the address sent by getPayNet, so it stays null until a grade
     * is picked.
     */
    Orderadd_Info_bean orderadd_Info_bean;
    /**
     * 老师的Id
     */
    private String teacher_id;
    /**
     * Teacher id sent as "id" or "teacherid" by every request here; read from the "teacher_id2"
     * extra.
     */
    private String teacher_id_main;

    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.rl_shangketime)
    public RelativeLayout rl_shangketime;

    @BindView(R.id.civ_head_portrait)
    public CircleImageView civ_head_portrait;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_guanzhu)
    public TextView tv_guanzhu;
    @BindView(R.id.tv_fenshu)
    public TextView tv_fenshu;

    @BindView(R.id.edt_miaoshu)
    public EditText edt_miaoshu;
    @BindView(R.id.tv_zishu)
    public TextView tv_zishu;


    @BindView(R.id.ll_Bottom)
    public LinearLayout ll_Bottom;
    @BindView(R.id.rl_youhuiquan)
    public RelativeLayout rl_youhuiquan;
    @BindView(R.id.rl_baoxian)
    public RelativeLayout rl_baoxian;


    @BindView(R.id.ll_zhifu)
    public LinearLayout ll_zhifu;
    @BindView(R.id.ll_jiarudingdan)
    public LinearLayout ll_jiarudingdan;
    /**
     * Only used through post from the list selection listeners, which moves their updates onto
     * this handler's thread; handleMessage has no cases.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                default:
                    break;
            }
        }
    };
    /**
     * 课时
     */
    private int class_hour = 0;
    /**
     * 上课时间是否是可点击状态
     */
    private boolean isCanOnClicked;
    /**
     * 纬度
     */
    private String lat;

    private Intent priceintent;
    /**
     * 日期列表是否已滚动
     */
    private boolean iszhuandong;
    /**
     * Armed when the description reaches 139 characters so the limit toast fires only on the step
     * to 140.
     */
    private boolean islMaxCount;

    /**
     * getData must run before the requests because it sets type and teacher_id_main, and initView
     * must run before getTeacher_TimeNet because it fills temp with the seven dates that the chain
     * reads by index.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue_ke_);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // Tools.map_reacher_grade is a shared static map; clearing it drops grade and subject data
        // left by a previous screen before setData refills it.
        Tools.map_reacher_grade.clear();
        inflater = LayoutInflater.from(this);
        getData();
        initView();
        if (type != null) {
            if (Tools.isNetworkConnected(this)) {
                showProgress();
                // "pre_type" makes getOrder_InfoNet get a non-empty argument, which selects
                // URL_utils.course_info; any other type value uses URL_utils.order_info.
                if (type.equals("pre_type")) {
                    getOrder_InfoNet("pre");
                } else {
                    getOrder_InfoNet("");

                }
            } else {
                showTextToast(getResources().getString(R.string.noNet));
            }


        } else {
            if (Tools.isNetworkConnected(this)) {
                showProgress();
                // These three chains run at the same time and write separate fields, so their
                // order of completion does not matter; the slot chain starts at the first of the
                // seven dates.
                getTeacherTsFirst("0");
                getTeacherInfoNet();
                getTeacher_TimeNet(temp.get(0));
            } else {
                showTextToast(getResources().getString(R.string.noNet));

            }
        }

    }

    /**
     * 获取约课详情
     */
    private void getOrder_InfoNet(String type) {
        // The argument shadows the type field: a non-empty value picks course_info, an empty one
        // picks order_info, and the request always sends user id, token and teacher id.
        RequestParams orderParam = null;
        if (!TextUtils.isEmpty(type))
            orderParam = new RequestParams(URL_utils.course_info);
        else
            orderParam = new RequestParams(URL_utils.order_info);
        orderParam.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        orderParam.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        orderParam.addBodyParameter("id", teacher_id_main);

        x.http().get(orderParam, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<OrderInfo_bean>() {
                }.getType();
                hideProgress();
                OrderInfo_bean info_bean = new Gson().fromJson(s, type);
                if (info_bean != null) {
                    // Only code 1000 fills the views; code 1004 opens Tools.loginActivity, and any
                    // other code leaves the screen as it is, apart from hiding progress.
                    if (info_bean.code.equals("1000")) {

                        if (info_bean.result.teacherinfo.head != null) {
                            Glide.with(mContext).load(info_bean.result.teacherinfo.head).into(civ_head_portrait);
                        }
                        if (info_bean.result.teacherinfo.cardname != null) {
                            tv_name.setText(info_bean.result.teacherinfo.cardname);
                        }

                        String coll = info_bean.result.teacherinfo.coll;
                        if (coll != null && !TextUtils.isEmpty(coll))
                            tv_guanzhu.setText("收藏人数 : " + coll);
                        else
                            tv_guanzhu.setText("收藏人数 : --");

                        if (info_bean.result.teacherinfo.teacherid != null && !TextUtils.isEmpty(info_bean.result.teacherinfo.teacherid))
                            tv_id.setText("ID:" + info_bean.result.teacherinfo.teacherid);
                        else
                            tv_id.setText("ID: -- ");

                        if (info_bean.result.teacherinfo.credit != null && !TextUtils.isEmpty(info_bean.result.teacherinfo.credit))
                            tv_fenshu.setText("综合评分: " + info_bean.result.teacherinfo.credit);
                        else
                            tv_fenshu.setText("综合评分: --");

                        teacher_phone = info_bean.result.teacherinfo.phone;


                        if (info_bean.result.info != null) {
                            String[] split = info_bean.result.info.subjectid.split("-");
                            if (info_bean.result.info.grade != null) {
                                tv_grade.setText(info_bean.result.info.grade);
                            } else {
                                tv_grade.setText("--");

                            }
                            tv_course.setText(info_bean.result.info.subjectid);

                            // setChecked fires onCheckedChanged, which can start another screen or
                            // rewrite tv_adress; the address written further down runs later and
                            // so replaces that text. The other buttons are made unclickable so the
                            // stored method cannot be changed here.
                            if (info_bean.result.info.method != null) {
                                if (info_bean.result.info.method.equals("教师上门")) {
                                    rb_teacherCome.setChecked(true);
                                    rb_studentCome.setClickable(false);
                                    rb_adress.setClickable(false);
                                    rb_otherAdress.setClickable(false);

                                } else if (info_bean.result.info.method.equals("学生上门")) {
                                    rb_teacherCome.setClickable(false);
                                    rb_studentCome.setChecked(true);
                                    rb_adress.setClickable(false);
                                    rb_otherAdress.setClickable(false);
                                } else if (info_bean.result.info.method.equals("共享地址")) {
                                    rb_teacherCome.setClickable(false);
                                    rb_studentCome.setClickable(false);
                                    rb_adress.setChecked(true);
                                    rb_otherAdress.setClickable(false);
                                } else if (info_bean.result.info.method.equals("其他地址")) {
                                    rb_teacherCome.setClickable(false);
                                    rb_studentCome.setClickable(false);
                                    rb_adress.setClickable(false);
                                    rb_otherAdress.setChecked(true);
                                } else {
                                    rb_teacherCome.setClickable(false);
                                    rb_studentCome.setClickable(false);
                                    rb_adress.setClickable(false);
                                    rb_otherAdress.setClickable(false);
                                }
                            }
                            if (info_bean.result.info.addr != null) {
                                tv_adress.setText(info_bean.result.info.addr);
                            }
                            if (info_bean.result.info.addr != null) {
                                tv_adress.setText(info_bean.result.info.addr);
                            }
                            // This reads the activity field, not the shadowing callback type, so
                            // the time panel ll_yeuke shows whenever the screen is in order-detail
                            // mode.
                            if (YueKe_Activity.this.type != null) {
                                ll_yeuke.setVisibility(View.VISIBLE);
                                if (info_bean.result.info.startime != null && tv_begintime != null) {
                                    tv_begintime.setText(info_bean.result.info.startime);
                                }
                            } else {
                                ll_yeuke.setVisibility(View.GONE);
                            }
                            if (info_bean.result.info.remark != null) {
                                edt_miaoshu.setText(info_bean.result.info.remark);
                            }
                            if (info_bean.result.info.price != null) {
                                danjia.setText(info_bean.result.info.price);
                            }
                            if (info_bean.result.info.totalhour != null) {
                                keshi.setText(info_bean.result.info.totalhour);
                            }
                            if (info_bean.result.info.totalmoney != null) {
                                zongjine.setText(info_bean.result.info.totalmoney);
                            }
                            if (info_bean.result.info.money != null) {
                                yingfujine.setText(info_bean.result.info.money);
                            }


                        }


                    } else if (info_bean.code.equals("1004")) {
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

    /**
     * 获取老师排课课程
     */
    private void getCourse_InfoNet() {
        RequestParams teacher_timeParams = new RequestParams(URL_utils.course_info);
        teacher_timeParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        teacher_timeParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        teacher_timeParams.addBodyParameter("id", teacher_id_main);
        x.http().get(teacher_timeParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Teacher_Time_bean>() {
                }.getType();
                Teacher_Time_bean time_bean = new Gson().fromJson(s, type);
                hideProgress();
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

    /**
     * 获取老师上课时间接口
     */
    private void getTeacher_TimeNet(final String yymmdd) {
        // Fetches free slots for one day and, on success, requests the next day in temp, so the
        // seven requests run one after another. The date is sent as the numeric value from
        // Tools.getStringToDate.
        RequestParams teacher_timeParams = new RequestParams(URL_utils.teacher_time);
        teacher_timeParams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        teacher_timeParams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        teacher_timeParams.addBodyParameter("id", teacher_id_main);
        teacher_timeParams.addBodyParameter("time", Tools.getStringToDate(yymmdd, "yyyy-MM-dd") + "");
        x.http().get(teacher_timeParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Teacher_Time_bean>() {
                }.getType();
                Teacher_Time_bean time_bean = new Gson().fromJson(s, type);
                if (time_bean != null) {
                    if (time_bean.code.equals("1000")) {
                        Teacher_Time_bean.result result = time_bean.result;
                        if (result != null) {
                            // Stores the day's slots as a comma-separated string keyed by the date
                            // text; setDapter2 later splits it.
                            mao_time.put(yymmdd, Tools.FormStringToTime(result));
                            // Each check moves the chain one day further; after temp.get(6) none
                            // match and the chain stops. A non-1000 code or a null result also
                            // stops it, and then mao_time never reaches seven entries.
                            if (yymmdd.equals(temp.get(0))) {
                                getTeacher_TimeNet(temp.get(1));
                            }
                            if (yymmdd.equals(temp.get(1))) {
                                getTeacher_TimeNet(temp.get(2));
                            }
                            if (yymmdd.equals(temp.get(2))) {
                                getTeacher_TimeNet(temp.get(3));
                            }
                            if (yymmdd.equals(temp.get(3))) {
                                getTeacher_TimeNet(temp.get(4));
                            }
                            if (yymmdd.equals(temp.get(4))) {
                                getTeacher_TimeNet(temp.get(5));
                            }
                            if (yymmdd.equals(temp.get(5))) {
                                getTeacher_TimeNet(temp.get(6));
                            }
                        }
                        // Both lists are built only once all seven days are stored; the slot list
                        // starts with temp.get(2), the same day tv_show falls back to.
                        if (mao_time.size() == 7) {
                            setDapter();
                            setDapter2(temp.get(2));
                        }


                    } else if (time_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    }


                }
                hideProgress();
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



    private void setDapter() {
        // Builds the date list from temp and selects the middle entry (7 / 2 = 3).
        adapter = new MyAdapter(this, temp);
        mLisetview.setAdapter(adapter);
        mLisetview.setSelection((adapter.getCount() ) / 2);
        mLisetview.setVisibleItemCount(5); // 设置显示数量
        mLisetview.setSelectionChangeLisenter(new onSelectionChangeLisenter() {

            @Override
            public void onSelectionChange(final int position) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        sb.delete(0, sb.length());
                        iszhuandong = true;
                        sb.delete(0, sb.length());
                        // The list may report positions beyond the seven entries, so the modulo
                        // maps them back; for example 9 % 7 picks temp.get(2). Picking a date also
                        // rebuilds the slot list for that day.
                        sb.append(temp.get(position % 7));
                        setDapter2(temp.get(position % 7));
                    }

                });
            }
        });
    }

    private void setDapter2(final String date) {
        // A day with no stored or empty slots shows a single placeholder entry, which tv_show
        // refuses as a choice.
        if (mao_time.get(date) != null && !TextUtils.isEmpty(mao_time.get(date))) {
            temp_time.clear();
            String[] split = mao_time.get(date).split(",");
            for (int i = 0; i < split.length; i++) {
                temp_time.add(split[i]);
            }
        } else {
            temp_time.clear();
            temp_time.add("暂无时间段可选");


        }

        adapter_time = new MyAdapter(this, temp_time);
        mLisetview_time.setAdapter(adapter_time);
        mLisetview_time.setSelection((adapter_time.getCount()) / 2);
        mLisetview_time.setVisibleItemCount(5); // 设置显示数量
        mLisetview_time.setSelectionChangeLisenter(new onSelectionChangeLisenter() {

            @Override
            public void onSelectionChange(final int position) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        sb_time.delete(0, sb_time.length());
                        // Position is wrapped by the list size just like the dates; with three
                        // slots, position 4 picks index 1.
                        sb_time.append(temp_time.get(position % temp_time.size()));
                    }

                });
            }
        });

    }

    private void initView() {
        rg_methond.setOnCheckedChangeListener(this);
        // temp must hold at least seven dates because the slot chain and setDapter read indexes 0
        // to 6.
        temp = Tools.getpreTime(7);
        sb = new StringBuilder();
        sb_time = new StringBuilder();
        sb_totle = new StringBuilder();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取老师信息
     */
    private void getTeacherInfoNet() {
        // Parses with fastjson instead of Gson, reading result.teachinfo; only a non-null result
        // updates the views, and progress is hidden first.
        RequestParams params = new RequestParams(URL_utils.Teacherinfo);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("id", teacher_id_main);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                JSONObject jsonObject = JSON.parseObject(s);
                JSONObject result = jsonObject.getJSONObject("result");
                if (result != null) {
                    JSONObject teachinfo = result.getJSONObject("teachinfo");
                    if (teachinfo.getString("head") != null) {
                        String head = teachinfo.getString("head");
                        Glide.with(mContext).load(head).into(civ_head_portrait);
                    }
                    // Only names longer than one character are used, and only their first
                    // character is shown before "老师"; shorter or missing names show "--老师".
                    if (teachinfo.getString("cardname") != null && teachinfo.getString("cardname").length() > 1) {
                        String cardname = teachinfo.getString("cardname");
                        tv_name.setText(cardname.substring(0, 1) + "老师");
                    } else {
                        tv_name.setText("--老师");

                    }

                    String coll = teachinfo.getString("coll");
                    if (coll != null && !TextUtils.isEmpty(coll))
                        tv_guanzhu.setText("收藏人数 : " + coll);
                    else
                        tv_guanzhu.setText("收藏人数 : --");

                    if (teachinfo.getString("teacherid") != null && !TextUtils.isEmpty(teachinfo.getString("teacherid")))
                        tv_id.setText("ID:" + teachinfo.getString("teacherid"));
                    else
                        tv_id.setText("ID: -- ");

                    if (teachinfo.getString("credit") != null && !TextUtils.isEmpty(teachinfo.getString("credit")))
                        tv_fenshu.setText("综合评分: " + teachinfo.getString("credit"));
                    else
                        tv_fenshu.setText("综合评分: --");

                    teacher_phone = teachinfo.getString("phone");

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

    /**
     * 是否可以首次约课 And 获取科目列表
     */
    private void getTeacherTsFirst(final String step) {
        // Two-step chain: step "0" asks whether a first booking is allowed, and its success
        // handler always calls step "1" to load grades and subjects.
        RequestParams params = null;
        // step must be "0" or "1". Any other value leaves params null, and the next line throws.
        // Step "0" sends the student id and token; step "1" sends only the teacher id.
        if (step.equals("0")) {
            params = new RequestParams(URL_utils.isfirst);//首次约课
            params.addBodyParameter("studentid", SpUtils.getString(mContext, "Login_ID"));
            params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        } else if (step.equals("1"))
            params = new RequestParams(URL_utils.getgrasub);//科目列表
        params.addBodyParameter("teacherid", teacher_id_main);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (step.equals("0")) {
                    Type type = new TypeToken<Isfirst_bean>() {
                    }.getType();
                    hideProgress();
                    Isfirst_bean isfirst_bean = new Gson().fromJson(s, type);
                    if (isfirst_bean != null) {
                        if (isfirst_bean.code.equals("1000")) {
                            // statu "0" hides the first-booking button ll_yueke and "1" shows it;
                            // other values leave its visibility and isFristOrder unchanged.
                            isCanOrder = false;

                            if (isfirst_bean.result != null) {
                                if (isfirst_bean.result.statu != null && isfirst_bean.result.statu.equals("0")) {
                                    ll_yueke.setVisibility(View.INVISIBLE);
                                    isFristOrder = false;

                                } else if (isfirst_bean.result.statu != null && isfirst_bean.result.statu.equals("1")) {
                                    isFristOrder = true;
                                    ll_yueke.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (isfirst_bean.code.equals("1001")) {
                            showTextToast(isfirst_bean.msg);
                            ll_yueke.setVisibility(View.INVISIBLE);
                            isCanOrder = true;
                        } else if (isfirst_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                            isCanOrder = false;
                        }

                        // Runs for every parsed response, including codes 1001 and 1004, so the
                        // subject list is requested regardless of the first-booking outcome.
                        getTeacherTsFirst("1");//第二步获取学科列表


                    }


                } else if (step.equals("1")) {

                    Type type = new TypeToken<Subject_bean>() {
                    }.getType();
                    hideProgress();
                    Subject_bean subject_bean = new Gson().fromJson(s, type);
                    if (subject_bean != null) {
                        if (subject_bean.code.equals("1000")) {
                            setData(subject_bean.result);

                        } else if (subject_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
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

    /**
     * 获取约课页面的价格
     */
    private void getOrderadd_Info() {
        // Called each time a grade is picked; it maps each of the twelve price fields to the
        // matching grade label that tv_grade shows.
        RequestParams params = new RequestParams(URL_utils.orderadd_info);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("teacherid", teacher_id_main);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Orderadd_Info_bean>() {
                }.getType();
                orderadd_Info_bean = new Gson().fromJson(s, type);
                hideProgress();
                if (orderadd_Info_bean != null) {
                    // map_price is never cleared, so a response other than 1000 leaves prices from
                    // an earlier response in place.
                    if (orderadd_Info_bean.code.equals("1000")) {
                        map_price.put("一年级", orderadd_Info_bean.result.citypriceone);
                        map_price.put("二年级", orderadd_Info_bean.result.citypricetwo);
                        map_price.put("三年级", orderadd_Info_bean.result.citypricethree);
                        map_price.put("四年级", orderadd_Info_bean.result.citypricefour);
                        map_price.put("五年级", orderadd_Info_bean.result.citypricefive);
                        map_price.put("六年级", orderadd_Info_bean.result.citypricesix);
                        map_price.put("初一", orderadd_Info_bean.result.citypriceseven);
                        map_price.put("初二", orderadd_Info_bean.result.citypriceeight);
                        map_price.put("初三", orderadd_Info_bean.result.citypricenine);
                        map_price.put("高一", orderadd_Info_bean.result.citypriceten);
                        map_price.put("高二", orderadd_Info_bean.result.citypriceeleven);
                        map_price.put("高三", orderadd_Info_bean.result.citypricetwelve);


                    }
                    // The unit price label changes only when the current grade has a price;
                    // otherwise it keeps its previous text.
                    if (map_price.get(tv_grade.getText().toString()) != null) {
                        danjia.setText(map_price.get(tv_grade.getText().toString()));


                    }
                    // Shows the hours of the rows added so far (one before any is added) and their
                    // price. The due amount subtracts the coupon, e.g. 2 × 120 − 20 = 220. Totals
                    // stay empty while the grade has no price.
                    int hours = Math.max(ll_addtime.getChildCount(), 1);
                    String price = map_price.get(tv_grade.getText().toString());
                    keshi.setText(hours + "小时");
                    String total = price == null ? null : new BigDecimal(price).multiply(new BigDecimal(hours)).toString();
                    zongjine.setText(total);
                    if (jine != null && !TextUtils.isEmpty(jine) && total != null) {
                        yingfujine.setText(new BigDecimal(total).subtract(new BigDecimal(jine)).toString());
                    } else {
                        yingfujine.setText(total);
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

    public Map<String, String> map_course = new HashMap<>();

    /**
     * 设置学科列表
     *
     * @param result
     */
    private void setData(List<Subject_bean.result> result) {
        // Server ids "1" to "12" are mapped to grade labels; any other id is skipped. Each grade
        // gets its own subject-name-to-id map, which getPayNet uses to look up the subjectid.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).id.equals("1")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("一年级", map_course);


            } else if (result.get(i).id.equals("2")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("二年级", map_course);


            } else if (result.get(i).id.equals("3")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("三年级", map_course);


            } else if (result.get(i).id.equals("4")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("四年级", map_course);


            } else if (result.get(i).id.equals("5")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("五年级", map_course);


            } else if (result.get(i).id.equals("6")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("六年级", map_course);


            } else if (result.get(i).id.equals("7")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("初一", map_course);


            } else if (result.get(i).id.equals("8")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("初二", map_course);


            } else if (result.get(i).id.equals("9")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("初三", map_course);


            } else if (result.get(i).id.equals("10")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("高一", map_course);


            } else if (result.get(i).id.equals("11")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("高二", map_course);


            } else if (result.get(i).id.equals("12")) {
                map_course = new HashMap<>();
                for (int j = 0; j < result.get(i).sub.size(); j++) {
                    map_course.put(result.get(i).sub.get(j).name, result.get(i).sub.get(j).id);
                }
                Tools.map_reacher_grade.put("高三", map_course);
            }
        }

        // The grade list follows HashMap key order, so the picker does not necessarily show grades
        // in school order.
        list_grade = new ArrayList<>();
        Iterator<String> iterator = Tools.map_reacher_grade.keySet().iterator();
        while (iterator.hasNext()) {
            list_grade.add(iterator.next());
        }

    }


    /**
     * 获取上一页面传过来的数据
     */
    private void getData() {
        // "teacher_id2" supplies the id used by the requests; "type" is present only for an
        // existing order.
        Intent intent = getIntent();
        teacher_id = intent.getStringExtra("teacher_id");
        teacher_id_main = intent.getStringExtra("teacher_id2");
        type = intent.getStringExtra("type");//预约课程进入页面


        if (type != null) {
            tv_title_left.setText("我的订单");
            ll_Bottom.setVisibility(View.GONE);
        } else {
            tv_title_left.setText("立即约课");
            ll_Bottom.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 问题描述输入字数 触发条件
     *
     * @param s
     */
    @OnTextChanged(value = R.id.edt_miaoshu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        // The counter shows the current length over 300; the toast appears only when the length
        // goes from 139 to 140, so pasting past 139 in one step shows no toast.
        int length = s.length();
        tv_zishu.setText(length + "/" + 300);
        if (length == 139) {
            islMaxCount = true;
        }
        if (length == 140 && islMaxCount) {
            showTextToast("字数达到最大限制");
            islMaxCount = false;
        }
    }

    @OnClick({R.id.rl_course, R.id.rl_grade, R.id.tv_show, R.id.rl_shangketime, R.id.tv_dissmiss, R.id.tv_base_title,
            R.id.ll_yueke, R.id.keyong, R.id.ll_zhifu, R.id.ll_jiarudingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.keyong://优惠卷
                // The coupon screen receives the current total: the text of keshi before "小时"
                // times the grade's price, e.g. "3小时" at 120 gives 360. getCanPay has already made
                // sure the grade has a price.
                if( getCanPay()){
                    Intent intent = new Intent();
                    intent.setClass(mContext, CouponActivity.class);
                    String[] split = keshi.getText().toString().split("小时");
                    if (Tools.isNumeric(split[0])) {
                        intent.putExtra("youquanquan", new BigDecimal(map_price.get(tv_grade.getText().toString())).multiply(new BigDecimal(split[0])).toString());

                        startActivityForResult(intent, 111);
                    }
                }

                break;
            case R.id.ll_jiarudingdan://加入订单
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    // The add-to-order path: getOrderLIstNet2 checks both order lists and then
                    // calls getPayNet("0", "0"), which opens the order list at position "0".
                    getOrderLIstNet2("2");
                } else
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));

                break;

            // The first-booking path skips the order-list checks; after the dialog is confirmed,
            // getPayNet("1", "1") sends shou "1" and opens the order list at position "1".
            case R.id.ll_yueke://预约课程
                if( getCanPay()) {
                    if (Tools.isNetworkConnected(mContext)) {
                        final CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, getResources().getString(R.string.isfristText), "确定", "取消",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {

                                        if (confirm) {
                                            if (Tools.isNetworkConnected(mContext)) {
                                                dialog.dismiss();
                                                getPayNet("1", "1");
                                            } else
                                                showTextToast(getResources().getString(R.string.noNet));

                                        }
                                    }
                                }, new CommomDialog.OnliftListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        });
                        if (dialog != null && !dialog.isShowing())
                            dialog.setTitle("首次约课").show();
                        if (dialog != null && !dialog.isShowing())
                            dialog.setTitle("提示").show();

                    } else

                        showTextToast(getResources().getString(R.string.noNet));
                }
                break;
            case R.id.ll_zhifu://在线支付

                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    // The online-payment path: getOrderLIstNet checks both lists and then calls
                    // getPayNet("0", "2"), which opens the payment screen for the new order id.
                    getOrderLIstNet("2");
                } else
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));

                break;
            case R.id.rl_grade://选择年级
                if (type == null) {
                    if (list_grade != null && list_grade.size() > 0) {
                        showPickerSingle_grade(list_grade, tv_grade, mContext, "年级");
                    } else {
                        showTextToast("暂未获取到老师教授的年级");
                    }
                }
                break;
            case R.id.rl_course://选择科目
                if (type == null) {

                    // Subjects come from the map setData built for the grade text; if no map
                    // exists for that grade, no picker is shown.
                    if (!TextUtils.isEmpty(tv_grade.getText().toString())) {
                        if (list_course == null) {
                            list_course = new ArrayList<>();
                        } else {
                            list_course.clear();
                        }
                        String text = tv_grade.getText().toString();
                        if (Tools.map_reacher_grade.get(text) != null) {
                            Iterator<String> iterator = Tools.map_reacher_grade.get(text).keySet().iterator();
                            while (iterator.hasNext()) {
                                list_course.add(iterator.next());
                            }
                            showPickerSingle_grade(list_course, tv_course, mContext, "学科");
                        }
                    } else {
                        showAlertDialog("温馨提示", "请先选择年级", "知道了");
                    }
                }
                break;

            case R.id.rl_shangketime://上课时间
                if (type == null) {
                    if (type == null) {
                        // Resets the flag for the date list before the time panel opens.
                        iszhuandong = false;
                        ll_select.setVisibility(View.VISIBLE);

                    }
                }
                break;
            case R.id.tv_dissmiss:

                ll_select.setVisibility(View.GONE);
                break;
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.tv_show://新增上课时间


                // Without a date scroll the row uses temp.get(2), the day the slot list starts on.
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(temp.get(2));
                }
                if (sb_time.toString().equals("暂无时间段可选") || TextUtils.isEmpty(sb_time.toString())) {
                    try {


                        showTextToast("请选择时间段");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        isCanOnClicked = false;
                        sb_time.append("暂无时间段可选");

                    }
                } else {
                    isCanOnClicked = true;
                }
                if (isCanOnClicked) {


                    // Each row has the form "date start - end"; getPayNet splits it on spaces and
                    // reads parts 0, 1 and 3, so the slot text must contain exactly that spaced
                    // middle token.
                    String time_totle = sb.toString() + " " + sb_time.toString();
                    int size = map_time.size();
                    boolean isStopCLick = false;
                    if (size > 0) {
                        // Compares against keys "0" to size-1; because removed rows keep their key
                        // with an empty value, the keys stay contiguous and every stored row is
                        // checked.
                        for (int i = 0; i < size; i++) {


                            if (map_time.get("" + i).equals(time_totle)) {
                                isStopCLick = false;
                                showTextToast("选择的时间段不能重复");
                                return;
                            } else {
                                isStopCLick = true;
                            }
                        }
                    } else {
                        isStopCLick = true;
                    }
                    if (isStopCLick) {


                        position++;
                        map_time.put("" + position + "", time_totle);
                        // Each row is inflated on its own; its delete button carries the row's key
                        // as a tag so it can blank its entry later.
                        View row_view = inflater.inflate(R.layout.addview_yueke, null);
                        tv_begintime2 = (TextView) row_view.findViewById(R.id.tv_begintime);
                        ll_add = (LinearLayout) row_view.findViewById(R.id.ll_add);
                        ll_add.setTag(position);
                        ll_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int tag = (int) v.getTag();
                                // The key is blanked, not removed, so map_time.size() still equals
                                // the number of keys ever used and the index loops here and in
                                // getPayNet still reach every key.
                                map_time.put("" + tag + "", "");
                                ll_addtime.removeView((View) v.getParent());
                                int childCount = ll_addtime.getChildCount();
                                // After a removal the hours equal the remaining rows, and the
                                // totals are recomputed from that count; with no price for the
                                // grade, only the hours change.
                                keshi.setText(childCount + "小时");
                                if (map_price.get(tv_grade.getText().toString()) != null) {
                                    zongjine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                            .multiply(new BigDecimal(ll_addtime.getChildCount())).toString());


                                    if (jine != null && !TextUtils.isEmpty(jine)) {
                                        yingfujine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                                .multiply(new BigDecimal(ll_addtime.getChildCount()))
                                                .subtract(new BigDecimal(jine)).toString());
                                    } else {
                                        yingfujine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                                .multiply(new BigDecimal(ll_addtime.getChildCount())).toString());
                                    }


                                }
                            }
                        });

                        tv_begintime2.setText(time_totle);


                        ll_addtime.addView(row_view);
                        // One hour per row: with two rows and a price of 120, the total is 240,
                        // and with a 20 amount in jine the due amount is 220.
                        keshi.setText(ll_addtime.getChildCount() + "小时");
                        if (map_price.get(tv_grade.getText().toString()) != null) {
                            zongjine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                    .multiply(new BigDecimal(ll_addtime.getChildCount())).toString());
                            if (jine != null && !TextUtils.isEmpty(jine)) {
                                yingfujine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                        .multiply(new BigDecimal(ll_addtime.getChildCount()))
                                        .subtract(new BigDecimal(jine)).toString());
                            } else {
                                yingfujine.setText(new BigDecimal(map_price.get(tv_grade.getText().toString()))
                                        .multiply(new BigDecimal(ll_addtime.getChildCount())).toString());
                            }
                        }

                    }


                } else {
                    showTextToast("请选择时间");
                    if (tv_begintime2 != null)
                        tv_begintime2.setText("");
                }
                // The slot choice is cleared and the panel closed whatever the outcome, except on
                // the early returns above.
                sb_time.delete(0, sb_time.length());
                ll_select.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单列表
     */
    private void getOrderLIstNet(final String cishu) {
        // Two-stage check: type "2" returns groups of orders and type "3" a flat list. Any entry
        // whose from is "首次约课" stops the flow with a toast, and only when both stages pass does
        // getCanPay run and the order get created.
        RequestParams listparams = new RequestParams(URL_utils.order_list);
        listparams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        listparams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        listparams.addBodyParameter("type", cishu);
        x.http().get(listparams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (cishu.equals("2")) {
                    Type type = new TypeToken<OrderList2_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList2_bean list2_bean = new Gson().fromJson(s, type);
                    if (list2_bean != null) {
                        if (list2_bean.code.equals("1000")) {
                            if (list2_bean.result != null) {
                                for (int i = 0; i < list2_bean.result.size(); i++) {
                                    for (int j = 0; j < list2_bean.result.get(i).list.size(); j++) {
                                        if (list2_bean.result.get(i).list.get(j).from.equals("首次约课")) {
                                            showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                            return;
                                        }
                                    }
                                }
                                // Reuses this method with "3" so the second stage runs only after
                                // the first has passed; a null result at stage "2" ends the flow
                                // silently.
                                showProgress();
                                getOrderLIstNet("3");

                            }
                        } else if (list2_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
                    }

                } else if (cishu.equals("3")) {
                    Type type = new TypeToken<OrderList_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList_bean list_bean = new Gson().fromJson(s, type);
                    if (list_bean != null) {
                        if (list_bean.code.equals("1000")) {
                            for (int j = 0; j < list_bean.result.size(); j++) {
                                if (list_bean.result.get(j).from.equals("首次约课")) {
                                    showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                    return;
                                }
                            }
                            // Validation runs again here because the form may have changed while
                            // the two requests were pending.
                            if( getCanPay()) {
                                if (Tools.isNetworkConnected(mContext))
                                    getPayNet("0", "2");
                                else
                                    showTextToast(getResources().getString(R.string.noNet));
                            }



                        } else if (list_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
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

    /**
     * 第一步 订单列表
     */
    private void getOrderLIstNet2(final String cishu) {
        // Same two-stage check as getOrderLIstNet; the only difference is the final getPayNet
        // routing argument "0", which opens the order list instead of the payment screen.
        RequestParams listparams = new RequestParams(URL_utils.order_list);
        listparams.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        listparams.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        listparams.addBodyParameter("type", cishu);
        x.http().get(listparams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (cishu.equals("2")) {
                    Type type = new TypeToken<OrderList2_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList2_bean list2_bean = new Gson().fromJson(s, type);
                    if (list2_bean != null) {
                        if (list2_bean.code.equals("1000")) {
                            if (list2_bean.result != null) {
                                for (int i = 0; i < list2_bean.result.size(); i++) {
                                    for (int j = 0; j < list2_bean.result.get(i).list.size(); j++) {
                                        if (list2_bean.result.get(i).list.get(j).from.equals("首次约课")) {
                                            showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                            return;
                                        }
                                    }
                                }
                                showProgress();
                                getOrderLIstNet2("3");

                            }
                        } else if (list2_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
                    }

                } else if (cishu.equals("3")) {
                    Type type = new TypeToken<OrderList_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList_bean list_bean = new Gson().fromJson(s, type);
                    if (list_bean != null) {
                        if (list_bean.code.equals("1000")) {
                            for (int j = 0; j < list_bean.result.size(); j++) {
                                if (list_bean.result.get(j).from.equals("首次约课")) {
                                    showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                    return;
                                }
                            }

                            if( getCanPay()) {
                                if (Tools.isNetworkConnected(mContext))
                                    getPayNet("0", "0");
                                else
                                    showTextToast(getResources().getString(R.string.noNet));
                            }



                        } else if (list_bean.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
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

    /**
     * 是否可以创建订单
     *
     * @return
     */
    private boolean getCanPay() {
        // Checks run in screen order and stop at the first failure with its own toast: grade,
        // grade price, subject, address, at least one time row, then a non-empty description.
        if (TextUtils.isEmpty(tv_grade.getText().toString())) {
            showTextToast("请选择年级");
            return false;
        }
        if (map_price.get(tv_grade.getText().toString()) == null) {
            showTextToast("暂未获取到该年级的价格");
            return false;
        }
        if (TextUtils.isEmpty(tv_course.getText().toString())) {
            showTextToast("请选择科目");
            return false;
        } if (TextUtils.isEmpty(tv_adress.getText().toString())) {
            showTextToast("请选择上课地点");
            return false;
        }
        if (ll_addtime.getChildCount() == 0) {
            showTextToast("请选择上课时间");
            return false;
        }
        if(TextUtils.isEmpty(edt_miaoshu.getText().toString())){
            showTextToast("请简述一下上课需求");
            return false;
        }
        return true;
    }

    /**
     * 创建订单
     */


    private void getPayNet(final String type, final String OrdOrder) {
        // The type argument only selects the "shou" value ("0" or "1"); OrdOrder picks the screen
        // opened after success.
        RequestParams params = new RequestParams(URL_utils.order_add);
        params.addBodyParameter("studentid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        sb_totle.delete(0, sb_totle.length());

        if (tv_begintime2 != null) {
            // class_hour counts the non-empty rows, so it matches the number of rows still shown.
            // Two rows give "s1,e1,s2,e2" in sb_totle.
            class_hour = 0;
            for (int i = 0; i < map_time.size(); i++) {
                if (map_time.get("" + i) != null && !TextUtils.isEmpty(map_time.get("" + i))) {
                    String yymmdd = map_time.get("" + i);
                    String[] slot_parts = yymmdd.split(" ");
                    String[] split = slot_parts[1].split("-");

                    class_hour += 1;
                    // Start and end are turned into millisecond values from the row's date plus
                    // the two times; for a row "D 08:00 - 09:00" this parses "D 08:00" and "D
                    // 09:00".
                    long start_time = Tools.getStringToDate(slot_parts[0] + " " + slot_parts[1], "yyyy-MM-dd HH:mm");
                    long end_time = Tools.getStringToDate(slot_parts[0] + " " + slot_parts[3], "yyyy-MM-dd HH:mm");
                    sb_totle.append(start_time + "," + end_time + ",");
                }

            }


        }
        // Drops the trailing comma; callers run getCanPay first, so at least one row exists and
        // the string is not empty.
        params.addBodyParameter("times", sb_totle.toString().substring(0, sb_totle.toString().length() - 1));

        params.addBodyParameter("teacherid", teacher_id_main);
        params.addBodyParameter("cityid", "1");
        params.addBodyParameter("grade", Tools.getGrade(tv_grade.getText().toString()));
        // The subject id comes from the grade's subject map built by setData, keyed by the subject
        // text.
        params.addBodyParameter("subjectid", Tools.map_reacher_grade.get(tv_grade.getText().toString()).get(tv_course.getText().toString()));
        params.addBodyParameter("totalhour", class_hour + "");
        if (jine != null && !TextUtils.isEmpty(jine)) {
            // The amount due is the unit price times the counted hours minus the coupon amount.
            // For example, 120 per hour, 3 hours and a coupon of 30 give 330. BigDecimal keeps the
            // price text exact; getCanPay has made sure the grade has a price.
            params.addBodyParameter("totalmoney", (new BigDecimal(map_price.get(tv_grade.getText().toString()))
                    .multiply(new BigDecimal(class_hour))).subtract(new BigDecimal(jine)).toString());
        } else {
            params.addBodyParameter("totalmoney", new BigDecimal(map_price.get(tv_grade.getText().toString()))
                    .multiply(new BigDecimal(class_hour)).toString());
        }
        params.addBodyParameter("studentsafe", "0");
        // An empty vouchersid is sent when no coupon was chosen or after onDestroy reset it.
        if (youhuiyuanid != null && !TextUtils.isEmpty(youhuiyuanid)) {
            params.addBodyParameter("vouchersid", youhuiyuanid);
        } else {
            params.addBodyParameter("vouchersid", "");
        }
        if (type.equals("0")) {
            params.addBodyParameter("shou", "0");
        } else if (type.equals("1")) {
            params.addBodyParameter("shou", "1");

        }
        params.addBodyParameter("remark", edt_miaoshu.getText().toString());
        params.addBodyParameter("people", "1");
        params.addBodyParameter("createpeople", "1");
        if (teacher_phone != null)
            params.addBodyParameter("teacherphone", teacher_phone);

        params.addBodyParameter("studentphone", SpUtils.getString(mContext, "Login_PHONE"));
        params.addBodyParameter("price", map_price.get(tv_grade.getText().toString()));
        params.addBodyParameter("pindan", "");
        // The checked button maps to method "1" to "4"; with none checked, no method is sent.
        if (rb_teacherCome.isChecked())
            params.addBodyParameter("method", "1");
        else if (rb_studentCome.isChecked())
            params.addBodyParameter("method", "2");
        else if (rb_adress.isChecked())
            params.addBodyParameter("method", "3");
        else if (rb_otherAdress.isChecked())
            params.addBodyParameter("method", "4");
        params.addBodyParameter("long", jingdu);
        params.addBodyParameter("lat", lat);
        // Sends the shown address; a student visit sends the teacher's address from the price
        // response, so getOrderadd_Info must have succeeded (a grade was picked) before an order
        // is created.
        params.addBodyParameter("addr", rb_studentCome.isChecked() ? orderadd_Info_bean.result.addr : tv_adress.getText().toString());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type_finish = new TypeToken<Orderadd_Info_bean>() {
                }.getType();
                Orderadd_Info_bean orderadd_Info_bean_order = new Gson().fromJson(s, type_finish);
                hideProgress();
                if (orderadd_Info_bean_order != null) {
                    if (orderadd_Info_bean_order.code.equals("1000")) {
                        // "0" and "1" open the order list at that position; "2" opens the payment
                        // screen with the new order's id. Each of them closes this screen.
                        if (OrdOrder.equals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("position", "0");
                            intent.setClass(mContext, MineOrderActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (OrdOrder.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("position", "1");
                            intent.setClass(mContext, MineOrderActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (OrdOrder.equals("2")) {
                            Intent intent = new Intent();
                            intent.putExtra("orderID", orderadd_Info_bean_order.result.id);
                            intent.setClass(mContext, PaymentrOrderActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (orderadd_Info_bean_order.code.equals("1004"))
                        Tools.loginActivity(mContext);
                    else
                        showTextToast(orderadd_Info_bean_order.msg);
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

    View popWindow_tishi = null;
    private PopupWindow popupWindow_tishi;

    /**
     * popWindow 提示弹出框
     *
     * @param view
     */
    private void showPopwindow(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        popupWindow_tishi = new PopupWindow(popWindow_tishi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Dialog弹出框
     *
     * @param title
     * @param message
     * @param ok
     */
    private void showAlertDialog(String title, String message, String ok) {
        // A one-button dialog whose button only dismisses it; it is used for the grade-first hint.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 选择器
     *
     * @param optionItems 数据集合
     * @param context
     */

    public void showPickerSingle_grade(final ArrayList<String> optionItems, final TextView editText, Context context, final String pickerType) {

        // A grade choice also reloads prices through getOrderadd_Info, which updates map_price and
        // the totals; a subject choice only sets the text.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = optionItems.get(options1);
                if (pickerType != null && pickerType.equals("年级")) {
                    editText.setText(tx);
                    if (Tools.isNetworkConnected(mContext)) {
                        showProgress();
                        getOrderadd_Info();//获取约课页面的价格
                    } else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                } else {
                    editText.setText(tx);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)  //设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0xA0000000) //设置外部遮罩颜色
                .build();

        // The items are set after build and the picker starts on the first option.
        if (optionItems != null)
            pickerView.setPicker(optionItems);
        pickerView.show();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When no address is saved, the address screen opens, but the saved values are still read
        // immediately, so the address and coordinates stay as saved until the user comes back and
        // picks this option again.
        if (checkedId == rb_teacherCome.getId()) {
            if ("".equals(SpUtils.getString(mContext, "Login_ADRESS"))) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddMyAdress_Activity.class);
                startActivity(intent);

            }
            jingdu = SpUtils.getString(mContext, "Login_JINGDU");
            lat = SpUtils.getString(mContext, "Login_WEIDU");
            tv_adress.setText(SpUtils.getString(mContext, "Login_ADRESS"));

        } else if (checkedId == rb_studentCome.getId()) {
            // Coordinates come from the price response, so they are only set once a grade has been
            // picked.
            tv_adress.setText("抢单成功后，获取老师地址");
            if (orderadd_Info_bean != null) {
                jingdu = orderadd_Info_bean.result.jingdu;
                lat = orderadd_Info_bean.result.lat;
            }

        } else if (checkedId == rb_adress.getId()) {
            Intent intent = new Intent();
            intent.setClass(mContext, ShareAddresActivity.class);
            startActivityForResult(intent, 147);
            // Coordinates are cleared until the share screen returns a result through request code
            // 147.
            jingdu = "";
            lat = "";

        } else if (checkedId == rb_otherAdress.getId()) {
            Intent intent = new Intent();
            intent.putExtra("requestAdress", "requestAdress");
            intent.setClass(mContext, MyAddress_avtivity.class);
            startActivityForResult(intent, 110);
        }
    }

    /**
     * Coupon id and amount from the coupon screen (request 111, result 222); the amount in jine is
     * subtracted from totals and from the order's totalmoney.
     */
    String youhuiyuanid;
    String jine;

    /**
     * 处理地址和优惠券的回传
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 120 from the own-address screen brings the chosen address and its coordinates.
        if (requestCode == 110 && resultCode == 120) {
            jingdu = data.getStringExtra("jingdu");
            lat = data.getStringExtra("lat");
            tv_adress.setText(data.getStringExtra("addr"));
        } else if (requestCode == 147 && resultCode == 258) {
            // Result 258 carries a VendorInfo whose name becomes the address and whose longitude
            // and latitude become the coordinates.
            Bundle extras = data.getExtras();
            VendorInfo result = (VendorInfo) extras.getSerializable("result");

            String vendorNameText = result.getVendorName();
            tv_adress.setText(vendorNameText);
            jingdu = String.valueOf(result.getLongitude());
            lat = String.valueOf(result.getLatitude());
        } else if (requestCode == 111 && resultCode == 222) {
            // The label becomes "满mane减jine", and the amount due becomes the shown total minus
            // jine, e.g. 240 − 20 = 220; BigDecimal keeps the text amounts exact.
            youhuiyuanid = data.getExtras().getString("youhuiyuanid");
            String mane = data.getExtras().getString("mane");
            jine = data.getExtras().getString("jine");
            keyong.setText("满" + mane + "减" + jine);
            if (jine != null && !TextUtils.isEmpty(jine)) {

                yingfujine.setText(new BigDecimal(zongjine.getText().toString()).subtract(new BigDecimal(jine)).toString());
            } else {
                yingfujine.setText(map_price.get(tv_grade.getText().toString()));
            }
        } else if (requestCode == 147 && resultCode == 369) {
            // Result 369 from the share screen returns address and coordinates as plain extras
            // instead of a VendorInfo.
            jingdu = data.getExtras().getString("jingdu");
            lat = data.getExtras().getString("lat");

            String addres = data.getExtras().getString("addr");
            tv_adress.setText(addres);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The coupon id and amount are reset so they are not sent with a later order.
        youhuiyuanid = "";
        jine = "";
    }
}
