/*
 * Shows the signed-in user's vouchers as tabs in a ViewPager, and lets the user submit a voucher
 * code. If the intent carries a "youquanquan" extra, it fetches only the vouchers usable for that
 * amount and shows one tab. Otherwise it chains three list requests (types "1", "2", "3"), one
 * after another, and builds three tabs when the last one succeeds. Every request sends the stored
 * login id and token. Code "1000" means success and "1004" sends the user to login. The adapter
 * reads viewList and titleList, so both must be filled before a new adapter is set.
 */
package com.student.jiaoyuxue.coupon.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.CouponBean;
import com.student.jiaoyuxue.coupon.bean.VouchersList_bean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.coupon.fragment.CouponFutureView;
import com.student.jiaoyuxue.coupon.fragment.ExpiredView;
import com.student.jiaoyuxue.coupon.fragment.HasFutureView;
import com.student.jiaoyuxue.main.Tools.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.tl_coupon_layout)
    TabLayout tlCouponLayout;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    /**
     * Replaced by a new instance each time initBaseView or initBaseView2 runs.
     */
    private MainViewPagerAdapter pagerAdapter;

    private List<String> titleList;//选项卡标题集合
    /**
     * Filled either by the type "1" list request or by the amount-based request, replacing the
     * empty default from initData.
     */
    private List<VouchersList_bean.result> futureUseList;//可使用优惠券
    private List<VouchersList_bean.result> hasUseList;//已使用优惠券
    private List<VouchersList_bean.result> expiredList;//过期优惠券

    /**
     * Index i here pairs with titleList index i, which is the ViewPager position i.
     */
    private List<CouponBaseView<List<CouponBean>>> viewList;//三种不同类型选项卡


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must follow setContentView so the bound ids exist. It fills the @BindView fields and
        // wires onViewClicked.
        unBinder= ButterKnife.bind(this);
        mContext = this;
        // Only presence matters: any non-null value, even an empty string, takes the amount path
        // and is sent as the money parameter.
        String str_youquanquan = getIntent().getStringExtra("youquanquan");
        // Gives the lists empty defaults. Each successful response replaces its list.
        initData();
        if (Tools.isNetworkConnected(mContext)) {
            // Every callback path hides this again. onFinished repeats the hide after success,
            // error or cancel.
            showProgress();
            if (str_youquanquan!=null){
                //可用优惠券
                getMoneyVouchers(str_youquanquan);
            }else{
                //优惠券列表，使用
                getVouchersListNet("1");
            }
        } else {
            // With no network no request runs and no adapter is set, so the pager stays empty.
            showTextToast(getResources().getString(R.string.noNet));
        }

    }

    private Context mContext;

    /**
     * 可用优惠券
     *
     * @param money
     */
    private void getMoneyVouchers(String money) {
        // Fetches vouchers usable for the given amount. On success it shows them as a single tab
        // through initBaseView2.
        RequestParams params = new RequestParams(URL_utils.availvouchers);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("money", money);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<VouchersList_bean>() {
                }.getType();
                hideProgress();
                VouchersList_bean bean = new Gson().fromJson(result, listType);
                if (bean != null) {
                    // "1000" stores the list and builds one tab, "1004" opens login, and any other
                    // code shows the server message.
                    if (bean.code.equals("1000")) {
                        futureUseList = bean.result;
                        initBaseView2();
                    } else if (bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures show no message. The lists keep their previous contents and no tabs are
                // built.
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
     * 兑换优惠券
     */
    private void getChangeCodeNet(String couponCode) {
        // Submits a voucher code to the list endpoint. The reply is only shown as a toast, and the
        // lists and tabs are not refreshed.
        RequestParams params = new RequestParams(URL_utils.voucherslist);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("code", couponCode);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<VouchersList_bean>() {
                }.getType();
                hideProgress();
                VouchersList_bean bean = new Gson().fromJson(result, listType);
                if (bean != null) {
                    // Success and ordinary failure both toast bean.msg. Only "1004" differs, by
                    // opening login.
                    if (bean.code.equals("1000")) {
                        showTextToast(bean.msg);
                    } else if (bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(bean.msg);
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
     * 分类获取优惠券列表
     *
     * @param select 1，可使用优惠券    2，已使用优惠券   3，已过期优惠券
     */
    private void getVouchersListNet(final String select) {
        // select is final so the callback can see which step of the chain answered.
        final RequestParams params = new RequestParams(URL_utils.voucherslist);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("type", select);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<VouchersList_bean>() {
                }.getType();
                hideProgress();
                VouchersList_bean bean = new Gson().fromJson(result, listType);
                if (bean != null) {
                    if (bean.code.equals("1000")) {
                        // Chain trace: onCreate asks for "1"; success stores futureUseList and
                        // asks for "2"; success stores hasUseList and asks for "3"; success stores
                        // expiredList and calls initBaseView. A network error or any code other
                        // than "1000" at any step stops the chain, so no tabs appear.
                        if (select.equals("1")){
                            futureUseList = bean.result;
                            getVouchersListNet("2");
                        }else if (select.equals("2")){
                            hasUseList = bean.result;
                            getVouchersListNet("3");
                        }else if (select.equals("3")){
                            expiredList = bean.result;
                            // Tabs are built only here, after all three lists arrived, so each
                            // title count is final.
                            initBaseView();
                        }

                    } else if (bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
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
     * 初始化数据
     */
    private void initData() {
        // Non-null lists let the tab builders read sizes safely before any data replaces them.
        futureUseList = new ArrayList<>();
        hasUseList = new ArrayList<>();
        expiredList = new ArrayList<>();
    }


    private void initBaseView() {
        // Only the initial capacity of the two lists. The tabs actually added decide getCount.
        int count = 3;
        titleList = new ArrayList<>(count);
        // Each title resource is a format string filled with its list size. For example, five
        // usable vouchers puts 5 into the first tab's title.
        titleList.add(String.format(getResources().getString(R.string.str_coupon_future_use), futureUseList.size()));
        titleList.add(String.format(getResources().getString(R.string.str_coupon_has_use), hasUseList.size()));
        titleList.add(String.format(getResources().getString(R.string.str_coupon_expired_use), expiredList.size()));
        viewList = new ArrayList<>(count);
        // All three tab views share one layout. The subclass decides how its data is shown.
        CouponFutureView<List<CouponBean>> futureUseView = new CouponFutureView<>(R.layout.layout_coupon_single_view
                , this);
        futureUseView.setUseData(futureUseList);
        viewList.add(futureUseView);

        HasFutureView<List<CouponBean>> hasUseView = new HasFutureView<>(R.layout.layout_coupon_single_view,
                this);
        hasUseView.setUseData(hasUseList);
        viewList.add(hasUseView);

        ExpiredView<List<CouponBean>> expiredUseView = new ExpiredView<>(R.layout.layout_coupon_single_view, this);
        expiredUseView.setUseData(expiredList);
        viewList.add(expiredUseView);

        // The new adapter reads viewList and titleList lazily, so both are complete before
        // setAdapter. setupWithViewPager then creates one tab per page from getPageTitle.
        pagerAdapter = new MainViewPagerAdapter();
        vpCoupon.setAdapter(pagerAdapter);
        tlCouponLayout.setupWithViewPager(vpCoupon);
    }


    private void initBaseView2() {
        // Single-tab mode for the amount request: one title and one view, so getCount returns 1.
        int count = 1;
        titleList = new ArrayList<>(count);
        titleList.add(String.format(getResources().getString(R.string.str_coupon_future_use), futureUseList.size()));

        viewList = new ArrayList<>(3);
        CouponFutureView<List<CouponBean>> futureUseView = new CouponFutureView<>(R.layout.layout_coupon_single_view
                , this);
        futureUseView.setUseData(futureUseList);
        viewList.add(futureUseView);
        pagerAdapter = new MainViewPagerAdapter();
        vpCoupon.setAdapter(pagerAdapter);
        tlCouponLayout.setupWithViewPager(vpCoupon);
    }


    @OnClick({
            R.id.tv_title_left,
            R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The typed text becomes the code sent by getChangeCodeNet.
                final EditText inputServer = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请输入价格").setView(inputServer).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Blank input toasts a prompt and sends nothing. Without network a
                        // no-network toast is shown instead.
                        if (!TextUtils.isEmpty(inputServer.getText().toString())) {
                            if (Tools.isNetworkConnected(mContext)) {
                                getChangeCodeNet(inputServer.getText().toString());
                            } else {
                                showTextToast(getResources().getString(R.string.noNet));
                            }
                        } else {
                            showTextToast("请输入兑换码");
                        }
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Builds a full-screen popup for entering a code and dims the activity window to 0.6 alpha
     * while it is shown. The dismiss listener restores full opacity.
     */
    private void showPopWindow(View v) {
        popWindow_change = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .popuwindow_change, null);
        popupWindow_change = new PopupWindow(popWindow_change, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        EditText edt_duihuan = (EditText) popWindow_change.findViewById(R.id.edt_duihuan);
        TextView tv_dismiss = (TextView) popWindow_change.findViewById(R.id.iv_dismiss);
        TextView tv_cmt = (TextView) popWindow_change.findViewById(R.id.tv_cmt);
        final String duihuanma = edt_duihuan.getText().toString().trim();
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_change != null && popupWindow_change.isShowing()) {
                    popupWindow_change.dismiss();
                }
            }
        });

        tv_cmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_change != null && popupWindow_change.isShowing()) {
                    popupWindow_change.dismiss();
                }
                if (TextUtils.isEmpty(duihuanma)) {
                    if (Tools.isNetworkConnected(mContext)) {
                        getChangeCodeNet(duihuanma);
                    } else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                } else {
                    showTextToast("请输入兑换码");
                }
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Dimming happens before showing. The dismiss listener undoes it however the popup closes.
        BackgroudAlpha((float) 0.6);
        popupWindow_change.setOnDismissListener(new popupwindowdismisslistener());
        popupWindow_change.showAtLocation(v, Gravity.CENTER, location[0], location[1]);
    }


    /**
     * Changes the alpha of the whole activity window: 0.6 dims it, 1 restores it.
     */
    private void BackgroudAlpha(float bgAlpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * Inner (non-static) so it can call the activity's BackgroudAlpha.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }


    /**
     * Serves the CouponBaseView roots as pages. Positions map directly onto viewList and
     * titleList.
     */
    private class MainViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // The data is initialised only on first creation. When a page is recreated after
            // destroyItem, the same initialised root view is added again.
            CouponBaseView<List<CouponBean>> currentBaseView = viewList.get(position);

            if (!currentBaseView.isDataInited()) {
                currentBaseView.initBaseData();
            }
            // The same root view is both added and returned as the page key, so isViewFromObject
            // can compare by identity.
            container.addView(currentBaseView.getRootView());
            return currentBaseView.getRootView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view leaves the container. The CouponBaseView stays in viewList for reuse.
            if (null != object && object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            // titleList needs at least as many entries as viewList, or the tab setup throws
            // IndexOutOfBoundsException.
            return titleList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private final int COUNT = 10;
    View popWindow_change = null;
    private PopupWindow popupWindow_change;
}
