/*
 * Shows the user's orders as five swipeable pages under a tab strip, one page per order state, in
 * the same order as the tab titles. onCreate binds the views, reads the launch extras, and then
 * builds the titles, the page views and the pager adapter. The adapter reads both lists by the
 * same index, so titles and views must stay aligned. A payStatus extra of "支付成功" opens the second
 * page; otherwise the pager starts at the first. The title-bar back view closes the screen.
 */
package com.student.jiaoyuxue.settings.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.ViewUtils;
import com.student.jiaoyuxue.coupon.bean.CouponBean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.tl_recommended_teacher_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_recommended_teacher_layout)
    ViewPager vpTeacherLayout;
    private ArrayList<String> tabTitles;
    /**
     * Page views, index-aligned with tabTitles; they are built once and reused by the adapter as
     * pages scroll in and out.
     */
    private List<CouponBaseView<List<CouponBean>>> viewList;

    String weizhi = "";
    /**
     * Starts as an empty string, so the equals checks in initBaseView are not made on null when
     * the extra is absent.
     */
    private String payStatus = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        unBinder = ButterKnife.bind(this);
        // Must run before initBaseView, which reads payStatus to pick the starting page.
        getData();
        initBaseView();

        initData();

    }

    private void getData() {

        weizhi = getIntent().getStringExtra("position");
        // The default is overwritten only when the extra exists, which keeps payStatus non-null.
        if (getIntent().getStringExtra("payStatus") != null) {
            payStatus = getIntent().getStringExtra("payStatus");
        }



    }

    private void initBaseView() {
        tabTitles = new ArrayList<>(5);
        tabTitles.add(mContext.getResources().getString(R.string.str_daifukuan));
        tabTitles.add(mContext.getResources().getString(R.string.str_daishangke));
        tabTitles.add(mContext.getResources().getString(R.string.str_daipingjia));
        tabTitles.add(mContext.getResources().getString(R.string.str_yiwancheng));
        tabTitles.add(mContext.getResources().getString(R.string.str_yiquxiao));

        // 添加tab后，通过post回调来设置指示器的间隔
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(tabLayout, 5, 5);
            }
        });

        // Every page is built with the same layout resource and this activity; its list position
        // must match the title at the same index in tabTitles.
        viewList = new ArrayList<>(5);
        // 待付款
        Not_payment_View notPaymentView = new Not_payment_View(R.layout.fragment_not_payment_fragment,this);
        viewList.add(notPaymentView);
        // 待上课
        Not_lesson_fragment not_lesson_fragment = new Not_lesson_fragment(R.layout.fragment_not_payment_fragment,this);
        viewList.add(not_lesson_fragment);
        // 待评价
        Not_Evaluate_fragment not_evaluate_fragment = new Not_Evaluate_fragment(R.layout.fragment_not_payment_fragment,this);
        viewList.add(not_evaluate_fragment);
        // 已完成
        Completed_Fragment completed_fragment = new Completed_Fragment(R.layout.fragment_not_payment_fragment,this);
        viewList.add(completed_fragment);
        // 已取消
        Have_Cancelled_Fragment have_cancelled_fragment = new Have_Cancelled_Fragment(R.layout.fragment_not_payment_fragment,this);
        viewList.add(have_cancelled_fragment);

        // 设置适配器
        MainOrderPagerAdapter adapter = new MainOrderPagerAdapter();
        vpTeacherLayout.setAdapter(adapter);
        // Example: "支付成功" selects index 1, the second title; an empty value selects 0; any other
        // value makes no call, so the pager stays at item 0.
        if(payStatus.equals("支付成功"))
        {
            vpTeacherLayout.setCurrentItem(1);
        }else if(payStatus.equals("") || payStatus == null){
            vpTeacherLayout.setCurrentItem(0);
        }
        // 关联ViewPager
        tabLayout.setupWithViewPager(vpTeacherLayout);

    }

    @OnClick({R.id.tv_title_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }


    private void initData() {

    }

    /**
     * Hands out the prebuilt views from viewList instead of creating pages; each page's root view
     * is also its key.
     */
    private class MainOrderPagerAdapter extends PagerAdapter {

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
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            CouponBaseView<List<CouponBean>> couponView = viewList.get(position);
            // Data is loaded the first time a page is shown, and skipped later when isDataInited
            // reports it is already loaded.
            if(!couponView.isDataInited()) {
                couponView.initBaseData();
            }
            // The same root view is added and returned as the key, which is why isViewFromObject
            // can compare by identity.
            container.addView(couponView.getRootView());

            return couponView.getRootView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the CouponBaseView stays in viewList and is reused when the
            // page comes back.
            if(object != null && object instanceof View) {
                container.removeView((View)object);
            }
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return tabTitles.get(position);
        }

    }

}
