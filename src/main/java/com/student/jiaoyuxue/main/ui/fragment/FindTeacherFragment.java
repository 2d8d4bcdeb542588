/*
 * Hosts the find-teacher screen, built from a two-tab TabLayout plus search and publish-demand
 * buttons. The two tabs swap a recommended-teacher child fragment and a nearby-teacher child
 * fragment inside one container. initBaseView sizes the status-bar spacer. initBaseData builds the
 * tab titles, and then setUpTabIcons fills in the custom tab views, shows the recommended fragment
 * and starts listening for tab changes. Each child fragment is created on its first selection and
 * afterwards only shown or hidden, with curShowFragment and lastShowFragment tracking which one to
 * hide. Publishing a demand checks the network, the login token, the stored ID card and the user's
 * address list, in that order, before opening the release screen.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseFragment;
import com.student.jiaoyuxue.common.utils.ScreenUtils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.ChangeInfo_activity;
import com.student.jiaoyuxue.main.ui.activity.FindTeacher_avtivity;
import com.student.jiaoyuxue.main.ui.activity.MyAddress_avtivity;
import com.student.jiaoyuxue.main.ui.activity.Release_Requirements_activity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FindTeacherFragment extends BaseFragment {

    @BindView(R.id.fl_find_teacher_main)
    FrameLayout flLayout;

    
    //顶部tab自定义布局
    @BindView(R.id.tl_find_teacher_layout)
    TabLayout tabLayout;
    //每个tab项中标题栏资源
    private List<String> tabTitles;
    //每个tab项对应的资源id数组
    private int[] tabIcons = {
            R.drawable.iv_recommended_teacher_selector,
            R.drawable.iv_nearby_teacher_selector
    };
    //为每个item准备展示不同效果的fragment
    private RecommendedTeacherFragment recommendedFragment;
    /**
     * Each child stays null until its tab is first selected, after which the same instance is
     * reused. onTabSelected checks for null to decide between adding and showing.
     */
    private NearbyTeacherFragment nearbyFragment;
    //缓存当前显示与上一个显示的fragment，用于hide不展示的fragment并用于判断fragment是否已经添加或者已经展示
    private BaseFragment curShowFragment;
    /**
     * The fragment that was visible before the current selection. It is hidden when a different
     * tab is chosen, and it is set to the current fragment after each commit.
     */
    private BaseFragment lastShowFragment;
    @BindView(R.id.v_find_teacher_status_view)
    View vStatus;
    @BindView(R.id.tv_find_teacher_place)
    TextView mTvFindTeacherPlace;
    @BindView(R.id.tv_find_teacher_search)
    TextView mTvFindTeacherSearch;
    @BindView(R.id.tv_publish_demand)
    TextView mTvPublishDemand;

    @Override
    protected void initBaseView() {
        LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置状态栏高度
        vLayoutParams.height = ScreenUtils.getStatusBarHeight(mContext);
        // The spacer view takes the status bar's height, so the content below starts under the
        // bar.
        vStatus.setLayoutParams(vLayoutParams);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Titles must exist before setUpTabIcons, because getTabView reads them by index: 0 is
        // recommended and 1 is nearby, matching tabIcons.
        tabTitles = new ArrayList<>(2);
        tabTitles.add(mContext.getResources().getString(R.string.str_recommended_teacher));
        tabTitles.add(mContext.getResources().getString(R.string.str_nearby_teacher));
        setUpTabIcons();
    }

    private void setUpTabIcons() {
        // Relies on the layout already defining two tabs. Each tab gets its index as a tag, which
        // onTabSelected switches on.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setTag(i);
            tabAt.setCustomView(getTabView(i));
        }
        // The first fragment is added before the listener is registered, so it never passes
        // through onTabSelected.
        showFirstFragment();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the hosting activity's fragment manager, which requires mContext to be an
                // AppCompatActivity.
                FragmentTransaction ft = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                switch ((int) tab.getTag()) {
                    case 0:
                        if (recommendedFragment == null) {
                            recommendedFragment = new RecommendedTeacherFragment();
                            recommendedFragment.setBaseData(R.layout.fragment_teacher_child, mContext);
                            ft.add(R.id.fl_find_teacher_main, recommendedFragment);
                        } else {
                            ft.show(recommendedFragment);
                        }
                        curShowFragment = recommendedFragment;
                        break;
                    case 1:
                        if (nearbyFragment == null) {
                            nearbyFragment = new NearbyTeacherFragment();
                            nearbyFragment.setBaseData(R.layout.fragment_teacher_child, mContext);
                            ft.add(R.id.fl_find_teacher_main, nearbyFragment);
                        } else {
                            ft.show(nearbyFragment);
                        }
                        curShowFragment = nearbyFragment;
                        break;
                }
                // Hides only when the previous fragment differs. For example, moving from tab 0 to
                // tab 1 adds or shows the nearby fragment and hides the recommended one in a
                // single transaction.
                if (lastShowFragment != null) {
                    if (lastShowFragment != curShowFragment) {
                        ft.hide(lastShowFragment);
                    }
                }
                ft.commit();
                lastShowFragment = curShowFragment;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    /**
     * 展示第一个Fragment
     */
    private void showFirstFragment() {
        FragmentTransaction ft = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
        recommendedFragment = new RecommendedTeacherFragment();
        recommendedFragment.setBaseData(R.layout.fragment_teacher_child, mContext);
        ft.add(R.id.fl_find_teacher_main, recommendedFragment);
        // Both trackers start at the recommended fragment, so the first switch to tab 1 hides it.
        lastShowFragment = curShowFragment = recommendedFragment;
        ft.commit();
    }

    //获得Tab的view布局
    public View getTabView(int position) {
        // Inflated without a parent. The title and icon come from the same position in tabTitles
        // and tabIcons.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_find_teacher_item_tab, null);
        TextView tabName = (TextView) view.findViewById(R.id.tv_tab_title);
        tabName.setText(tabTitles.get(position));
        ImageView tabImg = (ImageView) view.findViewById(R.id.iv_tab_img_title);
        tabImg.setImageResource(tabIcons[position]);
        return view;
    }


    @OnClick({R.id.tv_find_teacher_place,R.id.tv_find_teacher_search,R.id.tv_publish_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_teacher_search:
                Intent intent = new Intent();
                intent.setClass(mContext,FindTeacher_avtivity.class);
                startActivity(intent);
                break;
            case R.id.tv_publish_demand:
                // Checks run in order: network, then a stored TOKEN (otherwise the login screen),
                // then a stored Login_IDCARD (otherwise the info screen asking for the card
                // number), and only then the address request. Each branch that makes no request
                // hides the progress it showed.
                if (Tools.isNetworkConnected(getActivity())){
                    showProgress();
                    if (!TextUtils.isEmpty(SpUtils.getString(getActivity(),"TOKEN"))){

                            if (TextUtils.isEmpty(SpUtils.getString(getActivity(),"Login_IDCARD"))){
                                hideProgress();
                                Intent idCardIntent = new Intent();
                                // Both values are passed as extras to ChangeInfo_activity.
                                idCardIntent.putExtra("type","cardnum");
                                idCardIntent.putExtra("frist","frist");
                                idCardIntent.setClass(getContext(), ChangeInfo_activity.class);
                                startActivity(idCardIntent);

                            }else {
                                getAdressNet();

                            }


                    }else {
                        hideProgress();
                        Tools.loginActivity(getActivity());
                    }
                }else {
                    hideProgress();
                    ToastUtils.showShortToast(getActivity(),getResources().getString(R.string.noNet));
                }
                break;
        }
    }


    /**
     * Fetches the user's saved addresses with a GET carrying Login_ID and TOKEN. Opening the
     * release screen needs at least one address.
     */
    private void getAdressNet() {
        RequestParams params = new RequestParams(URL_utils.Addr_List);
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                Gson gson = new Gson();
                MyAdress_bean adress_bean = gson.fromJson(result, type);
                if (adress_bean != null) {
                    // Code "1000" with one or more addresses opens the release screen, and with
                    // none it shows a prompt and opens the address screen. Code "1004" sends the
                    // user to login, and any other code shows the server's msg.
                    if (adress_bean.code.equals("1000")) {
                        if (adress_bean.result.size() > 0){
                            Intent intent = new Intent();
                            intent.setClass(mContext,Release_Requirements_activity.class);
                            startActivity(intent);
                        }else {
                            ToastUtils.showShortToast(getActivity(), "请先设置地址才能发布课程需求课程");
                            Intent intent = new Intent();
                            intent.setClass(mContext,MyAddress_avtivity.class);
                            startActivity(intent);
                        }
                    }else if (adress_bean.code.equals("1004")){
                        Tools.loginActivity(getActivity());
                    }else {
                        ToastUtils.showShortToast(getActivity(), adress_bean.msg);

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
                // Runs after success, error or cancel, so the progress is hidden whichever path
                // ran.
                hideProgress();
            }
        });
    }
}
