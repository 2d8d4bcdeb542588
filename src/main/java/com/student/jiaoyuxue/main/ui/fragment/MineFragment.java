/*
 * Runs the personal page: it sizes a spacer to the status bar, fetches the user's profile on each
 * resume, and routes taps on the menu entries to their screens. getUserInfoNet fills the avatar,
 * greeting and ID or credit line from the response, and opens the login screen when the server
 * answers with code 1004. onViewClicked first checks for a stored token and sends users without
 * one to login instead of the tapped screen.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseFragment;
import com.student.jiaoyuxue.common.utils.ScreenUtils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.User_Info_bean;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.PersonalInformation_activity;
import com.student.jiaoyuxue.settings.ui.MineFocusActivity;
import com.student.jiaoyuxue.settings.ui.MineMsgActivity;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.settings.ui.MineRankingActivity;
import com.student.jiaoyuxue.settings.ui.MineReleaseActivity;
import com.student.jiaoyuxue.settings.ui.MineSettingActivity;
import com.student.jiaoyuxue.settings.ui.MineShareSiteActivity;
import com.student.jiaoyuxue.settings.ui.MineStudyActivity;
import com.student.jiaoyuxue.settings.ui.MineWalletActivity;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineFragment extends BaseFragment {
    /**
     * Spacer at the top, resized in initBaseView to the status bar height.
     */
    @BindView(R.id.v_mine_status_view)
    View vStatus;
    @BindView(R.id.img_mine_avatar)
    RoundedImageView mImgMineAvatar;
    @BindView(R.id.ll_mine_title)
    LinearLayout ll_mine_title;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    /**
     * Shows the ID and credit score line, hidden unless both values are present.
     */
    @BindView(R.id.tv_mine_phone_credit_score)
    TextView mTvMinePhoneCreditScore;

    @BindView(R.id.tv_mine_msg)
    TextView mTvMineMsg;

    /**
     * The width fills the parent and the height becomes the status bar height, so the spacer is as
     * tall as the status bar on the current device.
     */
    @Override
    protected void initBaseView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);
        vStatus.setLayoutParams(layoutParams);
    }

    @Override
    protected void initBaseData() {
    }


    /**
     * Reads the user id and token stored under Login_ID and TOKEN and sends them to the user info
     * endpoint.
     */
    private void getUserInfoNet(Context context) {
        RequestParams params = new RequestParams(URL_utils.UserInfo);
        params.addBodyParameter("userid", SpUtils.getString(context,"Login_ID" ));
        params.addBodyParameter("token", SpUtils.getString(context,"TOKEN" ));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();

                Gson gson = new Gson();
                Type ptype = new TypeToken<User_Info_bean>() {}.getType();

                User_Info_bean user_info_bean = gson.fromJson(s, ptype);

                // Code 1000 updates the header from result; a null result leaves the header as it
                // was.
                if (user_info_bean.code.equals("1000")) {
                    if(user_info_bean.result != null){
                        if(user_info_bean.result.head != null && !TextUtils.isEmpty(user_info_bean.result.head)){
                            Glide.with(context)
                                    .load(user_info_bean.result.head)
                                    .into(mImgMineAvatar);

                        }
                        // A missing name still shows a greeting, using - - as the placeholder.
                        if(user_info_bean.result.name != null && !TextUtils.isEmpty(user_info_bean.result.name) ){
                            mTvMineName.setText(user_info_bean.result.name+",您好");
                        }
                        else {
                            mTvMineName.setText("- -,您好");
                        }
                        // The line shows only when both values are non-empty, for example ID : 123
                        // 信用分: 90.
                        if(user_info_bean.result.studentid!= null && !TextUtils.isEmpty(user_info_bean.result.studentid) &&
                                user_info_bean.result.credit!= null && !TextUtils.isEmpty(user_info_bean.result.credit)){
                            mTvMinePhoneCreditScore.setVisibility(View.VISIBLE);
                            mTvMinePhoneCreditScore.setText("ID : "+user_info_bean.result.studentid+"  信用分: "+ user_info_bean.result.credit);
                        }else {
                            mTvMinePhoneCreditScore.setVisibility(View.GONE);
                        }
                    }

                }
                // Code 1004 opens the login screen; codes other than 1000 and 1004 change nothing.
                if (user_info_bean.code.equals("1004")) {
                    Intent intent=new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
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
    public void onResume() {
        // The profile is fetched again on each resume, so the header is refreshed after returning
        // from any screen opened here.
        super.onResume();
        showProgress();
        getUserInfoNet(getActivity());
    }
    /**
     * Several ids share a destination, such as the row and text for release or order, so either
     * one opens the same screen.
     */
    @OnClick({R.id.tv_mine_msg, R.id.rl_mine_release, R.id.rl_mine_order, R.id.rl_mine_wallet,
            R.id.rl_mine_focus, R.id.rl_mine_ranking, R.id.rl_mine_video, R.id.rl_mine_shared,
            R.id.rl_mine_study, R.id.tv_mine_release, R.id.tv_mine_order, R.id.tv_mine_settings,
            R.id.ll_mine_title,R.id.fl_mine_msg})
    public void onViewClicked(View view) {
        // An empty TOKEN sends every tap to the login screen, whatever view was tapped.
        if(TextUtils.isEmpty(SpUtils.getString(mContext, "TOKEN"))){
            Intent intent = new Intent(mContext,LoginActivity.class);
            mContext.startActivity(intent);

        }else {
            switch (view.getId()) {
                // No break here: fl_mine_msg falls through to tv_mine_msg, so both open the
                // message screen.
                case R.id.fl_mine_msg://消息页面

                case R.id.tv_mine_msg:
                    Intent mineMsgAvtivity = new Intent(mContext, MineMsgActivity.class);
                    mContext.startActivity(mineMsgAvtivity);
                    break;
                case R.id.ll_mine_title:
                    Intent infoActivity = new Intent(mContext, PersonalInformation_activity.class);
                    mContext.startActivity(infoActivity);
                    break;
                case R.id.rl_mine_release:
                case R.id.tv_mine_release:
                    Intent mineReleaseActivity = new Intent(mContext, MineReleaseActivity.class);
                    mContext.startActivity(mineReleaseActivity);
                    break;
                case R.id.rl_mine_order:
                case R.id.tv_mine_order:// 订单
                    Intent mineOrderAvtivity = new Intent(mContext, MineOrderActivity.class);
                    mContext.startActivity(mineOrderAvtivity);
                    break;
                case R.id.rl_mine_wallet://钱包
                    Intent mineWalletActivity = new Intent(mContext, MineWalletActivity.class);
                    mContext.startActivity(mineWalletActivity);
                    break;
                case R.id.rl_mine_ranking://排行榜
                    Intent mineRankingActivity = new Intent(mContext, MineRankingActivity.class);
                    mContext.startActivity(mineRankingActivity);
                    break;
                case R.id.rl_mine_focus://关注
                    Intent mineFocusActivity = new Intent(mContext, MineFocusActivity.class);
                    mContext.startActivity(mineFocusActivity);

                    break;
                case R.id.rl_mine_shared://分享
                    Intent mineShareSiteActivity = new Intent(mContext, MineShareSiteActivity.class);
                    mContext.startActivity(mineShareSiteActivity);
                    break;
                case R.id.rl_mine_video://视频
                    Intent videoActivity = new Intent(mContext, VideoActivity.class);
                    mContext.startActivity(videoActivity);
                    break;
                case R.id.rl_mine_study://学习数据
                    Intent mineStudyActivity = new Intent(mContext, MineStudyActivity.class);
                    mContext.startActivity(mineStudyActivity);
                    break;

                // Settings is reached from its text view alone; no row id maps to it.
                case R.id.tv_mine_settings://设置
                    Intent mineSettingActivity = new Intent(mContext, MineSettingActivity.class);
                    mContext.startActivity(mineSettingActivity);

                    break;
            }
        }

    }
}
