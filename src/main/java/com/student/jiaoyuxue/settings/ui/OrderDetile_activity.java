/*
 * Shows one record (grade, subject, sex, teacher type, lesson method, address, price, start time,
 * time span, remark) and lets the user submit it to a second endpoint. onCreate binds the views
 * and getData reads status, id and teacherids from the launching intent, setting the title and
 * commit button. Then getNet requests the record and, on success, stores it in result and hands it
 * to setData. setData fills the form, locks the method radio buttons and, when teacherids is
 * present, starts one teacher request per id; each reply appends a card to ll_addview that opens
 * Teacher_detile_activity. The commit button sends the id to search_edit and closes the screen on
 * success.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.OrderDetile_bean;
import com.student.jiaoyuxue.coupon.bean.Search_List_bean;
import com.student.jiaoyuxue.coupon.bean.teacherinfofind_bean;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.view.TitleView;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetile_activity extends BaseActivity {
    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;
    @BindView(R.id.tv_title_left)
    public TextView tv_title_left;
    @BindView(R.id.tv_grade)
    public TextView tv_grade;
    @BindView(R.id.tv_course)
    public TextView tv_course;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.rb_teacherCome)
    public RadioButton rb_teacherCome;
    @BindView(R.id.rb_studentCome)
    public RadioButton rb_studentCome;
    @BindView(R.id.rb_adress)
    public RadioButton rb_adress;
    @BindView(R.id.rb_otherAdress)
    public RadioButton rb_otherAdress;
    @BindView(R.id.tv_adress)
    public TextView tv_adress;
    @BindView(R.id.tv_keshifei)
    public TextView tv_keshifei;
    @BindView(R.id.tv_begintime)
    public TextView tv_begintime;
    @BindView(R.id.tv_shijianduan)
    public TextView tv_shijianduan;
    @BindView(R.id.edt_miaoshu)
    public EditText edt_miaoshu;
    @BindView(R.id.ll_select)
    public LinearLayout ll_select;
    @BindView(R.id.ll_addview)
    public LinearLayout ll_addview;
    @BindView(R.id.btn_commit)
    public Button btn_commit;
    private Context mContext;
    /**
     * Raw status extra; only "0", "1" and "2" change the title and commit button in getData.
     */
    private String status;
    private String orderId;
    /**
     * Comma-separated teacher ids from the intent; setData strips one leading comma before
     * splitting, so ",12,34" becomes "12,34" and leads to two teacher requests.
     */
    private  String teacherids;
    /**
     * Set in getNet just before setData runs; the teacher cards' select listener reads its id as
     * the order_id extra.
     */
    private OrderDetile_bean.result result;
    private LayoutInflater inflater;
    /**
     * Reassigned by every teacher reply, but each inflated card is added to ll_addview in the same
     * callback, so a later reply overwriting it leaves cards already added in place.
     */
    View header = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_order_detile_activity);
        // Must follow setContentView, since the @BindView ids are looked up in the layout just
        // set; it also wires onViewClicked to the title and commit views.
        unBinder = ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        // Runs before getNet because getNet sends the orderId read here; it also writes
        // tv_title_left and btn_commit, which need the binding above.
        getData();
        // Without a connection only a toast is shown: no request is made and the form keeps its
        // layout defaults.
        if (Tools.isNetworkConnected(OrderDetile_activity.this)) {
            showProgress();
            getNet();
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    private void getNet() {
        // Sends the stored login id and token; id is added only when the intent carried one.
        RequestParams params = new RequestParams(URL_utils.search_info);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        if (orderId != null) {
            params.addBodyParameter("id", orderId);
        }
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The body is parsed with Gson and a null bean is ignored. Code "1000" stores and
                // shows the record, "1004" goes to Tools.loginActivity, and any other code changes
                // nothing on screen.
                Type type = new TypeToken<OrderDetile_bean>() {
                }.getType();
                hideProgress();
                OrderDetile_bean detile_bean = new Gson().fromJson(result, type);
                if (detile_bean != null) {
                    if (detile_bean.code.equals("1000")) {
                        // Must precede setData: the teacher cards' click handler reads this field,
                        // not setData's argument.
                        OrderDetile_activity.this.result = detile_bean.result;
                        setData(OrderDetile_activity.this.result);
                    } else if (detile_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    }

                }
            }

            // Progress is hidden on every callback path, and a failed or cancelled request shows
            // no message.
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
     * Fetches the teacher whose id is split[position] and appends a card for it. setData calls
     * this once per id and each request completes on its own, so cards appear in the order replies
     * arrive, not necessarily in the order of the ids.
     */
    private void getTeacherInfoNet(final LinearLayout ll_addview, final String[] split, final int position) {
        RequestParams params = new RequestParams(URL_utils.teacherinfo);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("id", split[position]);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<teacherinfofind_bean>() {
                }.getType();
                hideProgress();
                teacherinfofind_bean teacherinfofind_bean = new Gson().fromJson(result, type);
                if (teacherinfofind_bean != null) {
                    // Only code "1000" builds a card; any other code, or a null bean, adds
                    // nothing.
                    if (teacherinfofind_bean.getCode().equals("1000")) {
                        header = inflater.inflate(R.layout.item_order_layout, null);
                        CircleImageView imageView = (CircleImageView) header.findViewById(R.id.civ_tuijian);
                        TextView tv_tuijian_name = (TextView) header.findViewById(R.id.tv_tuijian_name);
                        TextView tv_tuijian_id = (TextView) header.findViewById(R.id.tv_tuijian_id);
                        TextView tv_guanzhu_num = (TextView) header.findViewById(R.id.tv_guanzhu_num);
                        TextView tv_tuijian_pingfen = (TextView) header.findViewById(R.id.tv_tuijian_pingfen);
                        TextView tv_select = (TextView) header.findViewById(R.id.tv_select);
                        // Each text falls back to a fixed placeholder when its value is null or
                        // empty; with no head URL the image keeps its layout default.
                        if (teacherinfofind_bean.getResult().getTeachinfo().getHead() != null && !TextUtils.isEmpty(teacherinfofind_bean.getResult().getTeachinfo().getHead())) {
                            Glide.with(OrderDetile_activity.this.mContext).load(teacherinfofind_bean.getResult().getTeachinfo().getHead()).into(imageView);
                        }
                        if (teacherinfofind_bean.getResult().getTeachinfo().getCardname() != null && !TextUtils.isEmpty(teacherinfofind_bean.getResult().getTeachinfo().getCardname())) {
                            tv_tuijian_name.setText(teacherinfofind_bean.getResult().getTeachinfo().getCardname() + "老师");
                        } else {
                            tv_tuijian_name.setText("--老师");
                        }
                        if (teacherinfofind_bean.getResult().getTeachinfo().getTeacherid() != null && !TextUtils.isEmpty(teacherinfofind_bean.getResult().getTeachinfo().getTeacherid())) {
                            tv_tuijian_id.setText("ID:" + teacherinfofind_bean.getResult().getTeachinfo().getTeacherid());
                        } else {
                            tv_tuijian_id.setText("暂无老师ID");
                        }
                        if (teacherinfofind_bean.getResult().getTeachinfo().getCredit() != null && !TextUtils.isEmpty(teacherinfofind_bean.getResult().getTeachinfo().getCredit())) {
                            tv_tuijian_pingfen.setText("综合评分:" + teacherinfofind_bean.getResult().getTeachinfo().getCredit());
                        } else {
                            tv_tuijian_pingfen.setText("综合评分:--");
                        }
                        if (teacherinfofind_bean.getResult().getTeachinfo().getGoodsnum() != null && !TextUtils.isEmpty(teacherinfofind_bean.getResult().getTeachinfo().getGoodsnum())) {
                            tv_guanzhu_num.setText("关注人数:" + teacherinfofind_bean.getResult().getTeachinfo().getGoodsnum());
                        } else {
                            tv_guanzhu_num.setText("关注人数:--");
                        }
                        // The index is stored on the view and read back on click to pick
                        // split[position] as the teacher_id extra.
                        tv_select.setTag(position);
                        tv_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                int position = (int) tv_select.getTag();
                                intent.putExtra("teacher_id", split[position]);
                                // Passes this card's teacher id, the loaded record's id and a
                                // "tuijian" marker to Teacher_detile_activity.
                                intent.putExtra("order_id", OrderDetile_activity.this.result.id);
                                intent.putExtra("tuijian","tuijian");
                                intent.setClass(mContext, Teacher_detile_activity.class);
                                startActivity(intent);
                            }
                        });
                        ll_addview.addView(header);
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
     * Copies each non-null field into its view; a null field leaves that view's layout text
     * unchanged.
     */
    private void setData(OrderDetile_bean.result result) {
        if (result.grade != null) {
            tv_grade.setText(result.grade);
        }
        if (result.subject != null) {
            tv_course.setText(result.subject);
        }
        if (result.sex != null) {
            tv_sex.setText(result.sex);
        }
        if (result.teachertype != null) {
            tv_type.setText(result.teachertype);
        }

        // Checks the radio button that matches one of four fixed method strings and makes the
        // other three unclickable, so the shown choice can't be changed; an unknown or null method
        // leaves all four as laid out.
        if (result.method != null) {
            if (result.method.equals("教师上门")) {
                rb_teacherCome.setChecked(true);
                rb_studentCome.setClickable(false);
                rb_adress.setClickable(false);
                rb_otherAdress.setClickable(false);
            } else if (result.method.equals("学生上门")) {
                rb_studentCome.setChecked(true);
                rb_teacherCome.setClickable(false);
                rb_adress.setClickable(false);
                rb_otherAdress.setClickable(false);
            } else if (result.method.equals("共享地址")) {
                rb_adress.setChecked(true);
                rb_teacherCome.setClickable(false);
                rb_studentCome.setClickable(false);
                rb_otherAdress.setClickable(false);
            } else if (result.method.equals("其他地址")) {
                rb_otherAdress.setChecked(true);
                rb_teacherCome.setClickable(false);
                rb_studentCome.setClickable(false);
                rb_adress.setClickable(false);
            }
        }

        if (result.addrinfo != null) {
            tv_adress.setText(result.addrinfo);
        }

        if (result.price != null) {
            tv_keshifei.setText(result.price);
        }
        // Needs both values. classtime holds two numbers joined by a comma; each is passed as a
        // long to Tools.getDateToString with pattern "HH:mm", and the results are joined with "-",
        // so "A,B" shows as A formatted, a dash, then B formatted.
        if (result.startime != null && result.classtime != null) {
            tv_begintime.setText(result.startime);
            String[] split = result.classtime.split(",");
            String startTimeStr = Tools.getDateToString(Long.valueOf(split[0]), "HH:mm");
            String endTimeStr = Tools.getDateToString(Long.valueOf(split[1]), "HH:mm");
            tv_shijianduan.setText(startTimeStr + "-" + endTimeStr);
        }

        if (result.remark != null) {
            edt_miaoshu.setText(result.remark);
        }
        // The teacher section is shown only when teacherids is non-empty; removeAllViews clears
        // old cards so each call starts from an empty list.
        if (teacherids!=null&&!TextUtils.isEmpty(teacherids)){
            ll_select.setVisibility(View.VISIBLE);
            ll_addview.removeAllViews();
            if (teacherids.startsWith(",")){
                teacherids=teacherids.substring(1,teacherids.length());
            }
            // String.split drops trailing empty strings, so ",12,34," becomes "12,34," and then
            // ["12", "34"]: one request per entry, each passed its index i.
            final String[] split = teacherids.split(",");
            for(int i=0;i<split.length;i++) {
                // Connectivity is checked per id, so when offline each id shows its own toast.
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    getTeacherInfoNet(ll_addview,split,i);
                } else {
                    showTextToast(getResources().getString(R.string.noNet));
                }
            }
        }

    }

    /**
     * Reads the three extras. Status "0" and "1" set the title and show the commit button, "2"
     * sets the title and hides it, and any other value, including none, leaves both as laid out.
     */
    private void getData() {
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        orderId = intent.getStringExtra("id");
        teacherids = intent.getStringExtra("teacherids");
        if (status!=null){
            if (status.equals("0")) {
                tv_title_left.setText("正在匹配");
                btn_commit.setVisibility(View.VISIBLE);
            } else if (status.equals("1")) {
                tv_title_left.setText("匹配成功");
                btn_commit.setVisibility(View.VISIBLE);
            } else if (status.equals("2")) {
                tv_title_left.setText("已取消");
                btn_commit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached through the view binding for both ids; tv_base_title simply closes the screen.
     */
    @OnClick({R.id.tv_base_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.btn_commit:
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    RequestParams params = new RequestParams(URL_utils.search_edit);
                    params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
                    params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
                    // The demand's id from the intent, the one getNet asked for, so a tap before
                    // the order has loaded, or after its fetch failed, sends it too.
                    params.addBodyParameter("id", orderId);
                    // On success Gson parses a Search_List_bean, and nothing happens unless both
                    // the bean and its result are non-null. Code "1000" closes the screen, "1004"
                    // goes to Tools.loginActivity, and any other code shows the server's msg as a
                    // toast.
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Type type = new TypeToken<Search_List_bean>() {
                            }.getType();
                            hideProgress();
                            Search_List_bean search_list_bean = new Gson().fromJson(result, type);
                            if (search_list_bean != null && search_list_bean.result != null) {
                                if (search_list_bean.code.equals("1000")) {
                                    finish();
                                } else if (search_list_bean.code.equals("1004")) {
                                    Tools.loginActivity(mContext);
                                } else {
                                    showTextToast(search_list_bean.msg);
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
                } else {
                    showTextToast(getResources().getString(R.string.noNet));
                }
                break;
        }
    }
}
