/*
 * Shows three tabs of teacher lists in a ViewPager and lets the user pick a grade and then a
 * course to filter them. At start it loads a grade-to-course tree from the server. setCourse
 * splits that tree on a worker thread into one label list per grade and one label-to-value map per
 * grade in Tools.map_grade, then messages the handler, which sets isGetCourse. Until that flag is
 * set, the course row only shows a wait toast. Each picker choice updates its TextView and sends a
 * "grade,course" string through ObserverManager, with which the fragment registers itself.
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
import com.student.jiaoyuxue.main.ui.Observer.ObserverListener;
import com.student.jiaoyuxue.main.ui.Observer.ObserverManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecommendedTeacherFragment extends BaseFragment implements
        ObserverListener {
    /**
     * The tabs are linked to vpTeacherLayout in initBaseView and take their titles from the
     * adapter's getPageTitle.
     */
    @BindView(R.id.tl_recommended_teacher_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_recommended_teacher_layout)
    ViewPager vpTeacherLayout;
    /**
     * Holds one page view per tab, in the same order as tabTitles. The adapter reads both lists by
     * position, so they must stay the same length and order.
     */
    private List<CouponBaseView<List<CouponBean>>> viewList;
    private ArrayList<String> tabTitles;
    ///////以下是课程//////
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    /**
     * Course labels for each grade are filled by setCourse from the server reply and shown by
     * getGrade's picker. These lists are only ever appended to.
     */
    private ArrayList<String> list_course_Primary_One = new ArrayList<String>();//一年级
    private ArrayList<String> list_course_Primary_Two = new ArrayList<String>();//二年级
    private ArrayList<String> list_course_Primary_Three = new ArrayList<String>();//三年级
    private ArrayList<String> list_course_Primary_For = new ArrayList<String>();//四年级
    private ArrayList<String> list_course_Primary_Five = new ArrayList<String>();//五年级
    private ArrayList<String> list_course_Primary_Six = new ArrayList<String>();//六年级
    private ArrayList<String> list_course_Middle_One = new ArrayList<String>();//初一年级
    private ArrayList<String> list_course_Middle_Two = new ArrayList<String>();//初二年级
    private ArrayList<String> list_course_Middle_Three = new ArrayList<String>();//初三年级
    private ArrayList<String> list_course_high_One = new ArrayList<String>();//高一年级
    private ArrayList<String> list_course_high_Two = new ArrayList<String>();//高二年级
    private ArrayList<String> list_course_high_Three = new ArrayList<String>();//高三年级
    /**
     * Set to true only by handler, after setCourse has processed every result entry. getGrade
     * refuses to open a course picker while it is false.
     */
    private boolean isGetCourse = false;
    /**
     * Created with the looper of the thread that constructs the fragment, so the flag is set on
     * that thread once the worker thread's message arrives. Message code 110 is the only one acted
     * on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    isGetCourse = true;
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Shows the chosen grade. Its text "全部" means no grade has been chosen yet, which
     * onViewClicked checks before a course can be picked.
     */
    @BindView(R.id.tv_whole)
    TextView tv_whole;//全部
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;//年级

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Without a connection, only a toast is shown and no request is sent. isGetCourse then
        // stays false, so the course row keeps asking the user to wait.
        if (Tools.isNetworkConnected(getActivity())) {
            // The progress shown here is hidden by whichever request callback runs.
            showProgress();
            getGradeAndCourseNet();
        } else
            ToastUtils.showShortToast(getActivity(), getResources().getString(R.string.noNet));
    }

    @Override
    protected void initBaseView() {
        // 注册观察者
        ObserverManager.getInstance().add(this);
        // The title order must match the page order in viewList below, because getPageTitle looks
        // titles up by the same position.
        tabTitles = new ArrayList<>(3);
        tabTitles.add(mContext.getResources().getString(R.string.str_full_time_teacher));
        tabTitles.add(mContext.getResources().getString(R.string.str_free_teacher));
        tabTitles.add(mContext.getResources().getString(R.string.str_college_students));
        // Grade labels for the grade picker. getGrade recognises only the labels it compares
        // against, so any other label in this list opens no course picker.
        list_grade = Tools.addGradle();
        // Posted to the UI message queue, so the indicator change runs after this method and the
        // adapter hookup below have finished.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(tabLayout, 27, 27);
            }
        });
        // Pages are created once here and kept for the fragment's lifetime. Each uses the same
        // layout and the "credit" argument.
        viewList = new ArrayList<>(3);
        FullTimeTeacherView fullTimeTeacherView = new FullTimeTeacherView(R.layout.fragment_teacher_recyclerview, getActivity(), "credit");
        viewList.add(fullTimeTeacherView);
        FreeTeacherView freeTeacherView = new FreeTeacherView(R.layout.fragment_teacher_recyclerview, getActivity(), "credit");
        viewList.add(freeTeacherView);
        CollegeStudentsView collegeStudentsView = new CollegeStudentsView(R.layout.fragment_teacher_recyclerview, getActivity(), "credit");
        viewList.add(collegeStudentsView);
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter();
        vpTeacherLayout.setAdapter(mainViewPagerAdapter);
        // Builds one tab per adapter page, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(vpTeacherLayout);
    }

    /**
     * Pages are plain views held in viewList, so the key object for each page is its root view
     * itself.
     */
    private class MainViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // An identity check is enough because instantiateItem returns the root view as the
            // page key.
            return view == o;
        }

        @Override
        @NonNull
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            CouponBaseView<List<CouponBean>> baseView = viewList.get(position);
            // Loads a page's data only the first time it is shown. A page that is destroyed and
            // later re-created reuses the same view and its data.
            if (!baseView.isDataInited())
                baseView.initBaseData();
            // Adds the same root view every time a page is created. destroyItem must have removed
            // it first, since Android lets a View have only one parent.
            container.addView(baseView.getRootView());
            return baseView.getRootView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Only detaches the view; the page object stays in viewList for reuse.
            if ((object != null) && (object instanceof View))
                container.removeView((View) object);
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Listener callback required by ObserverListener. It is empty here, so any update string is
     * ignored.
     */
    @Override
    public void observerUpData(String str) {

    }

    ////////////////////////////////课程
    //老师的课程
    public void getGradeAndCourseNet() {
        // Sends one GET to the course URL with no parameters. The reply body is parsed as a
        // Course_bean.
        RequestParams params = new RequestParams(URL_utils.course_url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String str) {
                // The anonymous TypeToken subclass supplies the Course_bean type to Gson.
                Type type = new TypeToken<Course_bean>() {
                }.getType();
                Course_bean grade_bean = new Gson().fromJson(
                        str,
                        type);
                hideProgress();
                // Only a non-null code equal to "1000" leads to setCourse. Any other code, a null
                // body or a missing code shows the server's msg if present, otherwise a generic
                // network-error toast.
                if (grade_bean != null && grade_bean.code != null) {
                    if (grade_bean.code.equals("1000")) {
                        setCourse(grade_bean.result);
                    } else {
                        if (grade_bean.msg != null)
                            ToastUtils.showShortToast(getActivity(), grade_bean.msg);
                        else
                            ToastUtils.showShortToast(getActivity(), "网络错误");
                    }
                } else {
                    if (grade_bean != null && grade_bean.msg != null)
                        ToastUtils.showShortToast(getActivity(), grade_bean.msg);
                    else
                        ToastUtils.showShortToast(getActivity(), "网络错误");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                // String.valueOf keeps the toast from failing when the exception has no message;
                // in that case the toast shows the text "null".
                ToastUtils.showShortToast(getActivity(), String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                // hideProgress is called from every callback, so the progress view is closed
                // however the request ends.
                hideProgress();
            }

        });
    }

    /**
     * Reassigned for each grade in setCourse, so afterwards it holds only the map of the last
     * grade handled. The full per-grade maps live in Tools.map_grade.
     */
    public Map<String, String> map_course = new HashMap<String, String>();
    private ArrayList<String> list_grade;

    @OnClick({R.id.ll_grade, R.id.ll_course})
    public void onViewClicked(View view) {
        // Both rows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_grade:
                showPickerSingle_grade(list_grade, tv_whole, getActivity());
                break;
            case R.id.ll_course:
                // The grade is read back from tv_whole, so the course list depends on what the
                // grade picker last wrote there.
                String grade = tv_whole.getText().toString();
                // "全部" is the initial text of tv_whole, so a course can only be chosen once a
                // specific grade has been picked.
                if (grade.equals("全部")) {
                    ToastUtils.showShortToast(getActivity(), "请先选择确定的年级");
                } else {
                    getGrade(grade);
                }
                break;
        }
    }

    /**
     * Maps a grade label to its course list by exact string match. The labels must match those in
     * list_grade and the keys setCourse writes into Tools.map_grade, and an unknown label shows
     * nothing. For example, "初二" opens list_course_Middle_Two in a picker that writes into
     * tv_course.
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
            ToastUtils.showShortToast(getActivity(), "请耐心等待数据");
        }
    }

    /**
     * Runs on a new thread, so the parsing loop stays off the caller's thread. isGetCourse is
     * flipped only through the handler once the loop ends. The lists are appended to, not cleared,
     * so a second call adds the same labels again.
     */
    private void setCourse(final List<Course_bean.result> result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each entry's value selects a grade: "1" to "6" fill the primary lists, "7" to
                // "9" the middle lists and "10" to "12" the high lists, and any other value is
                // skipped. For example, an entry with value "8" and one child labelled X with
                // value "5" appends X to list_course_Middle_Two and stores {X=5} under "初二".
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).value.equals("1")) {//一年级
                        // A fresh map is made for each grade, so every Tools.map_grade entry keeps
                        // its own label-to-value pairs. A label repeated within one grade keeps
                        // its last value.
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_One.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("一年级", map_course);
                    } else if (result.get(i).value.equals("2")) {//二年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Two.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("二年级", map_course);
                    } else if (result.get(i).value.equals("3")) {//三年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Three.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("三年级", map_course);
                    } else if (result.get(i).value.equals("4")) {//四年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_For.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("四年级", map_course);
                    } else if (result.get(i).value.equals("5")) {//五年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Five.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("五年级", map_course);
                    } else if (result.get(i).value.equals("6")) {//六年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Primary_Six.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("六年级", map_course);
                    } else if (result.get(i).value.equals("7")) {//初一年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_One.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("初一", map_course);
                    } else if (result.get(i).value.equals("8")) {//初二年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_Two.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("初二", map_course);
                    } else if (result.get(i).value.equals("9")) {//初三年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_Middle_Three.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("初三", map_course);
                    } else if (result.get(i).value.equals("10")) {//高一年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_One.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("高一", map_course);
                    } else if (result.get(i).value.equals("11")) {//高二年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_Two.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("高二", map_course);
                    } else if (result.get(i).value.equals("12")) {//高三年级
                        map_course = new HashMap<>();
                        for (int j = 0; j < result.get(i).children.size(); j++) {
                            list_course_high_Three.add(result.get(i).children.get(j).label);
                            map_course.put(result.get(i).children.get(j).label, result.get(i).children.get(j).value);
                        }
                        Tools.map_grade.put("高三", map_course);
                    }
                }// end for循环
                // Sent only after every entry has been processed, so isGetCourse turns true only
                // once all lists are complete.
                Message msg = new Message();
                msg.what = 110;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Shows a single-column picker over optionItems. On confirm, it writes the chosen item into
     * editText and notifies observers, taking the course part from tv_course's current text.
     */
    public void showPickerSingle_grade(final ArrayList<String> optionItems, final TextView editText, Context context) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen item in the single column; the other two
                // indices are unused.
                String s = optionItems.get(options1);
                editText.setText(optionItems.get(options1));
                // For example, choosing "高一" while tv_course shows C sends "高一,C".
                ObserverManager.getInstance().notifyObserver(s.toString() + "," + tv_course.getText().toString());
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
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
                .setBackgroundId(0xA0000000)
                .build();
        // Only one level of options is given, so options1 is the only index the listener reads.
        pvOptions.setPicker(optionItems);
        pvOptions.show();
    }

    /**
     * Works like the grade picker, but the notification puts the chosen course second and takes
     * the grade from tv_whole.
     */
    public void showPickerSingle_course(final ArrayList<String> optionItems, final TextView editText, Context context) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = optionItems.get(options1);
                editText.setText(optionItems.get(options1));
                // For example, with tv_whole showing "初二" and course C chosen, observers receive
                // "初二,C".
                ObserverManager.getInstance().notifyObserver(tv_whole.getText().toString() + "," + s.toString());
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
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
                .setBackgroundId(0xA0000000)
                .build();
        // The list is passed as is, so an empty course list for a grade opens a picker with
        // nothing to select.
        pvOptions.setPicker(optionItems);
        pvOptions.show();
    }
}// end class
