/*
 * Shows three teacher lists as ViewPager pages under a TabLayout, with a grade filter and a course
 * filter above them. initBaseData fetches a course catalog over HTTP with xUtils and parses it
 * with Gson. On success code "1000", setCourse sorts course labels into twelve per-grade lists on
 * a background thread, then messages handler, which sets isGetCourse. The course picker opens only
 * after that flag is set and a grade other than the default label has been chosen. Both pickers
 * write the choice into their TextView and send a "grade,course" string built from tv_whole and
 * tv_course to observers registered with ObserverManager.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseFragment;
import com.student.jiaoyuxue.common.utils.ViewUtils;
import com.student.jiaoyuxue.coupon.bean.CouponBean;
import com.student.jiaoyuxue.coupon.bean.Course_bean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.Observer.ObserverManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NearbyTeacherFragment extends BaseFragment {

    /**
     * Tabs are not filled by hand: setupWithViewPager in initBaseView builds them from the
     * adapter's page titles.
     */
    @BindView(R.id.tl_recommended_teacher_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_recommended_teacher_layout)
    ViewPager vpTeacherLayout;

    //定义存放页面title的list
    private ArrayList<String> tabTitles;
    //定义存放页面view的list
    private List<CouponBaseView<List<CouponBean>>> viewList;


    @BindView(R.id.ll_grade)
    LinearLayout ll_grade; //年级
    @BindView(R.id.ll_course)
    LinearLayout ll_course; //课程

    /**
     * Holds the chosen grade. Its text is the first half of the string sent to observers, and
     * onViewClicked blocks the course picker while it still reads "全部".
     */
    @BindView(R.id.tv_whole)
    TextView tv_whole; //全部
    /**
     * Holds the chosen course, which is the second half of the string sent to observers.
     */
    @BindView(R.id.tv_course)
    TextView tv_course; //课程

    /**
     * Filled by Tools.addGradle in initBaseView and used as the grade picker's options. getGrade
     * matches the picked text against twelve fixed grade labels.
     */
    private ArrayList<String> list_grade; //年级
    /**
     * One list per grade. setCourse fills them by server value "1" to "12" in this order, and
     * getGrade selects one by grade label. Each list starts empty, so a grade missing from the
     * server reply opens an empty picker.
     */
    private ArrayList<String> list_course_Primary_One = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Primary_Two = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Primary_Three = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Primary_For = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Primary_Five = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Primary_Six = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Middle_One = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Middle_Two = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_Middle_Three = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_high_One = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_high_Two = new ArrayList<>(); //年级课程
    private ArrayList<String> list_course_high_Three = new ArrayList<>(); //年级课程

    @Override
    protected void initBaseData() {
        super.initBaseData();

        showProgress();
        final RequestParams params = new RequestParams(URL_utils.course_url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The TypeToken wraps a non-generic class, so the resulting Type is just
                // Course_bean.
                Type listType = new TypeToken<Course_bean>() {
                }.getType();
                Gson gson = new Gson();
                Course_bean bean = gson.fromJson(s, listType);
                hideProgress();
                // Either no bean was parsed or it lacks a code. The server's msg is shown when
                // present; otherwise a fixed network-error text is shown.
                if (bean == null || bean.code == null) {
                    if (bean != null && bean.msg != null) {
                        ToastUtils.showShortToast(getActivity(), bean.msg);
                    } else {
                        ToastUtils.showShortToast(getActivity(), "网络错误");
                    }
                } else if (bean.code.equals("1000")) {
                    setCourse(bean.result);
                } else {
                    // Any other code shows the server's msg, or the same fixed text when msg is
                    // null.
                    if (bean.msg != null) {
                        ToastUtils.showShortToast(getActivity(), bean.msg);
                    } else {
                        ToastUtils.showShortToast(getActivity(), "网络错误");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
                // String.valueOf turns a null message into the text "null" instead of throwing.
                ToastUtils.showShortToast(getActivity(), String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException e) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                // Called after success, error or cancel, so hideProgress can run twice for one
                // request.
                hideProgress();
            }
        });
    }

    /**
     * Stays false until setCourse's worker thread has finished filling every course list and
     * handler has processed its message.
     */
    private boolean isGetCourse = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage sets the flag there and not on setCourse's worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 110 is the what value setCourse sends once its loop ends. Any other message is
            // ignored.
            if (msg.what == 110) {
                isGetCourse = true;
            }
        }
    };

    @Override
    protected void initBaseView() {
        //定义存放页面title的list
        tabTitles = new ArrayList<>(3);
        tabTitles.add(mContext.getResources().getString(R.string.str_full_time_teacher));
        tabTitles.add(mContext.getResources().getString(R.string.str_free_teacher));
        tabTitles.add(mContext.getResources().getString(R.string.str_college_students));


        // Built once per view creation and then reused by every grade picker shown.
        list_grade = Tools.addGradle();

        //设置indicator 长度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(tabLayout, 27, 27);
            }
        });

        //定义存放页面view的list
        viewList = new ArrayList<>(3);
        // All three pages share one layout and the same "distance" argument, and differ only by
        // their view class.
        FullTimeTeacherView fullTimeTeacherView = new FullTimeTeacherView(R.layout.fragment_teacher_recyclerview, mContext, "distance");
        viewList.add(fullTimeTeacherView);
        FreeTeacherView freeTeacherView = new FreeTeacherView(R.layout.fragment_teacher_recyclerview, mContext, "distance");
        viewList.add(freeTeacherView);
        CollegeStudentsView collegeStudentsView = new CollegeStudentsView(R.layout.fragment_teacher_recyclerview, mContext, "distance");
        viewList.add(collegeStudentsView);
        //实例化MainViewPagerAdapter的对象
        MainViewPagerAdapter adapter = new MainViewPagerAdapter();
        //给ViewPager添加Adapter
        vpTeacherLayout.setAdapter(adapter);
        //将TabLayout与ViewPager相关联
        tabLayout.setupWithViewPager(vpTeacherLayout);
    }


    @OnClick({R.id.ll_grade, R.id.ll_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                showPickerSingle_grade(list_grade, tv_whole, getActivity());
                break;
            case R.id.ll_course:
                String grade = tv_whole.getText().toString();
                // "全部" is the untouched default, so no course list can be chosen yet.
                if (grade.equals("全部")) {
                    ToastUtils.showShortToast(getActivity(), "请先选择确定的年级");
                } else {
                    getGrade(grade);
                }
                break;
        }
    }

    /**
     * Builds a one-column picker over optionItems. On confirm, the picked entry is written to
     * editText and sent with the current course text. For example, picking index 2 sends
     * "<optionItems[2]>,<tv_course text>".
     */
    public void showPickerSingle_grade(final ArrayList<String> optionItems, final TextView editText, Context context) {

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                String s = optionItems.get(options1);
                editText.setText(s);
                //刷新数据
                ObserverManager.getInstance().notifyObserver(s.toString() + "," + tv_course.getText().toString());
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0xA0000000) //设置外部遮罩颜色
                .build();
        // A single list makes options1 an index into optionItems. option2 and option3 go unused.
        optionsPickerView.setPicker(optionItems);
        optionsPickerView.show();
    }

    /**
     * Same picker as the grade one. Here the picked text becomes the course half, and the grade
     * half is read from tv_whole.
     */
    public void showPickerSingle_course(final ArrayList<String> optionItems, final TextView editText, Context context) {

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                String s = optionItems.get(options1);
                editText.setText(s);
                //刷新数据
                ObserverManager.getInstance().notifyObserver(tv_whole.getText().toString() + "," + s.toString());
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0xA0000000) //设置外部遮罩颜色
                .build();
        optionsPickerView.setPicker(optionItems);
        optionsPickerView.show();
    }

    /**
     * Pages are the CouponBaseView root views themselves, so instantiateItem returns a View and
     * isViewFromObject compares by identity.
     */
    private class MainViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page data loads lazily the first time a page is instantiated. isDataInited stops a
            // page that was destroyed and recreated from loading again.
            CouponBaseView baseView = viewList.get(position);
            if (!baseView.isDataInited())
                baseView.initBaseData();
            // The same root view is re-added after destroyItem, so a page keeps its state while
            // viewList holds it.
            container.addView(baseView.getRootView());
            return baseView.getRootView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. The CouponBaseView stays in viewList for reuse.
            if (object != null && object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Index matches viewList because both lists were filled in the same order.
            return tabTitles.get(position);
        }
    }

    /**
     * Maps the grade label to its course list. A label outside the twelve listed opens nothing and
     * shows no message. For example, "初二" opens list_course_Middle_Two.
     */
    private void getGrade(String grade) {
        if (isGetCourse) {
            if (grade.equals("一年级")) {
                showPickerSingle_course(list_course_Primary_One, tv_course, getActivity());
            } else if (grade.equals("二年级")) {
                showPickerSingle_course(list_course_Primary_Two, tv_course, getActivity());
            } else if (grade.equals("三年级")) {
                showPickerSingle_course(list_course_Primary_Three, tv_course, getActivity());
            } else if (grade.equals("四年级")) {
                showPickerSingle_course(list_course_Primary_For, tv_course, getActivity());
            } else if (grade.equals("五年级")) {
                showPickerSingle_course(list_course_Primary_Five, tv_course, getActivity());
            } else if (grade.equals("六年级")) {
                showPickerSingle_course(list_course_Primary_Six, tv_course, getActivity());
            } else if (grade.equals("初一")) {
                showPickerSingle_course(list_course_Middle_One, tv_course, getActivity());
            } else if (grade.equals("初二")) {
                showPickerSingle_course(list_course_Middle_Two, tv_course, getActivity());
            } else if (grade.equals("初三")) {
                showPickerSingle_course(list_course_Middle_Three, tv_course, getActivity());
            } else if (grade.equals("高一")) {
                showPickerSingle_course(list_course_high_One, tv_course, getActivity());
            } else if (grade.equals("高二")) {
                showPickerSingle_course(list_course_high_Two, tv_course, getActivity());
            } else if (grade.equals("高三")) {
                showPickerSingle_course(list_course_high_Three, tv_course, getActivity());
            }
        } else {
            // Reached while setCourse has not finished or the catalog request failed, since only a
            // completed setCourse sets the flag.
            ToastUtils.showShortToast(getActivity(), "请耐心等待数据");
        }

    }

    /**
     * Runs on a new thread. Each result entry's value "1" to "12" selects a grade list, and all of
     * that entry's children labels are appended to it. For example, value "7" with two children
     * adds two labels to list_course_Middle_One, and unmatched values are skipped. Lists are
     * appended to, not cleared, so another call adds entries after existing ones.
     */
    private void setCourse(final List<Course_bean.result> result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).value.equals("1")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_One.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("2")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Two.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("3")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Three.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("4")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_For.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("5")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Five.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("6")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Six.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("7")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_One.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("8")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_Two.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("9")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_Three.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("10")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_One.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("11")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_Two.add(result.get(i).children.get(j).label);
                        }
                    } else if (result.get(i).value.equals("12")) {
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_Three.add(result.get(i).children.get(j).label);
                        }
                    }
                }
                // Sent only after the loop has run over every entry, so the flag turns true only
                // once all twelve lists are filled.
                Message message = new Message();
                message.what = 110;
                handler.sendMessage(message);
            }
        }).start();

    }


}
