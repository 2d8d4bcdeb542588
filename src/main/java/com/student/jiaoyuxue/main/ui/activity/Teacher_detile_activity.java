/*
 * Shows one teacher's profile and lets the student follow the teacher, book a class, share an
 * invite, call the teacher or chat with them. onCreate reads teacher_id, tuijian and order_id from
 * the intent and calls initTeacherInfoNet. Its response fills the header, the badges, the course
 * blocks, the labels, the newest comment and a list of recommended teachers, and tapping a
 * recommended teacher repeats the request and redraws the same views. The response also stores
 * teacher_phone, grade, label and both teacher ids in fields that later click handlers read.
 * Booking takes one of two chains, chosen by tuijian: an address check that opens YueKe_Activity,
 * or getYueKeNet, which loads the demand order and submits it through getOrderadd_InfoNet,
 * sometimes after a lookup in initGuanZhu.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.coupon.bean.OrderDetile_bean;
import com.student.jiaoyuxue.coupon.bean.Orderadd_Info_bean;
import com.student.jiaoyuxue.coupon.bean.guanzhu_bean;
import com.student.jiaoyuxue.coupon.bean.yueke_bean;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.Tools.UmengAction;
import com.student.jiaoyuxue.selectimage.BaseDialogUtils;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.view.TitleView;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The progress dialog, the toasts and unBinder come from BaseActivity. Every network callback
 * below calls hideProgress on each outcome, so a request started with showProgress never leaves
 * the dialog up when it ends.
 */
public class Teacher_detile_activity extends BaseActivity {

    /**
     * Holds this activity. It is used as the Context for preferences, Glide and intents, and it is
     * shadowed by the mContext parameter inside initTeacherInfoNet and initGuanZhu.
     */
    private Context mContext;
    /**
     * Created once in onCreate. It inflates item_course blocks and item_tuijian_layout rows with a
     * null parent, so each inflated view gets its layout params from the container it is added to.
     */
    private LayoutInflater inflater;
    /**
     * A single LayoutParams object is shared by every course tag made in getTextView. Changing it
     * changes the params of all tag views that hold it, not only the newest one.
     */
    private LinearLayout.LayoutParams params;

    /**
     * This container for the recommended-teacher section is hidden when the tuijian extra equals
     * "tuijian" and shown otherwise.
     */
    @BindView(R.id.ll_tuijiantop)
    public LinearLayout ll_tuijiantop;

    /**
     * Cleared and refilled with one item_tuijian_layout row per entry of the response's famous
     * array, on every detail response that shows the section.
     */
    @BindView(R.id.ll_tuijian)
    public LinearLayout ll_tuijian;

    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;

    @BindView(R.id.lL_fenxiang)
    public LinearLayout lL_fenxiang;

    @BindView(R.id.tv_id)
    public TextView tv_id;

    @BindView(R.id.tv_name)
    public TextView tv_name;

    /**
     * Shows the collection count. It is written by the detail response and again by a follow or
     * unfollow response, which sends back goodsnum.
     */
    @BindView(R.id.tv_guanzhu)
    public TextView tv_guanzhu;

    @BindView(R.id.tv_fenshu)
    public TextView tv_fenshu;

    @BindView(R.id.iv_zhuanye)
    public ImageView iv_zhuanye;

    @BindView(R.id.tv_zhuanye)
    public TextView tv_zhuanye;

    @BindView(R.id.iv_zizhi)
    public ImageView iv_zizhi;

    @BindView(R.id.tv_zizhi)
    public TextView tv_zizhi;

    @BindView(R.id.iv_shenfen)
    public ImageView iv_shenfen;

    @BindView(R.id.tv_shenfen)
    public TextView tv_shenfen;

    @BindView(R.id.iv_xueli)
    public ImageView iv_xueli;

    @BindView(R.id.tv_xueli)
    public TextView tv_xueli;

    @BindView(R.id.tv_tuijian)
    public TextView tv_tuijian;

    @BindView(R.id.tv_zhenshixueli)
    public TextView tv_zhenshixueli;

    @BindView(R.id.tv_jiaoling)
    public TextView tv_jiaoling;

    @BindView(R.id.tv_keshi)
    public TextView tv_keshi;

    @BindView(R.id.tv_shuangyue)
    public TextView tv_shuangyue;

    @BindView(R.id.tv_haoping)
    public TextView tv_haoping;

    /**
     * Cleared on each detail response, then filled with one item_course block per grade stage that
     * passes the GradeNamne filter.
     */
    @BindView(R.id.ll_course)
    public LinearLayout ll_course;

    @BindView(R.id.tv_danwei)
    public TextView tv_danwei;

    @BindView(R.id.tv_danweileixing)
    public TextView tv_danweileixing;

    @BindView(R.id.tv_jieshao)
    public TextView tv_jieshao;

    @BindView(R.id.ll_guanzhu)
    public LinearLayout ll_guanzhu;

    /**
     * The guanzhu_2 image marks the teacher as collected and guanzhu_1 as not collected. Both the
     * detail response and initGuanZhu use this same pair.
     */
    @BindView(R.id.iv_guanzhu)
    public ImageView iv_guanzhu;

    @BindView(R.id.tv_yueke)
    public TextView tv_yueke;

    /**
     * Made visible only when the label array is non-empty. When the response has no label array at
     * all, it keeps whatever visibility it already had.
     */
    @BindView(R.id.ll_pinglun)
    public LinearLayout ll_pinglun;

    /**
     * tv_pingjia1 to tv_pingjia3 hold the first three labels in order. Labels past the third are
     * not shown.
     */
    @BindView(R.id.tv_pingjia1)
    public TextView tv_pingjia1;

    @BindView(R.id.tv_pingjia2)
    public TextView tv_pingjia2;

    @BindView(R.id.tv_pingjia3)
    public TextView tv_pingjia3;

