/*
 * Shows the student's wallet balance and opens related screens. onCreate binds the views and sizes
 * a spacer to the status bar height. Then, if a network is available, it shows a progress
 * indicator and fetches the wallet with the stored login id and token. The reply is parsed into
 * Purse_bean: code "1000" puts the balance into tv_yue, code "1004" sends the user to login, and
 * any other code changes nothing. Clicks on the title, coupon, scholarship, shared revenue,
 * account and detail views each start an activity.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.ScreenUtils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Purse_bean;
import com.student.jiaoyuxue.coupon.ui.CouponActivity;
import com.student.jiaoyuxue.main.Tools.Tools;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineWalletActivity extends BaseActivity
{
    /**
     * Spacer whose height is set to the status bar height at startup.
     */
    @BindView(R.id.v_mine_status_view)View vStatus;
    @BindView(R.id.tv_yue)TextView tv_yue;
    @BindView(R.id.tv_mingxi)TextView tv_mingxi;
    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wallet);
        mContext = this;
        unBinder = ButterKnife.bind(this);
        initBaseView();
        initData();
    }

    protected void initBaseView()
    {
        // These are LinearLayout params, so they fit only a LinearLayout parent. The width fills
        // the parent, and the height is replaced on the next line.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = ScreenUtils.getStatusBarHeight(mContext);
        vStatus.setLayoutParams(params);
    }

    private void initData()
    {
        if (Tools.isNetworkConnected(mContext)) {
            // The indicator shown here is hidden by whichever callback ends the request.
            showProgress();
            getMineWalletNet();
        }else
        {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    /**
     获取我的钱包
     */
    private void getMineWalletNet()
    {
        RequestParams params = new RequestParams(URL_utils.student_purse);
        params.addBodyParameter("userid", SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext,"TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                Type type = new TypeToken<Purse_bean>() {}.getType();
                // Hidden as soon as a reply arrives. onFinished hides it again, and onError and
                // onCancelled hide it on the other paths.
                hideProgress();
                Purse_bean purse_bean = new Gson().fromJson(result, type);

                if (purse_bean != null)
                {
                    // "1000" is treated as success and "1004" sends the user to login. Any other
                    // code leaves the balance text as it was.
                    if (purse_bean.code.equals("1000"))
                    {
                        if (purse_bean.result != null)
                        {
                            // A missing or empty money field shows "0.0" rather than leaving
                            // earlier text.
                            if (purse_bean.result.money != null && !TextUtils.isEmpty(purse_bean.result.money))
                            {
                                tv_yue.setText(purse_bean.result.money);
                            }else
                            {
                                tv_yue.setText("0.0");
                            }
                        }
                    }else if (purse_bean.code.equals("1004"))
                    {
                        Tools.loginActivity(mContext);
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                hideProgress();
            }


            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                // onFinished follows every outcome, so the indicator is hidden here even if
                // another callback already hid it.
                hideProgress();
            }
        });
    }

    @OnClick({R.id.tv_title_left,R.id.tv_mine_coupon,R.id.tv_mine_scholarship,R.id.tv_shared_revenue,
            R.id.ll_mine_coupon,R.id.ll_mine_scholarship,R.id.ll_shared_revenue,R.id.ll_account_manage,R.id.tv_account_manage, R.id.tv_mingxi})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_title_left:
                finish();
                break;
            // This row and its label lead to different screens: ll_account_manage opens
            // RechargeActivity, while tv_account_manage below opens Account_ManageActivity.
            case R.id.ll_account_manage:
                //充值
                Intent intent_chongzhi = new Intent(mContext,RechargeActivity.class);
                mContext.startActivity(intent_chongzhi);
                break;
            // Each label and its row share one case, so tapping either opens the same screen.
            case R.id.tv_mine_coupon:
            case R.id.ll_mine_coupon:
                //优惠卷列表
                Intent intent = new Intent(mContext,CouponActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_mine_scholarship:
            case R.id.ll_mine_scholarship:
                //奖学金列表
                Intent intent_jxj = new Intent(mContext,Mine_Scholarship.class);
                mContext.startActivity(intent_jxj);
                break;
            case R.id.tv_shared_revenue:
            case R.id.ll_shared_revenue:
                //分享收益
                Intent intent_fxsy = new Intent(mContext,Shared_RevenueActivity.class);
                mContext.startActivity(intent_fxsy);
                break;
            case R.id.tv_account_manage:
                //账号管理
                Intent intent_zhgl = new Intent(mContext,Account_ManageActivity.class);
                mContext.startActivity(intent_zhgl);
                break;
            case R.id.tv_mingxi:
                Intent inte= new Intent(mContext,AccountDetails_Activity.class);
                mContext.startActivity(inte);
                break;

        }
    }
}
