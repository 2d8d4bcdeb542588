/*
 * Collects a tutoring request on one form and posts it to the server. On creation it fetches the
 * grade and course tree over the network. A worker thread then turns that tree into per-grade
 * label lists and label-to-value maps in Tools.map_grade, and only after that may the course
 * picker open. Pickers, a price dialog checked against a fetched platform price, two wheel lists
 * for day and hour slot, and a radio group that sets the address and coordinates all write into
 * text views, which hold the form's state. Submitting runs two order-list queries, then checks
 * each field in turn, sends the request, and finishes once the opened release list returns result
 * 456.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.PickerViewUtils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Course_bean;
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.coupon.bean.OrderList2_bean;
import com.student.jiaoyuxue.coupon.bean.OrderList_bean;
import com.student.jiaoyuxue.coupon.bean.Price_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.adpter.MyAdapter;
import com.student.jiaoyuxue.settings.ui.MineReleaseActivity;
import com.student.jiaoyuxue.view.SharemapActivity.ShareAddresActivity;
import com.student.jiaoyuxue.view.SharemapActivity.mapUtils.VendorInfo;
import com.student.jiaoyuxue.view.XuListView;
import com.student.jiaoyuxue.view.onSelectionChangeLisenter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnCheckedChangeListener so rg_methond reports to onCheckedChanged, which sets the
 * address text and the jingdu/lat pair that later go into the request.
 */