    /**
     * ll_pinglunlay, ll_chakan and tv_nodata always switch together: the comment card and the
     * view-all row when there is at least one comment, tv_nodata when the comment array is empty.
     */
    @BindView(R.id.ll_pinglunlay)
    public LinearLayout ll_pinglunlay;

    /**
     * Despite its place next to the comment fields, this view shows the teacher's own head image
     * from teachinfo.head. The commenter's image goes into civ_pinglun.
     */
    @BindView(R.id.civ_head_portrait)
    public CircleImageView civ_head_portrait;

    @BindView(R.id.tv_pingjia_name)
    public TextView tv_pingjia_name;

    @BindView(R.id.tv_pingjia_time)
    public TextView tv_pingjia_time;

    @BindView(R.id.tv_pingfen)
    public TextView tv_pingfen;

    @BindView(R.id.tv_pingjiacontent)
    public TextView tv_pingjiacontent;

    @BindView(R.id.iv_quanbu)
    public ImageView iv_quanbu;

    @BindView(R.id.ll_chakan)
    public LinearLayout ll_chakan;

    @BindView(R.id.ll_goutong)
    public LinearLayout ll_goutong;

    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;

    /**
     * Builds one course tag with 12sp text. It attaches the shared params and then sets a 10 dp
     * right margin on that same object, so every tag holding it ends up with that margin. For
     * example, 10 dp becomes 30 px on a device with a density of 3.
     */
    private TextView getTextView(Context context) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(params);
        params.setMargins(0, 0, Tools.dip2px(context, 10), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return textView;
    }

    @BindView(R.id.sv_info)
    public ScrollView sv_info;

    @BindView(R.id.civ_pinglun)
    public CircleImageView civ_pinglun;

    /**
     * Starts as the teacher_id extra and is sent as "id" in the detail request. Follow, comment
     * and order requests send it as "teacherid". A successful detail response that carries a
     * teacherid sets it to the id that was requested, so after a tap on a recommended teacher it
     * points to that teacher.
     */
    public String teacher_id_main = "";//老师id;
    /**
     * Copied from teachinfo.teacherid. It is the id used to open a chat and is passed to
     * YueKe_Activity as "teacher_id". It stays empty until a detail response includes that value.
     */
    public String teacher_id_long = "";//老师正经的ID;
    /**
     * When this equals "tuijian", the recommended section is hidden and tapping tv_yueke submits
     * the order named by order_id instead of checking addresses. A null value takes the other
     * path.
     */
    public String tuijian = "";//推荐入口标识;
    /**
     * Read only in the tuijian flow. getYueKeNet sends it as "id", and getOrderadd_InfoNet sends
     * it as "searchid".
     */
    public String order_id = "";//订单id;

    /**
     * Filled from teachinfo.phone. callPhone uses it as the other party of the call, and
     * getOrderadd_InfoNet sends it as teacherphone.
     */
    String teacher_phone="";//老师的手机号
    /**
     * The raw grade string from teachinfo. It is parsed into course blocks and also handed
     * unchanged to YueKe_Activity.
     */
    String grade="";//老师辅导的年级课程

