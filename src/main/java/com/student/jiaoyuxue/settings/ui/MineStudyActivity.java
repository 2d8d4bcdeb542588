/*
 * Shows a student's study summary: total, studied and remaining hours, plus two swipeable pages
 * for the course schedule and the homework, with tabs above them. On start the homework-type
 * labels are filled in and, if a network is up, getMy_study loads everything with an empty subject
 * id. Each successful reply rewrites the hour texts, the subject name list, the name-to-id map and
 * the course and homework arrays, then builds fresh page views and a new adapter. The subject
 * picker on ll_quanbu reloads with the chosen subject's id. iv_zuoye works only on the homework
 * tab and opens a picker that switches myStudy_fragment between the two homework kinds.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.common.utils.ViewUtils;
import com.student.jiaoyuxue.coupon.bean.CouponBean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineStudyActivity extends BaseActivity
{
    @BindView(R.id.vp_recommended_teacher_layout)ViewPager vpTeacherLayout;
    @BindView(R.id.tl_recommended_teacher_layout)TabLayout tabLayout;
    @BindView(R.id.ll_quanbu)LinearLayout ll_quanbu;
    @BindView(R.id.tv_quanbu)TextView tv_quanbu;
    @BindView(R.id.tv_keshi)TextView tv_keshi;
    @BindView(R.id.tv_yixue)TextView tv_yixue;
    @BindView(R.id.tv_shengyu)TextView tv_shengyu;
    @BindView(R.id.iv_zuoye)ImageView iv_zuoye;
    MyCourse_fragment myCourse_fragment;
    MyStudy_fragment myStudy_fragment;
    /**
     * Page views in tab order: index 0 is the course page and index 1 is the homework page. It is
     * null until the first reply succeeds, and the adapter is installed only after it is filled.
     */
    private List<CouponBaseView<List<CouponBean>>> viewList;
    private ArrayList<String> tabTitles;
    private Context mContext;
    /**
     * Subject names from the latest reply, in reply order. The subject picker shows this list and
     * returns an index into it.
     */
    private List<String> list_grade = new ArrayList<>();
    /**
     * The two homework-type labels shown by the homework picker. showPickerSingle_course matches
     * the chosen label against these same literals, so both places must change together.
     */
    private List<String> list_course = new ArrayList<>();
    /**
     * JSON arrays from the latest reply that held them. The page views are built from classes,
     * homework and prehomework.
     */
    JSONArray classes, homework, prehomework, subject;
    private boolean isquanbu = true;
    /**
     * Maps a subject name to its id. Unlike list_grade it is never cleared, so entries from
     * earlier replies stay, and a repeated name keeps the id seen last.
     */
    private Map<String,String> map_course = new HashMap<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_study);
        unBinder = ButterKnife.bind(this);
        mContext = this;

        initData();
        initBaseView();
    }

    private void initBaseView()
    {
        // Stays disabled until the homework tab is selected, so the homework picker cannot open
        // before myStudy_fragment exists.
        iv_zuoye.setEnabled(false);
        if (Tools.isNetworkConnected(mContext))
        {
            // The first load sends an empty subjectid; a choice made in the subject picker later
            // passes a real id.
            getMy_study("");
        }else
        {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    //获取我的学习数据
    private void getMy_study(String subjectId)
    {
        RequestParams params = new RequestParams(URL_utils.my_study);
        // Login id and token come from stored preferences, under the same keys the wallet screen
        // reads.
        params.addBodyParameter("userid", SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("subjectid", subjectId);
        x.http().get(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                JSONObject jsonObject = JSON.parseObject(result);
                JSONObject resultObject = jsonObject.getJSONObject("result");//总的
                JSONObject  basicinfo = resultObject.getJSONObject("basicinfo");//模块一的

                String totalhour = basicinfo.getString("totalhour");
                // Null and empty both clear the text, so an earlier subject's value does not stay
                // on screen. okhour and nohour below follow the same rule.
                if (totalhour != null && !TextUtils.isEmpty(totalhour))
                {
                    tv_keshi.setText(totalhour);
                }else
                {
                    tv_keshi.setText("");
                }
                String okhour = basicinfo.getString("okhour");
                if (okhour != null && !TextUtils.isEmpty(okhour))
                {
                    tv_yixue.setText(okhour);
                }else
                {
                    tv_yixue.setText("");
                }
                String nohour = basicinfo.getString("nohour");
                if (nohour != null && !TextUtils.isEmpty(nohour))
                {
                    tv_shengyu.setText(nohour);
                }else
                {
                    tv_shengyu.setText("");
                }
                subject = basicinfo.getJSONArray("subject");
                if (subject != null)
                {
                    // The names are rebuilt from scratch on each reply, so the picker lists only
                    // the current subjects. For example, a reply with subjects A and B after one
                    // with A, B and C leaves list_grade as A, B.
                    list_grade.clear();
                    for (int i = 0; i < subject.size(); i++)
                    {
                        // Each item supplies a name, used as the picker label, and an id, which a
                        // later reload sends.
                        JSONObject subjectItem = (JSONObject) subject.get(i);
                        list_grade.add(subjectItem.getString("name"));
                        map_course.put(subjectItem.getString("name"), subjectItem.getString("id"));
                    }
                }

                // Each reply's arrays replace the fields, empty ones too, so a subject with no
                // entries shows none rather than the previous subject's.
                if (resultObject.getJSONArray("classes") != null)
                {
                    classes = resultObject.getJSONArray("classes");//我的课程

                }
                if (resultObject.getJSONArray("homework") != null)
                {
                    homework = resultObject.getJSONArray("homework");//课后作业

                }
                if (resultObject.getJSONArray("prehomework") != null)
                {
                    prehomework = resultObject.getJSONArray("prehomework");//课前作业

                }

                // Titles are rebuilt for each reply and must stay in the same order as viewList,
                // because getPageTitle and the pager index both by the same position.
                tabTitles = new ArrayList<>(2);
                tabTitles.add(mContext.getResources().getString(R.string.str_wodekebiao));
                tabTitles.add(mContext.getResources().getString(R.string.str_wodezuoye));
                // Posted, so the indicator change runs after this callback returns, by which point
                // setupWithViewPager below has created the tabs.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.setIndicator(tabLayout, 5, 5);
                    }
                });
                // Fresh page views are built from the arrays just stored, so a reload for another
                // subject shows new data instead of updating the old pages.
                viewList = new ArrayList<>(2);
                myCourse_fragment = new MyCourse_fragment(R.layout.fragment_my_course_fragment, (Activity) mContext,classes);
                viewList.add(myCourse_fragment);
                myStudy_fragment = new MyStudy_fragment(R.layout.fragment_my_study_fragment, (Activity) mContext,homework,prehomework);
                viewList.add(myStudy_fragment);
                MineStudyPagerAdapter adapter = new MineStudyPagerAdapter();
                // Setting a new adapter makes the pager drop its old pages and instantiate the new
                // ones.
                vpTeacherLayout.setAdapter(adapter);
                // Creates one tab per page, each titled by getPageTitle.
                tabLayout.setupWithViewPager(vpTeacherLayout);


                // Keeps iv_zuoye enabled exactly while tab 1 is selected. On a switch from tab 1
                // to tab 0, onTabUnselected(1) first enables it and onTabSelected(0) then disables
                // it, so the final state follows the newly selected tab.
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        if (tab.getPosition() == 1)
                        {
                            iv_zuoye.setEnabled(true);
                        }else
                        {
                            iv_zuoye.setEnabled(false);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getPosition() == 1)
                        {
                            iv_zuoye.setEnabled(true);
                        }else
                        {
                            iv_zuoye.setEnabled(false);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                });

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // hideProgress runs on error, on cancel and in onFinished, which follows every
                // outcome, success included.
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
                hideProgress();
            }

            @Override
            public void onFinished()
            {
                hideProgress();
            }
        });
    }


    private void initData()
    {
        list_course.add("课前作业");
        list_course.add("课后作业");
    }

    private class MineStudyPagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount() {
            // viewList is assigned before this adapter is created, so it is not null here.
            return viewList.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            CouponBaseView pageView = viewList.get(position);
            // A page's data is set up only the first time it is instantiated. When the pager
            // re-creates the page later, that data is reused.
            if (pageView.isDataInited() == false) {
                pageView.initBaseData();
            }

            // The root view itself is returned as the page key, which is why isViewFromObject
            // compares by identity.
            container.addView(pageView.getRootView());
            return pageView.getRootView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // The keys are the root views returned by instantiateItem, so removing the object
            // removes the page. The page object stays in viewList for reuse.
            if (object != null && object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            // position maps straight into tabTitles, which holds one title per page.
            return tabTitles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
    @OnClick({R.id.tv_title_left,R.id.ll_quanbu,R.id.iv_zuoye})
    public void onViewClicked(View view)
    {
        // Each bound id has its own branch; tv_title_left closes the screen.
        switch (view.getId())
        {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_quanbu:
                // Opens the subject picker over list_grade, which is empty until a load has
                // succeeded.
                showPickerSingle_grade(list_grade,mContext);
                break;
            case R.id.iv_zuoye:
                // Reachable only while iv_zuoye is enabled, that is, on the homework tab after
                // myStudy_fragment has been created.
                showPickerSingle_course(list_course,mContext);
                break;

        }
    }

    /**
     科目pickview
     */
    public void showPickerSingle_grade(final List<String> optionItems, Context context)
    {
        OptionsPickerView pvOptions = null;
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context,new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // options1 indexes optionItems, which is list_grade. Its name maps back to a
                // subject id through map_course. list_grade is empty until a load has succeeded.
                if (!optionItems.isEmpty())
                {
                    getMy_study(map_course.get(optionItems.get(options1)));
                }
            }
        });
        pvOptions = builder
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
                .setBackgroundId(0xA0000000)
                .build();

        // The picker shows the list passed in, and options1 in the selection callback is an index
        // into it.
        pvOptions.setPicker(optionItems);
        pvOptions.show();
    }
    /**
     作业类型pickview
     */
    public void showPickerSingle_course(final List<String> optionItems, Context context)
    {
        OptionsPickerView pvOptions = null;
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context,new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // Compares the chosen label with the literals added in initData. A label that
                // matches neither does nothing.
                if (optionItems.get(options1).equals("课前作业"))
                {
                    // myStudy_fragment is the page object from the latest reply, so the switch
                    // applies to the homework page currently in the pager.
                    myStudy_fragment.setZuoye("keqian");
                }else if (optionItems.get(options1).equals("课后作业"))
                {
                    myStudy_fragment.setZuoye("kehou");
                }
            }
        });
        pvOptions = builder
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
                .setBackgroundId(0xA0000000)
                .build();

        pvOptions.setPicker(optionItems);
        pvOptions.show();
    }

}