public class Release_Requirements_activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Optional intent extra read in onCreate; any non-empty value changes the title text. Its
     * value is not read anywhere else, and local variables named type in onViewClicked and the
     * callbacks shadow it.
     */
    String type;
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
    @BindView(R.id.tv_adress)
    public TextView tv_adress;
    @BindView(R.id.tv_keshifei)
    public TextView tv_keshifei;
    @BindView(R.id.tv_begintime)
    public TextView tv_begintime;
    @BindView(R.id.tv_endtime)
    public TextView tv_endtime;
    @BindView(R.id.rg_methond)
    public RadioGroup rg_methond;
    @BindView(R.id.rb_teacherCome)
    public RadioButton rb_teacherCome;
    @BindView(R.id.rb_studentCome)
    public RadioButton rb_studentCome;
    @BindView(R.id.rb_adress)
    public RadioButton rb_adress;
    @BindView(R.id.rb_otherAdress)
    public RadioButton rb_otherAdress;
    @BindView(R.id.edt_miaoshu)
    public EditText edt_miaoshu;
    @BindView(R.id.ll_select)
    public LinearLayout ll_select;
    @BindView(R.id.xlv_year)
    public XuListView mLisetview;
    @BindView(R.id.xlv_time)
    public XuListView mLisetview_time;
    /**
     * Day wheel adapter built in initTime over temp.
     */
    private MyAdapter adapter;
    /**
     * Hour-slot wheel adapter built in initTime over temp_time.
     */
    private MyAdapter adapter_time;
    @BindView(R.id.tv_dissmiss)
    public TextView tv_dissmiss;
    @BindView(R.id.tv_show)
    public TextView tv_show;
    @BindView(R.id.rl_keshifei)
    public RelativeLayout rl_keshifei;

    /**
     * Assigned this activity in onCreate and used as the context for toasts, pickers, preferences
     * and intents in every handler and callback; being static, it holds the most recently created
     * instance.
     */
    private static Context mContext;
    /**
     * jingdu is sent as the long parameter and lat as lat. Both are filled from preferences, from
     * an activity result or from a VendorInfo, and are set to empty strings when rb_studentCome or
     * rb_adress is chosen.
     */
    private String jingdu;
    private String lat;
    /**
     * Holds the text of the day wheel's current centre item, rewritten on each selection change;
     * the tv_show click falls back to temp.get(2) while it is still empty.
     */
    private StringBuilder sb;
    /**
     * Holds the centred hour slot in the same way; the tv_show click falls back to
     * temp_time.get(11) while it is empty.
     */
    private StringBuilder sb_time;
    /**
     * One course label list per grade, filled by setCourse from grade values 1 through 12 and
     * handed by getGrade to the course picker. They are only appended to, and course loading is
     * started once, from onCreate.
     */
    private ArrayList<String> list_course_Primary_One = new ArrayList<>();
    private ArrayList<String> list_course_Primary_Two = new ArrayList<>();
    private ArrayList<String> list_course_Primary_Three = new ArrayList<>();
    private ArrayList<String> list_course_Primary_For = new ArrayList<>();
    private ArrayList<String> list_course_Primary_Five = new ArrayList<>();
    private ArrayList<String> list_course_Primary_Six = new ArrayList<>();
    private ArrayList<String> list_course_Middle_One = new ArrayList<>();
    private ArrayList<String> list_course_Middle_Two = new ArrayList<>();
    private ArrayList<String> list_course_Middle_Three = new ArrayList<>();
    private ArrayList<String> list_course_high_One = new ArrayList<>();
    private ArrayList<String> list_course_high_Two = new ArrayList<>();
    private ArrayList<String> list_course_high_Three = new ArrayList<>();
    /**
     * Set true on the main thread once setCourse has filled every list and Tools.map_grade; until
     * then getGrade shows a wait toast instead of the course picker.
     */
    private boolean isGetCourse = false;
    /**
     * Options for the teacher-sex picker; the chosen text is sent unchanged as the sex parameter.
     */
    private ArrayList<String> list_FandM = new ArrayList<>();
    /**
     * Options for the teacher-type picker; the chosen text is sent as teachertype both in the
     * price query and in the final request.
     */
    private ArrayList<String> list_teacherType = new ArrayList<>();
    /**
     * Replaced by a fresh map for each grade in setCourse, so every grade entry in Tools.map_grade
     * gets its own label-to-value map; afterwards the field holds the last grade's map.
     */
    public Map<String, String> map_course = new HashMap<>();
    /**
     * Created with the activity on the main thread, so a message sent from the setCourse worker
     * thread is handled on the main thread; the wheel listeners also post their updates to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 110 is the only message acted on and marks the course data as ready.
            if (msg.what == 110) {
                isGetCourse = true;
            }
        }
    };
    /**
     * Day entries for the first wheel, assigned from Tools.getpreTime(7) in onCreate; the wheel
     * listener indexes it modulo 7.
     */
    private ArrayList<String> temp = new ArrayList<>();
    /**
     * Eighteen hourly slots from 06:00 to 24:00, each shaped "HH:mm - HH:mm"; getSearch_AddNet
     * depends on that shape when it splits the chosen time on spaces.
     */
    private ArrayList<String> temp_time = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release__requirements_activity);
        // Lets the window resize when the soft keyboard appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must precede the first view access below, such as the title text and the radio
        // group listener.
        unBinder = ButterKnife.bind(this);
        mContext = this;
        type = getIntent().getStringExtra("type");
        // Only whether a non-empty extra is present matters here.
        if (type != null&&!TextUtils.isEmpty(type)) {
            tv_title_left.setText("发布需求 ");
        }
        list_FandM.add("全部");
        list_FandM.add("男");
        list_FandM.add("女");
        list_teacherType.add("全职教师");
        list_teacherType.add("自由教师");
        list_teacherType.add("大学生");
        // temp must be assigned before initTime builds the day adapter, because the adapter is
        // created over this list object.
        temp = Tools.getpreTime(7);
        sb = new StringBuilder();
        sb_time = new StringBuilder();
        rg_methond.setOnCheckedChangeListener(this);
        // Course data is fetched only when online; offline, isGetCourse stays false and the course
        // row keeps answering with the wait toast.
        if (Tools.isNetworkConnected(this)) {
            showProgress();
            getGradeAndCourseNet();
        } else {
            ToastUtils.showShortToast(this, getResources().getString(R.string.noNet));
        }
        // Runs after temp is assigned, since initTime binds the day wheel to it.
        initTime();

    }

    /**
     * Builds the two wheels inside ll_select: a day wheel over temp and an hour-slot wheel over
     * the eighteen entries added here. Each wheel starts at the middle of its adapter's count and
     * shows five rows. On each selection change it posts to the handler to replace the contents of
     * sb or sb_time with the centred entry.
     */
    private void initTime() {
        temp_time.add("06:00 - 07:00");
        temp_time.add("07:00 - 08:00");
        temp_time.add("08:00 - 09:00");
        temp_time.add("09:00 - 10:00");
        temp_time.add("10:00 - 11:00");
        temp_time.add("11:00 - 12:00");
        temp_time.add("12:00 - 13:00");
        temp_time.add("13:00 - 14:00");
        temp_time.add("14:00 - 15:00");
        temp_time.add("15:00 - 16:00");
        temp_time.add("16:00 - 17:00");
        temp_time.add("17:00 - 18:00");
        temp_time.add("18:00 - 19:00");
        temp_time.add("19:00 - 20:00");
        temp_time.add("20:00 - 21:00");
        temp_time.add("21:00 - 22:00");
        temp_time.add("22:00 - 23:00");
        temp_time.add("23:00 - 24:00");
        adapter = new MyAdapter(this, temp);
        mLisetview.setAdapter(adapter);
        // Starts the wheel at the middle of whatever count the adapter reports.
        mLisetview.setSelection(adapter.getCount() / 2);
        mLisetview.setVisibleItemCount(5);
        // The reported position is taken modulo 7 before indexing temp, so a position past the
        // seventh entry wraps back; position 9 reads temp.get(2).
        mLisetview.setSelectionChangeLisenter(new onSelectionChangeLisenter() {
            @Override
            public void onSelectionChange(final int position) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {//记录最中间条目文字
                        sb.delete(0, sb.length());// 防止内容越拼越多
                        sb.append(temp.get(position % 7));
                    }
                });

            }
        });
        adapter_time = new MyAdapter(this, temp_time);
        mLisetview_time.setAdapter(adapter_time);
        mLisetview_time.setSelection(adapter_time.getCount() / 2);
        mLisetview_time.setVisibleItemCount(5);
        // Same pattern as the day wheel; modulo 18 matches the eighteen slots, so position 20
        // gives index 2, "08:00 - 09:00".
        mLisetview_time.setSelectionChangeLisenter(new onSelectionChangeLisenter() {
            @Override
            public void onSelectionChange(final int position) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {//记录最中间条目文字
                        sb_time.delete(0, sb_time.length());// 防止内容越拼越多
                        sb_time.append(temp_time.get(position % 18));
                    }
                });

            }
        });

    }

    /**
     * One click handler for the form rows, the commit button and the wheel panel's two buttons.
     * Each case opens a picker or dialog, shows or hides ll_select, or starts the submit chain.
     */
    @OnClick({R.id.tv_base_title, R.id.rl_grade, R.id.rl_course, R.id.rl_teacher_sex, R.id.rl_teacher_type, R.id.rl_shangketime,
            R.id.btn_commit, R.id.rl_endtime, R.id.rl_keshifei, R.id.tv_dissmiss, R.id.tv_show, 2131296686})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                Release_Requirements_activity.this.finish();
                break;
            case R.id.rl_grade:
                // The grade text chosen here later selects getGrade's list and keys
                // Tools.map_grade, so it has to match the grade names setCourse uses.
                showPickerSingle_grade(Tools.addGradle(), tv_grade, mContext);
                break;
            case R.id.rl_course:
                // Course options depend on the grade, so an empty grade blocks the picker with a
                // toast.
                String training_grade = tv_grade.getText().toString();
                if (training_grade.equals("")) {
                    ToastUtils.showShortToast(mContext, "请先选择年级");
                } else {
                    getGrade(training_grade);
                }
                break;
            case R.id.rl_teacher_sex:
                showPickerSingle_grade(list_FandM, tv_sex, mContext);
                break;
            case R.id.rl_teacher_type:
                showPickerSingle_grade(list_teacherType, tv_type, mContext);
                break;
            case R.id.rl_keshifei:
                // The price query sends both grade and teacher type, so both must be chosen before
                // the dialog opens; each return leaves the handler without showing it.
                String grade = tv_grade.getText().toString();
                if (grade.equals("")) {
                    ToastUtils.showShortToast(mContext, "请先选择年级");
                    return;
                }
                String type = tv_type.getText().toString();
                if (type.equals("")) {
                    ToastUtils.showShortToast(mContext, "请先选择教师类别");
                    return;
                }
                // The typed price is not written to the form here; getpriceNet writes it only
                // after comparing it with the platform price.
                final EditText inputServer = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请输入价格").setView(inputServer).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a non-empty numeric string reaches getpriceNet, because it is turned
                        // into a BigDecimal there and an empty or non-numeric value would throw.
                        boolean isnumer = !TextUtils.isEmpty(inputServer.getText()) && Tools.isNumeric(inputServer.getText().toString());
                        if (isnumer) {
                            getpriceNet(inputServer.getText().toString());
                        } else {
                            Toast.makeText(mContext, "请输入正确的价格", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.show();
                break;
            case R.id.rl_shangketime:
                // Shows the wheel panel; tv_show or tv_dissmiss hides it again.
                ll_select.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // Commit starts with the type "2" order check; the form fields are validated only
                // later, inside getOrderLIstNet, after both order checks pass.
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    getOrderLIstNet("2");
                } else {
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
                }
                break;
            case R.id.rl_endtime:
                // The date picked here is later handed to Tools.getStringToDate with the pattern
                // yyyy-MM-dd HH:mm:ss and sent as endtime.
                PickerViewUtils.showDateYearPicker(tv_endtime, mContext);
                break;
            case R.id.tv_dissmiss:
                ll_select.setVisibility(View.GONE);
                break;
            case R.id.tv_show:
                // A wheel that was never moved leaves its builder empty, so defaults fill it: day
                // temp.get(2) and slot temp_time.get(11), which is "17:00 - 18:00".
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(temp.get(2));
                }
                if (TextUtils.isEmpty(sb_time.toString())) {
                    sb_time.append(temp_time.get(11));
                }
                // Gives "<day> HH:mm - HH:mm", for example the day followed by "17:00 - 18:00";
                // getSearch_AddNet later splits this on spaces.
                select_time = sb.toString() + " " + sb_time.toString();
                tv_begintime.setText(select_time);
                ll_select.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Last confirmed day-and-slot text; the submit reads the same value back from tv_begintime.
     */
    private String select_time;


    /**
     * Sends the completed request. The arguments are text view values that getOrderLIstNet has
     * already found non-empty. Credentials come from preferences, the subject value from
     * Tools.map_grade, the method from the checked radio button, and times through
     * Tools.getStringToDate. Code 1000 opens MineReleaseActivity with request 123, and its result
     * 456 finishes this screen; code 1004 goes to Tools.loginActivity.
     */
    private void getSearch_AddNet(String grade, String course, String sex, String sex_teacher,
                                  String adress, String price, String time, String miaoshu, String xuqiu_endtime) {
        RequestParams params = new RequestParams(URL_utils.search_add);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("grade", Tools.getGrade(grade));//年级
        // Looks up the subject value that setCourse stored for this grade and course label; both
        // texts came from pickers over those same labels.
        params.addBodyParameter("subject", Tools.map_grade.get(grade).get(course));//科目
        params.addBodyParameter("sex", sex);//老师性别
        params.addBodyParameter("teachertype", sex_teacher);//老师类型
        // Maps the checked radio button to method 1 to 4; when none is checked, no method
        // parameter is added.
        if (rb_teacherCome.isChecked()) {
            params.addBodyParameter("method", "1");//上课方式
        } else if (rb_studentCome.isChecked()) {
            params.addBodyParameter("method", "2");//上课方式
        } else if (rb_adress.isChecked()) {
            params.addBodyParameter("method", "3");//上课方式
        } else if (rb_otherAdress.isChecked()) {
            params.addBodyParameter("method", "4");//上课方式
        }
        params.addBodyParameter("addrinfo", adress);//上课地点
        // The fee text is "¥ " plus the number, as set by getpriceNet, so token 1 is the bare
        // number: "¥ 120" sends "120".
        params.addBodyParameter("price", price.split(" ")[1]);
        params.addBodyParameter("people", "1");
        params.addBodyParameter("cityid", "1");//城市id
        params.addBodyParameter("long", jingdu);//经度
        params.addBodyParameter("lat", lat);//纬度
        // For "<day> 17:00 - 18:00" the tokens are the day, "17:00", "-" and "18:00"; this layout
        // holds only while the day text contains no space.
        String[] time_parts = time.split(" ");

        // times is the slot's start and end joined by a comma, each built from the day token and
        // one clock token.
        params.addBodyParameter("times", Tools.getStringToDate(time_parts[0] + " " + time_parts[1], "yyyy-MM-dd HH:mm") + "," +
                Tools.getStringToDate(time_parts[0] + " " + time_parts[3], "yyyy-MM-dd HH:mm"));//上课时间
        // Appending "" turns the converted value into the text form the parameter takes.
        params.addBodyParameter("endtime", Tools.getStringToDate(xuqiu_endtime, "yyyy-MM-dd HH:mm:ss") + "");//需求截至时间
        params.addBodyParameter("remark", miaoshu);//描述
        params.addBodyParameter("pindan", "");//拼单
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                // Progress is hidden here and again in onFinished, so the progress indicator is
                // closed whatever the outcome.
                hideProgress();
                MyAdress_bean myadress_bean = new Gson().fromJson(s, type);
                if (myadress_bean != null) {
                    if (myadress_bean.code != null) {
                        if (myadress_bean.code.equals("1000")) {
                            // Started for result so that this activity finishes when
                            // MineReleaseActivity returns 456, as handled in onActivityResult.
                            Intent toReleaseList=new Intent();
                            toReleaseList.putExtra("type","type");
                            toReleaseList.setClass(mContext,MineReleaseActivity.class);
                            startActivityForResult(toReleaseList,123);
                        } else if (myadress_bean.code.equals("1004")) {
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

    //获取价格
    private void getpriceNet(final String price) {
        // Queries the platform price for city 1 and the chosen teacher type and grade. The typed
        // price is accepted only if it is strictly above half of that price. On acceptance the fee
        // row shows "¥ " plus the typed text, and getSearch_AddNet strips that prefix again.
        RequestParams params = new RequestParams(URL_utils.cityprice);
        params.addBodyParameter("cityid", "1");//城市id
        params.addBodyParameter("teachertype", tv_type.getText().toString());
        params.addBodyParameter("grade", Tools.getGrade(tv_grade.getText().toString()));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Price_bean>() {
                }.getType();
                Price_bean price_bean = new Gson().fromJson(s, type);
                hideProgress();
                // A missing body or code shows the server message when there is one, otherwise the
                // generic network-error text.
                if (price_bean == null || price_bean.code == null) {
                    if (price_bean != null && price_bean.msg != null) {
                        ToastUtils.showShortToast(mContext, price_bean.msg);
                    } else {
                        ToastUtils.showShortToast(mContext, "网络错误");
                    }
                } else {
                    if (price_bean.code.equals("1000")) {
                        // When the platform price is null nothing is shown and the fee row keeps
                        // its previous text.
                        if (price_bean.result.price != null) {
                            //低于预设的50%
                            BigDecimal price1 = new BigDecimal(price);
                            BigDecimal price2 = new BigDecimal(price_bean.result.price);
                            // Dividing by 2 always gives a terminating decimal, so divide without
                            // a rounding mode cannot throw here. compareTo equal to 1 means
                            // strictly greater: with a platform price of 100, a typed 50 is
                            // refused and 50.01 accepted.
                            boolean isCompar = price1.compareTo(price2.divide(new BigDecimal("2"))) == 1 ? true : false;
                            if (isCompar) {
                                // This is the only place the fee row is written, so the submit can
                                // only carry a price that passed the comparison.
                                tv_keshifei.setText("¥ " + price);
                            } else {
                                showTextToast("低于平台预设价格的50%不能发布");
                            }
                        }
                    } else {
                        if (price_bean.msg != null) {
                            ToastUtils.showShortToast(mContext, price_bean.msg);
                        } else {
                            ToastUtils.showShortToast(mContext, "网络错误");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
                // String.valueOf turns a null message into the text "null" instead of throwing.
                ToastUtils.showShortToast(mContext, String.valueOf(throwable.getMessage()));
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

    // 弹出选择器:
    public void showPickerSingle_grade(final ArrayList<String> optionItems, final TextView
            editText, Context context) {
        // Builds a one-column picker over optionItems and writes the chosen item's text into the
        // given TextView; grade, teacher sex and teacher type are all stored on the form this way.
        OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(context, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1tx = optionItems.get(options1);
                editText.setText(opt1tx);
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

        pvOptions2.setPicker(optionItems);
        pvOptions2.show();
    }

    /**
     * Sets the address text and coordinates for the chosen method. rb_teacherCome reads the login
     * address and coordinates from preferences, first opening AddMyAdress_Activity when no address
     * is stored. rb_studentCome shows a fixed note and clears the coordinates. The other two open
     * a screen whose reply arrives in onActivityResult.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_teacherCome.getId()) {
            if (TextUtils.isEmpty(SpUtils.getString(mContext, "Login_ADRESS"))) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddMyAdress_Activity.class);
                startActivity(intent);
            }
            // These reads happen at once, whether or not the add-address screen was just launched,
            // since that screen is not started for a result.
            jingdu = SpUtils.getString(mContext, "Login_JINGDU");
            lat = SpUtils.getString(mContext, "Login_WEIDU");
            tv_adress.setText(SpUtils.getString(mContext, "Login_ADRESS"));
        } else if (checkedId == rb_studentCome.getId()) {
            // This fixed non-empty text fills tv_adress, so the submit's address check passes with
            // empty coordinates.
            tv_adress.setText("抢单成功后，获取老师地址");
            jingdu = "";
            lat = "";
        } else if (checkedId == rb_adress.getId()) {
            Intent intent = new Intent();
            intent.setClass(mContext, ShareAddresActivity.class);
            // The coordinates are cleared now and filled again only if the screen returns 258 or
            // 369 to request 147.
            startActivityForResult(intent, 147);
            jingdu = "";
            lat = "";
        } else if (checkedId == rb_otherAdress.getId()) {
            Intent intent = new Intent();
            // The reply from MyAddress_avtivity comes back as request 110 with result 120,
            // carrying addr, jingdu and lat extras.
            intent.putExtra("requestAdress", "requestAdress");
            intent.setClass(mContext, MyAddress_avtivity.class);
            startActivityForResult(intent, 110);
        }
    }

    /**
     * Each request code is honoured only with its matching result code: 110 with 120 for a saved
     * address, 123 with 456 for the release list, and 147 with 258 for a shared map location or
     * 369 for a shared place picked from the list. Any other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 120) {
            String addr = data.getStringExtra("addr");
            jingdu = data.getStringExtra("jingdu");
            lat = data.getStringExtra("lat");
            tv_adress.setText(addr);
        } else if (requestCode == 123 && resultCode == 456) {
            finish();
        } else if (requestCode == 147 && resultCode == 258) {

            // The map location arrives as a serializable VendorInfo under the key "result", and
            // its vendor name becomes the address text.
            Bundle extras = data.getExtras();
            VendorInfo vendorInfo = (VendorInfo) extras.getSerializable("result");
            String vendorName = vendorInfo.getVendorName();

            tv_adress.setText(vendorName);
            // The numeric coordinates become strings by appending "", matching the string extras
            // used by the other branches.
            jingdu = vendorInfo.getLongitude() + "";
            lat = vendorInfo.getLatitude() + "";
        } else if (requestCode == 147 && resultCode == 369) {
            jingdu = data.getStringExtra("jingdu");
            lat = data.getStringExtra("lat");
            tv_adress.setText(data.getStringExtra("addr"));
        }
    }

    /**
     * Requests the grade and course tree. Code 1000 passes the result list to setCourse. Any other
     * outcome shows the server message or the generic network-error text and leaves isGetCourse
     * false, so the course picker stays unavailable.
     */
    public void getGradeAndCourseNet() {
        RequestParams params = new RequestParams(URL_utils.course_url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Course_bean>() {
                }.getType();
                Course_bean course_bean = new Gson().fromJson(s, type);
                // Hides the progress that onCreate showed before the request.
                hideProgress();
                if (course_bean == null || course_bean.code == null) {
                    if (course_bean != null && course_bean.msg != null) {
                        ToastUtils.showShortToast(mContext, course_bean.msg);
                    } else {
                        ToastUtils.showShortToast(mContext, "网络错误");
                    }
                } else {
                    if (course_bean.code.equals("1000")) {
                        setCourse(course_bean.result);
                    } else {
                        if (course_bean.msg != null) {
                            ToastUtils.showShortToast(mContext, course_bean.msg);
                        } else {
                            ToastUtils.showShortToast(mContext, "网络错误");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
                ToastUtils.showShortToast(mContext, String.valueOf(throwable.getMessage()));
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
     * Walks the grade nodes on a worker thread. A node whose value is "1" to "12" adds its
     * children's labels to that grade's list and their label-to-value pairs to a fresh map. That
     * map is stored in Tools.map_grade under the grade's display name; other values are skipped.
     * For example, node "7" with a child labelled L with value V adds L to list_course_Middle_One
     * and stores {L: V} under "初一".
     */
    private void setCourse(final List<Course_bean.result> result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int j = 0; j < result.size(); j++) {
                    if (result.get(j).value.equals("1")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_One.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("一年级", map_course);
                    } else if (result.get(j).value.equals("2")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_Two.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("二年级", map_course);
                    } else if (result.get(j).value.equals("3")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_Three.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("三年级", map_course);
                    } else if (result.get(j).value.equals("4")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_For.add(result.get(j).children.get(i).label);
                        map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("四年级", map_course);
                    } else if (result.get(j).value.equals("5")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_Five.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("五年级", map_course);
                    } else if (result.get(j).value.equals("6")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Primary_Six.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("六年级", map_course);
                    } else if (result.get(j).value.equals("7")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Middle_One.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("初一", map_course);
                    } else if (result.get(j).value.equals("8")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Middle_Two.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("初二", map_course);
                    } else if (result.get(j).value.equals("9")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_Middle_Three.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("初三", map_course);
                    } else if (result.get(j).value.equals("10")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_high_One.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("高一", map_course);
                    } else if (result.get(j).value.equals("11")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_high_Two.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("高二", map_course);
                    } else if (result.get(j).value.equals("12")) {
                        map_course = new HashMap<>();
                        for (int i = 0; i < result.get(j).children.size(); i++) {
                            list_course_high_Three.add(result.get(j).children.get(i).label);
                            map_course.put(result.get(j).children.get(i).label, result.get(j).children.get(i).value);
                        }
                        Tools.map_grade.put("高三", map_course);
                    }
                }
                // Sent only after the loop, so isGetCourse turns true once every list and map is
                // complete.
                Message message = new Message();
                message.what = 110;
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Opens the course picker over the list that belongs to the chosen grade text. A grade outside
     * the twelve names does nothing, and before the course data is ready a wait toast is shown
     * instead.
     */
    private void getGrade(final String grade) {
        if (isGetCourse == true) {
            if (grade.equals("一年级")) {
                showPickerSingle_course(list_course_Primary_One, tv_course, mContext);
            } else if (grade.equals("二年级")) {
                showPickerSingle_course(list_course_Primary_Two, tv_course, mContext);
            } else if (grade.equals("三年级")) {
                showPickerSingle_course(list_course_Primary_Three, tv_course, mContext);
            } else if (grade.equals("四年级")) {
                showPickerSingle_course(list_course_Primary_For, tv_course, mContext);
            } else if (grade.equals("五年级")) {
                showPickerSingle_course(list_course_Primary_Five, tv_course, mContext);
            } else if (grade.equals("六年级")) {
                showPickerSingle_course(list_course_Primary_Six, tv_course, mContext);
            } else if (grade.equals("初一")) {
                showPickerSingle_course(list_course_Middle_One, tv_course, mContext);
            } else if (grade.equals("初二")) {
                showPickerSingle_course(list_course_Middle_Two, tv_course, mContext);
            } else if (grade.equals("初三")) {
                showPickerSingle_course(list_course_Middle_Three, tv_course, mContext);
            } else if (grade.equals("高一")) {
                showPickerSingle_course(list_course_high_One, tv_course, mContext);
            } else if (grade.equals("高二")) {
                showPickerSingle_course(list_course_high_Two, tv_course, mContext);
            } else if (grade.equals("高三")) {
                showPickerSingle_course(list_course_high_Three, tv_course, mContext);
            }
        } else {
            ToastUtils.showShortToast(mContext, "请耐心等待数据");
        }
    }

    // 弹出选择器:
    public void showPickerSingle_course(final ArrayList<String> optionItems, final TextView
            editText, Context context) {
        // Same picker setup as showPickerSingle_grade, used for the per-grade course lists; the
        // chosen label goes into tv_course and is later looked up in Tools.map_grade.
        OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(context, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1tx = optionItems.get(options1);
                editText.setText(opt1tx);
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

        pvOptions2.setPicker(optionItems);
        pvOptions2.show();
    }

    //判断是否有首次约课没有完成的订单
    private void getOrderLIstNet(final String cishu_1) {
        // Runs the submit check in two passes. Type "2" returns groups that each hold a list, and
        // type "3" returns a flat list. In either pass, an entry whose from field equals "首次约课"
        // stops the submit with a toast. Only after the type "3" pass finds no such entry are the
        // form fields checked and getSearch_AddNet called.
        RequestParams params = new RequestParams(URL_utils.order_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("type", cishu_1);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response shape depends on the type sent, so each pass parses into its own
                // bean class.
                if (cishu_1.equals("2")) {
                    Type type = new TypeToken<OrderList2_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList2_bean orderList_bean_2 = new Gson().fromJson(s, type);
                    if (orderList_bean_2 != null) {
                        if (orderList_bean_2.code.equals("1000")) {
                            // Only a non-null result goes on to the type "3" pass; a matching
                            // entry in any group's list returns at once.
                            if (orderList_bean_2.result != null) {
                                for (int i = 0; i < orderList_bean_2.result.size(); i++) {
                                    for (int j = 0; j < orderList_bean_2.result.get(i).list.size(); j++) {
                                        if (orderList_bean_2.result.get(i).list.get(j).from.equals("首次约课")) {
                                            showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                            return;
                                        }
                                    }
                                }
                                showProgress();
                                // Chained from this callback, so the second pass starts only after
                                // the first finds no match.
                                getOrderLIstNet("3");
                            }
                        } else if (orderList_bean_2.code.equals("1004")) {
                            Tools.loginActivity(mContext);
                        }
                    }
                } else if (cishu_1.equals("3")) {
                    Type type = new TypeToken<OrderList_bean>() {
                    }.getType();
                    hideProgress();
                    OrderList_bean orderList_bean = new Gson().fromJson(s, type);
                    if (orderList_bean != null) {
                        if (orderList_bean.code.equals("1000")) {
                            for (int j = 0; j < orderList_bean.result.size(); j++) {
                                if (orderList_bean.result.get(j).from.equals("首次约课")) {
                                    showTextToast("您有首次约课的课程没有完成，请完成后再约课");
                                    return;
                                }
                            }
                            // Fields are checked in form order and only the first empty one is
                            // reported: with a grade set but no course, the user sees the subject
                            // prompt.
                            if (TextUtils.isEmpty(tv_grade.getText().toString())) {
                                showTextToast("请选择年级");
                            } else if (TextUtils.isEmpty(tv_course.getText().toString())) {
                                showTextToast("请选择科目");
                            } else if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                                showTextToast("请选择老师性别");
                            } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
                                showTextToast("请选择老师类型");
                            } else if (TextUtils.isEmpty(tv_adress.getText().toString())) {
                                showTextToast("请选择上课地点");
                            } else if (TextUtils.isEmpty(tv_keshifei.getText().toString())) {
                                showTextToast("请填写课时费");
                            } else if (TextUtils.isEmpty(tv_keshifei.getText().toString())) {
                                showTextToast("请填写课时费");
                            } else if (TextUtils.isEmpty(tv_begintime.getText().toString())) {
                                showTextToast("请选择上课时间");
                            } else if (TextUtils.isEmpty(edt_miaoshu.getText().toString())) {
                                showTextToast("请简述一下上课需求");
                            } else if (TextUtils.isEmpty(tv_endtime.getText().toString())) {
                                showTextToast("请选择需求截止时间");
                            } else {
                                // Connectivity is checked once more right before the submit
                                // request is built.
                                if (Tools.isNetworkConnected(mContext)) {
                                    showProgress();
                                    getSearch_AddNet(tv_grade.getText().toString(), tv_course.getText().toString(), tv_sex.getText().toString(), tv_type.getText().toString(), tv_adress.getText().toString(), tv_keshifei.getText().toString(), tv_begintime.getText().toString(), edt_miaoshu.getText().toString(), tv_endtime.getText().toString());
                                } else {
                                    showTextToast(getResources().getString(R.string.noNet));
                                }
                            }
                        } else if (orderList_bean.code.equals("1004")) {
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
}