    /**
     * Kept from the last detail response so the iv_quanbu click can pass it on through
     * Tools.label. It is null if no response with a label array has arrived.
     */
    JSONArray label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detile);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        // A missing TOKEN or Login_ID opens LoginActivity. The method does not return here, so the
        // extras are still read and, when online, the detail request is still sent.
        if (TextUtils.isEmpty(SpUtils.getString(this, "TOKEN")) || TextUtils.isEmpty(SpUtils.getString(this, "Login_ID"))) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
        Intent intent = getIntent();
        // Any of these three extras may be absent and then reads as null. tuijian and order_id are
        // null-checked where they are compared, and teacher_id is sent as the request's id.
        teacher_id_main = intent.getStringExtra("teacher_id");
        tuijian = intent.getStringExtra("tuijian");
        order_id = intent.getStringExtra("order_id");

        inflater = LayoutInflater.from(this);
        // WRAP_CONTENT in both directions, so each course tag is sized to its text plus the
        // course_bg background.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Without a connection only a toast appears and every field keeps its layout default until
        // the screen is opened again.
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            initTeacherInfoNet(this, teacher_id_main);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    /**
     * Posts Login_ID and the teacher id to Teacherinfo and draws the whole screen from the reply.
     * Both onCreate and each recommended-teacher row call it, and each call overwrites the same
     * views and fields. A response with no result object, or a result with no teachinfo, leaves
     * the screen as it was.
     */
    private void initTeacherInfoNet(final Context mContext, final String teacher_id) {
        RequestParams params = new RequestParams(URL_utils.Teacherinfo);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("id", teacher_id);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                // The reply is parsed with fastjson. A body that is not JSON, or has no top-level
                // object, fails here, before any view is touched.
                JSONObject jsonObject_total = JSON.parseObject(s);
                JSONObject jsonObject = jsonObject_total.getJSONObject("result");//整个内容信息
                if (jsonObject != null) {
                    // Scrolls back to the top so that opening a recommended teacher starts at the
                    // header rather than at the spot where the row was tapped.
                    sv_info.fullScroll(View.FOCUS_UP);//默认显示到顶部
                    JSONObject teachinfo = jsonObject.getJSONObject("teachinfo");//老师公有信息
                    // Returning here skips the label, comment and famous sections too, even if the
                    // result carries them.
                    if (teachinfo == null) {
                        return;
                    }
                    teacher_phone = teachinfo.getString("phone");
                    if (teachinfo.getString("head") != null) {//老师头像
                        String head_image = teachinfo.getString("head");
                        Glide.with(mContext).load(head_image).into(civ_head_portrait);
                    }
                    // Only the first character of cardname is kept, followed by "老师". For example,
                    // "王小明" shows "王老师". A name of one character or fewer, or a missing name,
                    // shows "--老师".
                    if (teachinfo.getString("cardname") != null && teachinfo.getString("cardname").length() > 1) {//老师姓名
                        String str_name = teachinfo.getString("cardname");
                        tv_name.setText(str_name.substring(0, 1) + "老师");
                    } else {
                        tv_name.setText("--" + "老师");
                    }
                    String coll = teachinfo.getString("coll");
                    if (coll != null && !TextUtils.isEmpty(coll)) {//收藏人数
                        tv_guanzhu.setText("收藏人数 : " + coll);
                    } else {
                        tv_guanzhu.setText("收藏人数 : --");
                    }

                    // teacherid also serves as the success marker for the ids. Only when it is
                    // present are teacher_id_main set to the requested id and teacher_id_long set
                    // to this value.
                    if (teachinfo.getString("teacherid") != null && !TextUtils.isEmpty(teachinfo.getString("teacherid"))) {//老师id
                        tv_id.setText("ID:" + teachinfo.getString("teacherid"));
                        teacher_id_main = teacher_id;
                        teacher_id_long = teachinfo.getString("teacherid");
                    } else {
                        tv_id.setText("ID: -- ");
                    }

                    if (teachinfo.getString("credit") != null && !TextUtils.isEmpty(teachinfo.getString("credit"))) {//综合评分
                        tv_fenshu.setText("综合评分: " + teachinfo.getString("credit"));
                    } else {
                        tv_fenshu.setText("综合评分: --");
                    }

                    // The four verification badges follow the same rule: a status of exactly "2"
                    // shows the _1 image with the first color, and any other value, including a
                    // missing one, shows the _2 image with the grey color.
                    if (teachinfo.getString("cardstatu") != null && teachinfo.getString("cardstatu").equals("2")) {//已实名认证
                        iv_shenfen.setImageResource(R.mipmap.shenfenzheng_1);
                        tv_shenfen.setTextColor(Color.parseColor("#ff1aabfd"));
                    }else {
                        iv_shenfen.setImageResource(R.mipmap.shenfenzheng_2);
                        tv_shenfen.setTextColor(Color.parseColor("#ff6c6c6c"));
                    }
                    if (teachinfo.getString("educationstatu") != null && teachinfo.getString("educationstatu").equals("2")) {//已学历认证
                        iv_xueli.setImageResource(R.mipmap.xueli1);
                        tv_xueli.setTextColor(Color.parseColor("#ff1aabfd"));
                    }else {
                        iv_xueli.setImageResource(R.mipmap.xueli2);
                        tv_xueli.setTextColor(Color.parseColor("#ff6c6c6c"));
                    }
                    if (teachinfo.getString("senioritystatu") != null && teachinfo.getString("senioritystatu").equals("2")) {//已资质认证
                        iv_zizhi.setImageResource(R.mipmap.zige_1);
                        tv_zizhi.setTextColor(Color.parseColor("#ff1aabfd"));
                    }else {
                        iv_zizhi.setImageResource(R.mipmap.zige_2);
                        tv_zizhi.setTextColor(Color.parseColor("#ff6c6c6c"));
                    }
                    if (teachinfo.getString("subjectstatu") != null && teachinfo.getString("subjectstatu").equals("2")) {//已专业课认证
                        iv_zhuanye.setImageResource(R.mipmap.zhuanye_1);
                        tv_zhuanye.setTextColor(Color.parseColor("#ff1aabfd"));
                    }else {
                        iv_zhuanye.setImageResource(R.mipmap.zhuanye_2);
                        tv_zhuanye.setTextColor(Color.parseColor("#ff6c6c6c"));
                    }

                    // Each count below shows the server string as it is, or "--" when the value is
                    // null or empty. No number is parsed, so a value such as "12" is displayed
                    // exactly as sent.
                    if (teachinfo.getString("famousnumber") != null && !TextUtils.isEmpty(teachinfo.getString("famousnumber"))) {//推荐人数
                        tv_tuijian.setText(teachinfo.getString("famousnumber"));
                    } else {
                        tv_tuijian.setText("--");
                    }
                    if (teachinfo.getString("classhour") != null && !TextUtils.isEmpty(teachinfo.getString("classhour"))) {//课时数
                        tv_keshi.setText(teachinfo.getString("classhour"));
                    } else {
                        tv_keshi.setText("--");
                    }
                    if (teachinfo.getString("goodsnum") != null && !TextUtils.isEmpty(teachinfo.getString("goodsnum"))) {//好评数
                        tv_haoping.setText(teachinfo.getString("goodsnum"));
                    } else {
                        tv_haoping.setText("--");
                    }
                    if (teachinfo.getString("breakcontractnum") != null && !TextUtils.isEmpty(teachinfo.getString("breakcontractnum"))) {//爽约数
                        tv_shuangyue.setText(teachinfo.getString("breakcontractnum"));
                    } else {
                        tv_shuangyue.setText("--");
                    }

                    if (teachinfo.getString("education") != null && !TextUtils.isEmpty(teachinfo.getString("education"))) {//真实学历
                        tv_zhenshixueli.setText(teachinfo.getString("education"));
                    } else {
                        tv_zhenshixueli.setText("--");
                    }
                    if (teachinfo.getString("worktime") != null && !TextUtils.isEmpty(teachinfo.getString("worktime"))) {//教龄
                        tv_jiaoling.setText(teachinfo.getString("worktime"));
                    } else {
                        // A missing worktime shows "0年" rather than "--", unlike the other stats.
                        tv_jiaoling.setText("0" + "年");
                    }
                    // Stored before the empty check, so grade may hold null. TextUtils.isEmpty
                    // treats null as empty, so the loop is skipped in that case.
                    grade = teachinfo.getString("grade");
                    // Clearing first keeps a second response, such as one after a
                    // recommended-teacher tap, from stacking course blocks under the old ones.
                    ll_course.removeAllViews();
                    if (!TextUtils.isEmpty(grade)) {//按年级辅导课程
                        String[] grades;
                        // grade holds space-separated entries of the form "stage:course,course".
                        // For example, "小学:语文,数学 初中:英语" gives two blocks. Each entry needs a
                        // colon, or stage_and_courses[1] is out of range.
                        grades = teachinfo.getString("grade").split(" ");
                        // Each entry is split on ':' into a stage name and its course list. The
                        // comma split that follows turns "语文,数学" into two tags.
                        for (int i = 0; i < grades.length; i++) {
                            String[] stage_and_courses;
                            stage_and_courses = grades[i].split(":");
                            // GradeNamne is a stored preference. When it is empty, every stage
                            // gets a block. When it is set, only the stage whose name equals it
                            // exactly is drawn.
                            if (TextUtils.isEmpty(SpUtils.getString(mContext,"GradeNamne"))) {
                                View layout_view_course = inflater.inflate(R.layout.item_course, null);
                                LinearLayout ll_item1 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item1);
                                LinearLayout ll_item2 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item2);
                                LinearLayout ll_item3 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item3);
                                TextView stage_name = (TextView) layout_view_course.findViewById(R.id.tv_grade);
                                stage_name.setText(stage_and_courses[0]);
                                String[] mList_name;//有多少年级课程
                                mList_name = stage_and_courses[1].split(",");
                                for (int j = 0; j < mList_name.length; j++) {
                                    TextView tvName = getTextView(mContext);
                                    tvName.setTextColor(Color.parseColor("#ff1aabfd"));
                                    tvName.setBackgroundResource(R.mipmap.course_bg);
                                    tvName.setText(mList_name[j].toString());
                                    tvName.setGravity(Gravity.CENTER);
                                    // Tags flow into up to three rows: indexes 0–4 go to ll_item1,
                                    // 5–9 to ll_item2 and 10 onward to ll_item3. The extra rows
                                    // are made visible only when used. For example, twelve courses
                                    // give rows of 5, 5 and 2.
                                    if (j < 5) {
                                        ll_item1.addView(tvName);
                                    } else if (j >=5 && j < 10) {
                                        ll_item2.setVisibility(View.VISIBLE);
                                        ll_item2.addView(tvName);
                                    } else {
                                        ll_item3.setVisibility(View.VISIBLE);
                                        ll_item3.addView(tvName);
                                    }
                                }
                                ll_course.addView(layout_view_course);
                            } else {//如果年级对应上打开这个课程;
                                // This is the same block build as above, but only for a stage that
                                // matches GradeNamne. With GradeNamne "初中" and grade "小学:语文
                                // 初中:英语", only the 初中 block with one 英语 tag is added.
                                if (stage_and_courses[0].equals(SpUtils.getString(mContext,"GradeNamne"))) {
                                    View layout_view_course = inflater.inflate(R.layout.item_course, null);
                                    LinearLayout ll_item1 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item1);
                                    LinearLayout ll_item2 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item2);
                                    LinearLayout ll_item3 = (LinearLayout) layout_view_course.findViewById(R.id.ll_item3);
                                    TextView stage_name = (TextView) layout_view_course.findViewById(R.id.tv_grade);
                                    stage_name.setText(stage_and_courses[0]);
                                    String[] mList_name;//有多少年级课程
                                    mList_name = stage_and_courses[1].split(",");
                                    for (int j = 0; j < mList_name.length; j++) {
                                        TextView tvName = getTextView(mContext);
                                        tvName.setTextColor(Color.parseColor("#ff1aabfd"));
                                        tvName.setBackgroundResource(R.mipmap.course_bg);
                                        tvName.setText(mList_name[j].toString());
                                        tvName.setGravity(Gravity.CENTER);
                                        if (j < 5) {
                                            ll_item1.addView(tvName);
                                        } else if (j >=5 && j < 10) {
                                            ll_item2.setVisibility(View.VISIBLE);
                                            ll_item2.addView(tvName);
                                        } else {
                                            ll_item3.setVisibility(View.VISIBLE);
                                            ll_item3.addView(tvName);
                                        }
                                    }
                                    ll_course.addView(layout_view_course);
                                }
                            }
                        }

                    }
                    String subject = teachinfo.getString("subject");

                    // The unit name and unit type fall back to "--" separately, so the type line
                    // may read "( -- )" beside a real unit name.
                    if (teachinfo.getString("unit") != null && !TextUtils.isEmpty(teachinfo.getString("unit"))) {//单位名称
                        tv_danwei.setText(teachinfo.getString("unit"));
                    } else {
                        tv_danwei.setText("--");
                    }
                    if (teachinfo.getString("unittype") != null && !TextUtils.isEmpty(teachinfo.getString("unittype"))) {//单位类型

                        tv_danweileixing.setText("(" + teachinfo.getString("unittype") + "）");
                    } else {
                        tv_danweileixing.setText("( -- )");
                    }
                    if (teachinfo.getString("oneselfinfo") != null && !TextUtils.isEmpty(teachinfo.getString("oneselfinfo"))) {//自我介绍

                        tv_jieshao.setText(teachinfo.getString("oneselfinfo"));
                    } else {
                        tv_jieshao.setText("此人很懒，什么都没留下");
                    }
                    // iscoll "1" shows guanzhu_2, and every other case, including "0", a missing
                    // value or an unknown value, shows guanzhu_1.
                    if (teachinfo.getString("iscoll") != null && !TextUtils.isEmpty(teachinfo.getString("iscoll"))) {//是否收藏老师
                        if (teachinfo.getString("iscoll").equals("1")) {

                            iv_guanzhu.setImageResource(R.mipmap.guanzhu_2);
                        } else if (teachinfo.getString("iscoll").equals("0")) {
                            iv_guanzhu.setImageResource(R.mipmap.guanzhu_1);
                        } else {
                            iv_guanzhu.setImageResource(R.mipmap.guanzhu_1);
                        }

                    } else {
                        iv_guanzhu.setImageResource(R.mipmap.guanzhu_1);
                    }
                    // The label array sits at result level, not inside teachinfo. The loop writes
                    // at most three labels. If a later response has fewer labels, the text views
                    // past its count keep their earlier text.
                    if (jsonObject.getJSONArray("label") != null) {//标签(老师适合的肯教类型)
                        label = jsonObject.getJSONArray("label");
                        if (label.size() > 0) {
                            ll_pinglun.setVisibility(View.VISIBLE);

                            for (int i = 0; i < label.size(); i++) {
                                if (i == 0) {
                                    tv_pingjia1.setText(label.get(i).toString());
                                } else if (i == 1) {
                                    tv_pingjia2.setText(label.get(i).toString());
                                } else if (i == 2) {
                                    tv_pingjia3.setText(label.get(i).toString());
                                }
                            }
                        } else {
                            ll_pinglun.setVisibility(View.GONE);
                        }
                    }
                    // Only the first element of result.comment.comment is shown. The full list is
                    // opened through iv_quanbu.
                    if (jsonObject.getJSONObject("comment").getJSONArray("comment") != null) {//最新评论
                        JSONArray comment = jsonObject.getJSONObject("comment").getJSONArray("comment");
                        if (comment.size() > 0) {
                            ll_pinglunlay.setVisibility(View.VISIBLE);
                            ll_chakan.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            // The element is cast to JSONObject, so each entry of the comment
                            // array has to be a JSON object.
                            JSONObject obj_pinglun = (JSONObject) comment.get(0);
                            if (obj_pinglun != null) {
                                if (obj_pinglun.getString("head") != null && !TextUtils.isEmpty(obj_pinglun.getString("head"))) {//最新评论者头像
                                    Glide.with(mContext).load(obj_pinglun.getString("head")).into(civ_pinglun);
                                }
                                // Only anonymous "0" shows the commenter's name, or "--" if the
                                // name is blank. "1", any other value or a missing value all show
                                // "匿名".
                                if (obj_pinglun.getString("anonymous") != null && !TextUtils.isEmpty(obj_pinglun.getString("anonymous"))) {

                                    if (obj_pinglun.getString("anonymous").equals("0")) {//最新评论者名字
                                        if (obj_pinglun.getString("name") != null && !TextUtils.isEmpty(obj_pinglun.getString("name"))) {

                                            tv_pingjia_name.setText(obj_pinglun.getString("name"));
                                        } else {
                                            tv_pingjia_name.setText("--");
                                        }
                                    } else if (obj_pinglun.getString("anonymous").equals("1")) {

                                        tv_pingjia_name.setText("匿名");
                                    } else {
                                        tv_pingjia_name.setText("匿名");
                                    }
                                } else {
                                    tv_pingjia_name.setText("匿名");
                                }
                                // teachercomment maps "1", "2" and "3" to 好评, 中评 and 差评, and any
                                // other non-empty value to 暂无评价. When the field is missing,
                                // tv_pingfen keeps its earlier text.
                                if (obj_pinglun.getString("teachercomment") != null && !TextUtils.isEmpty(obj_pinglun.getString("teachercomment"))) {//最新评论者评论

                                    if (obj_pinglun.getString("teachercomment").equals("1")) {//最新评论者好评还是差评
                                        tv_pingfen.setText("好评");
                                    } else if (obj_pinglun.getString("teachercomment").equals("2")) {
                                        tv_pingfen.setText("中评");
                                    } else if (obj_pinglun.getString("teachercomment").equals("3")) {
                                        tv_pingfen.setText("差评");
                                    } else {
                                        tv_pingfen.setText("暂无评价");
                                    }
                                }
                                // When commenttime is missing, a placeholder pattern with dashes
                                // is shown instead of a date.
                                if (obj_pinglun.getString("commenttime") != null && !TextUtils.isEmpty(obj_pinglun.getString("commenttime"))) {//最新评论者时间
                                    tv_pingjia_time.setText(obj_pinglun.getString("commenttime"));
                                } else {
                                    tv_pingjia_time.setText("-年-月-日 -:-:-");
                                }
                                if (obj_pinglun.getString("studentcontent") != null && !TextUtils.isEmpty(obj_pinglun.getString("studentcontent"))) {//最新评论者评论
                                    tv_pingjiacontent.setText(obj_pinglun.getString("studentcontent"));
                                } else {
                                    tv_pingjiacontent.setText("暂无评价内容");
                                }
                            }
                        } else {
                            ll_pinglunlay.setVisibility(View.GONE);
                            ll_chakan.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                    // Compared against the null-checked literal, so an absent tuijian extra shows
                    // the recommended section.
                    if (tuijian != null && tuijian.equals("tuijian")) {//隐藏推荐View;
                        ll_tuijiantop.setVisibility(View.GONE);
                    } else {
                        ll_tuijiantop.setVisibility(View.VISIBLE);
                        //推荐人
                        if (jsonObject.getJSONArray("famous") != null) {
                            JSONArray famous = jsonObject.getJSONArray("famous");
                            // Rows from an earlier response are removed before the new famous list
                            // is added.
                            ll_tuijian.removeAllViews();
                            for (int i = 0; i < famous.size(); i++) {
                                // This is declared final so that the row's click listener can read
                                // this entry's id later.
                                final JSONObject obj_famous = (JSONObject) famous.get(i);
                                View layout_view = inflater.inflate(R.layout.item_tuijian_layout, null);
                                LinearLayout ll_addview = (LinearLayout) layout_view.findViewById(R.id.ll_addview);
                                CircleImageView civ_head = (CircleImageView) layout_view.findViewById(R.id.civ_tuijian);
                                // These locals shadow the tv_name, tv_id and tv_pingfen fields.
                                // They point into the inflated row, and the header views are not
                                // touched here.
                                TextView tv_name = (TextView) layout_view.findViewById(R.id.tv_tuijian_name);
                                TextView tv_id = (TextView) layout_view.findViewById(R.id.tv_tuijian_id);
                                TextView tv_fensi = (TextView) layout_view.findViewById(R.id.tv_guanzhu_num);
                                TextView tv_pingfen = (TextView) layout_view.findViewById(R.id.tv_tuijian_pingfen);
                                if (obj_famous != null) {
                                    if (obj_famous.getString("head") != null && !TextUtils.isEmpty(obj_famous.getString("head"))) {//推荐人头像
                                        Glide.with(mContext).load(obj_famous.getString("head")).into(civ_head);
                                    }
                                    if (obj_famous.getString("nick") != null && !TextUtils.isEmpty(obj_famous.getString("nick"))) {//推荐人名字
                                        // Like the header name, only the first character of nick
                                        // is kept. For example, "李四" shows "李老师  " with two
                                        // trailing spaces.
                                        tv_name.setText(obj_famous.getString("nick").substring(0, 1) + "老师" + "  ");
                                    } else {
                                        tv_name.setText("--");
                                    }
                                    if (obj_famous.getString("teacherid") != null && !TextUtils.isEmpty(obj_famous.getString("teacherid"))) {//推荐人id
                                        tv_id.setText(obj_famous.getString("teacherid"));
                                    } else {
                                        tv_id.setText("--");
                                    }
                                    if (obj_famous.getString("credit") != null && !TextUtils.isEmpty(obj_famous.getString("credit"))) {//推荐人评分
                                        tv_pingfen.setText("综合评分:" + obj_famous.getString("credit"));
                                    } else {
                                        tv_pingfen.setText("--");
                                    }
                                    // This line is labelled with the follower count, but its
                                    // number is read from goodsnum. The header shows goodsnum
                                    // under 好评.
                                    if (obj_famous.getString("goodsnum") != null && !TextUtils.isEmpty(obj_famous.getString("goodsnum"))) {//推荐人关注人数
                                        tv_fensi.setText("关注人数:" + obj_famous.getString("goodsnum"));
                                    } else {
                                        tv_fensi.setText("--");

                                    }
                                    // A tap reloads this screen for the recommended teacher's id.
                                    // The progress dialog is not shown for this reload, and the
                                    // current views stay visible until the reply arrives.
                                    layout_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initTeacherInfoNet(mContext, obj_famous.getString("id"));
                                        }
                                    });
                                }
                                // The row is added even when obj_famous is null. In that case it
                                // keeps the layout's default content and has no click listener.
                                ll_tuijian.addView(layout_view);
                            }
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
     * The ButterKnife binding routes all six views to this one handler, which tells them apart by
     * view id.
     */
    @OnClick({R.id.tv_base_title, R.id.lL_fenxiang, R.id.ll_guanzhu, R.id.tv_yueke, R.id.iv_quanbu, R.id.ll_goutong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.lL_fenxiang://分享
                share();
                break;
            case R.id.iv_quanbu:
                // The comment list gets teacher_id_main through the intent, while label goes
                // through the static Tools.label field, which is read after this activity starts
                // it.
                Intent in = new Intent(mContext, WholeComment_avtivity.class);
                in.putExtra("teacherid", teacher_id_main);
                Tools.label=label;
                mContext.startActivity(in);
                break;
            case R.id.ll_guanzhu://关注
                // An empty marker selects the Teacher_Follow request, whose reply toggles the
                // collect icon and updates the count.
                initGuanZhu(Teacher_detile_activity.this, "");
                break;
            case R.id.tv_yueke://约课
                // In the tuijian flow there is no login or ID-card check here. The stored TOKEN is
                // simply sent with getYueKeNet.
                if (tuijian != null && tuijian.equals("tuijian")) {
                    if (Tools.isNetworkConnected(mContext)) {
                        showProgress();
                        getYueKeNet();
                    } else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                } else {
                    if (Tools.isNetworkConnected(mContext)) {
                        showProgress();
                        // The normal flow needs a TOKEN and a stored Login_IDCARD before the
                        // address check runs. A missing card number opens ChangeInfo_activity with
                        // type "cardnum" and the "frist" flag.
                        if (!TextUtils.isEmpty(SpUtils.getString(mContext, "TOKEN"))) {//已经登陆
                            if (!TextUtils.isEmpty(SpUtils.getString(mContext, "Login_IDCARD"))) {
                                getAdressNet();
                            } else {
                                hideProgress();
                                Intent intent = new Intent();
                                intent.putExtra("type", "cardnum");
                                intent.putExtra("frist", "frist");
                                intent.setClass(mContext, ChangeInfo_activity.class);
                                startActivity(intent);
                            }
                        } else {
                            hideProgress();
                            Tools.loginActivity(mContext);
                        }
                    } else {
                        hideProgress();
                        // hideProgress runs here too, although showProgress was not called on this
                        // offline branch.
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.noNet));
                    }
                }
                break;
            case R.id.ll_goutong:
                // The chat goes to the teacher's public ID under the shown name. teacher_phone
                // stays empty until the detail request has succeeded.
                communication(teacher_id_long, tv_name.getText().toString(), teacher_phone);
                break;
        }
    }

    /**
     * Reuses the dialog_image_select layout and relabels its two entries: m_photo becomes the
     * phone option and m_camera the online chat option. The three arguments are captured when the
     * dialog is built, so they hold the values from the moment of the tap.
     */
    private void communication(final String longid, final String name, final String teacher_phone){
        new BaseDialogUtils(Teacher_detile_activity.this, R.layout.dialog_image_select) {

            @Override
            protected boolean convert(Holder holder) {
                TextView m_photo = (TextView) holder.getView(R.id.m_photo);
                m_photo.setText("电话沟通");
                m_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone number comes from the last detail response. If no detail
                        // response has arrived yet, it is an empty string.
                        callPhone(teacher_phone);

                    }
                });
                TextView m_camera = (TextView) holder.getView(R.id.m_camera);
                m_camera.setText("在线沟通");
                m_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFrendNameAndHead(longid,name);
                    }
                });
                // Returning true from convert tells BaseDialogUtils that the holder's views are
                // ready.
                return true;
            }
        }.show();
    }

    /**
     * This is a two-step lookup. The first request sends the student's and the teacher's phones to
     * home/phone/con and gets back a URL. The second request posts to that URL and reads
     * binding_Relation_response.smbms as the number to dial. ACTION_DIAL only opens the dialer
     * with the number filled in, and it does not place the call.
     */
    private void callPhone(String teacher_phone) {
        final String student_phone = SpUtils.getString(mContext, "Login_PHONE");
        RestClient
                .builder()
                .url("home/phone/con")
                .params("phone", student_phone)
                .params("otherphone", teacher_phone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        JSONObject jsonObject_result = jsonObject.getJSONObject("result");
                        // The second request has to wait for this URL, which is why it is built
                        // inside this success callback and not in sequence after the first.
                        String url = jsonObject_result.getString("url");


                        RestClient
                                .builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        JSONObject jsonObject_detile = jsonObject.getJSONObject("binding_Relation_response");
                                        // A missing smbms shows a toast and opens nothing. There
                                        // is no failure callback on either request, so a network
                                        // error gives no feedback.
                                        if (jsonObject_detile.getString("smbms") != null) {
                                            String phone = jsonObject_detile.getString("smbms");
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + phone);
                                            intent.setData(data);
                                            startActivity(intent);
                                        } else {
                                            showTextToast("沒有获取到手机号");
                                        }


                                    }
                                })
                                .buid()
                                .post();
                    }
                })
                .buid()
                .post();
    }



    /**
     * Looks up the head and nick of the longid user. Only a code of "1000" leads on: it stores the
     * head, prefixed with the fixed site host, and the nick under frenthead and frentnick, then
     * opens a private chat with longid titled by name. Any other code does nothing. A transport
     * failure shows a toast.
     */
    public void getFrendNameAndHead(final String longid, final String name) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("id", longid);
        RestClient
                .builder()
                .url("home/student/getheadname")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String code = jsonObject.getString("code");
                        // code is read from the top level, while head and nick come from result. A
                        // missing code makes equals throw, because it is called on the server
                        // value.
                        if(code.equals("1000")){
                            String head = result.getString("head");
                            String nick = result.getString("nick");
                            // The server returns a relative head path. For example, "/img/a.png"
                            // is stored as the host prefix followed by "/img/a.png".
                            String frentHead = "http://www.study-app.example" + head;
                            SpUtils.setString(mContext, "frenthead", frentHead);
                            SpUtils.setString(mContext, "frentnick", nick);
                            // The chat title is the name shown in the header, such as "王老师", not
                            // the nick that was just fetched.
                            RongIM.getInstance().startPrivateChat(mContext, longid, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(Teacher_detile_activity.this,"链接失败",Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }

    /**
     * Shares an invite page whose query carries the student's Login_ID as id with type=2. The
     * UMShareAPI result is delivered through onActivityResult.
     */
    private void share() {
        String cardid = SpUtils.getString(mContext, "Login_ID");
        UmengAction.getUmengAction().share(this, "教予学", "您的好友邀请您一起使用教予学", "http://www.study-app.example/home/share/share?id="+cardid+"&type=2&from=singlemessage", "http://www.study-app.example/icon.png");
    }

    /**
     * Fetches the student's address list. When it has at least one entry, YueKe_Activity opens
     * with both teacher ids and the raw grade string. An empty list opens MyAddress_avtivity with
     * a toast, code 1004 goes to login, and any other code toasts the server's msg.
     */
    private void getAdressNet() {
        RequestParams params = new RequestParams(URL_utils.Addr_List);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                // Gson returns null for an empty body, which skips every branch. Only the progress
                // dialog is hidden then.
                MyAdress_bean adress_bean = new Gson().fromJson(s, type);
                if (adress_bean != null) {
                    if (adress_bean.code.equals("1000")) {
                        // The list size alone decides the branch, and no address is chosen here.
                        if (adress_bean.result.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, YueKe_Activity.class);
                            intent.putExtra("teacher_id", teacher_id_long);
                            intent.putExtra("teacher_id2", teacher_id_main);
                            intent.putExtra("grade", grade);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(mContext, "请先设置地址才能发布课程需求课程");
                            Intent intent = new Intent();
                            intent.setClass(mContext, MyAddress_avtivity.class);
                            startActivity(intent);
                        }
                    } else if (adress_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        ToastUtils.showShortToast(mContext, adress_bean.msg);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the demand order named by order_id and keeps it in Orderresult. If its method is
     * "学生上门", initGuanZhu runs with "jiedan" to fetch the address that goes into the order. Any
     * other non-null method submits at once with the order's own coordinates and address.
     */
    private void getYueKeNet() {//获取需求订单详情，按上课方式下单
        RequestParams params = new RequestParams(URL_utils.search_info);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("id", order_id);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<OrderDetile_bean>() {
                }.getType();
                hideProgress();
                OrderDetile_bean detile_bean = new Gson().fromJson(s, type);
                if (detile_bean != null) {
                    if (detile_bean.code.equals("1000")) {
                        // A null method stops the chain with no message, and the progress dialog
                        // has already been hidden.
                        if (detile_bean.result.method != null) {
                            // This assignment has to happen before either branch runs, because
                            // getOrderadd_InfoNet reads every field of the order from Orderresult.
                            Orderresult = detile_bean.result;
                            if (detile_bean.result.method.equals("学生上门")) {
                                initGuanZhu(mContext, "jiedan");
                            } else {
                                getOrderadd_InfoNet("");
                            }
                        }
                    } else if (detile_bean.code.equals("1004")) {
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
     * The last demand order loaded by getYueKeNet. It is null until then, so getOrderadd_InfoNet
     * must run only after that response.
     */
    public OrderDetile_bean.result Orderresult;
    /**
     * Submits the booking to order_add from the stored demand order. An empty method uses the
     * order's own jingdu, lat and addrinfo. Any non-empty method uses orderadd_Info_bean.result
     * instead, and initGuanZhu passes the string "orderadd_Info_bean" only as that marker. A code
     * of 1000 opens MineOrderActivity at position 1, and 1004 goes to login.
     */
    private void getOrderadd_InfoNet(final String method) {//提交约课订单

        RequestParams params = new RequestParams(URL_utils.order_add);
        params.addBodyParameter("studentid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("searchid", order_id);
        params.addBodyParameter("times", Orderresult.classtime);//上课时间
        params.addBodyParameter("teacherid", teacher_id_main);//老师id
        params.addBodyParameter("grade", Orderresult.grade);//年级
        params.addBodyParameter("subjectid", Orderresult.subid);//科目id
        params.addBodyParameter("totalhour", Orderresult.hour);//合计课时
        // The total is computed with BigDecimal from the price and hour strings. For example,
        // "75.5" × "1.5" gives "113.25" and "80" × "2" gives "160". A null or non-numeric string
        // throws before the request is sent.
        params.addBodyParameter("totalmoney", new BigDecimal(Orderresult.price).multiply(new BigDecimal(Orderresult.hour)).toString());//合计金额
        // studentsafe, people and createpeople are always "1", vouchersid is always empty and shou
        // is always "0". No coupon is ever attached from this screen.
        params.addBodyParameter("studentsafe", "1");//学生意外,默认1
        params.addBodyParameter("vouchersid", "");//抵用券
        params.addBodyParameter("shou", "0");
        params.addBodyParameter("remark", Orderresult.remark);//其他要求
        params.addBodyParameter("people", "1");//参与人数
        params.addBodyParameter("createpeople", "1");
        params.addBodyParameter("teacherphone", teacher_phone);//老师手机号
        params.addBodyParameter("studentphone", SpUtils.getString(mContext, "Login_PHONE"));//学生手机号
        params.addBodyParameter("price", Orderresult.price);//单价

        if (TextUtils.isEmpty(method)) {
            params.addBodyParameter("long", Orderresult.jingdu);//经度
            params.addBodyParameter("lat", Orderresult.lat);//纬度
            params.addBodyParameter("addr", Orderresult.addrinfo);//地址
        } else {
            // These read orderadd_Info_bean.result, so this branch needs the jiedan response to
            // have been parsed into a bean with a result.
            params.addBodyParameter("long", orderadd_Info_bean.result.jingdu);
            params.addBodyParameter("lat", orderadd_Info_bean.result.lat);
            params.addBodyParameter("addr", orderadd_Info_bean.result.addr);
        }
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<yueke_bean>() {
                }.getType();
                hideProgress();
                yueke_bean yueke_bean = new Gson().fromJson(s, type);
                if (yueke_bean != null) {
                    if (yueke_bean.code.equals("1000")) {
                        String order_id = yueke_bean.result.id;
                        showTextToast("约课成功,跳到支付");
                        Intent intent = new Intent();
                        // position "1" is passed to MineOrderActivity, and its meaning is decided
                        // there.
                        intent.putExtra("position", "1");
                        intent.setClass(mContext, MineOrderActivity.class);
                        startActivity(intent);
                    } else if (yueke_bean.code.equals("1004")) {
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
     * Set only by the jiedan branch of initGuanZhu, right before that branch calls
     * getOrderadd_InfoNet, which reads it.
     */
    Orderadd_Info_bean orderadd_Info_bean;

    /**
     * biaoshi picks one of two requests that share parameters and callbacks. "jiedan" fetches
     * orderadd_info for the tuijian booking chain, and any other value, including "", sends
     * Teacher_Follow, which toggles the collect state. Both send Login_ID, TOKEN and
     * teacher_id_main.
     */
    private void initGuanZhu(final Context mContext, final String biaoshi) {
        // On the booking chain showProgress was already called before getYueKeNet, so it is called
        // again here while the dialog is up.
        showProgress();
        RequestParams params;
        if (!TextUtils.isEmpty(biaoshi) && biaoshi.equals("jiedan")) {
            params = new RequestParams(URL_utils.orderadd_info);
        } else {
            params = new RequestParams(URL_utils.Teacher_Follow);
        }
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("teacherid", teacher_id_main);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                // The jiedan reply is parsed and passed straight to the order submission. Its code
                // is not read, so the submission depends on its result being present.
                if (!TextUtils.isEmpty(biaoshi) && biaoshi.equals("jiedan")) {
                    Type type = new TypeToken<Orderadd_Info_bean>() {
                    }.getType();
                    orderadd_Info_bean = new Gson().fromJson(s, type);
                    getOrderadd_InfoNet("orderadd_Info_bean");
                } else {
                    Type type = new TypeToken<guanzhu_bean>() {
                    }.getType();
                    guanzhu_bean guanzhu_bean = new Gson().fromJson(s, type);
                    // The icon changes only on an exact match with one of the two server messages.
                    // Any other message under code 1000 leaves the icon alone, but the count is
                    // still refreshed from result.goodsnum.
                    if (guanzhu_bean.code.equals("1000")) {
                        if (guanzhu_bean.msg.equals("关注成功！")) {
                            iv_guanzhu.setImageResource(R.mipmap.guanzhu_2);
                            showTextToast(guanzhu_bean.msg);
                        } else if (guanzhu_bean.msg.equals("取消关注成功！")) {
                            iv_guanzhu.setImageResource(R.mipmap.guanzhu_1);
                            showTextToast(guanzhu_bean.msg);

                        }
                        tv_guanzhu.setText("收藏人数 : " + guanzhu_bean.result.goodsnum);

                    } else if (guanzhu_bean.code.equals("1004")) {
                        // Code 1004 opens LoginActivity directly here, while the other handlers
                        // call Tools.loginActivity.
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Any other code shows the server's msg as a short toast. The icon and the
                        // count are not changed.
                        ToastUtils.showShortToast(mContext, guanzhu_bean.msg);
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
}
