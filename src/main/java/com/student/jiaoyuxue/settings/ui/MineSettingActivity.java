/*
 * Settings screen that shows the app's version name and current cache size. Its rows clear the
 * cache after a confirm dialog, check for an update, open the account, help and about screens, or
 * log out. onCreate sets the layout, binds the views, fills the version label, then runs Chech to
 * put the cache size into its label. Chech runs again after each confirmed clear, so the label
 * follows the cache. Every tap reaches onViewClicked, which switches on the view id; some bound
 * ids have empty cases.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.DataCleanManager;
import com.mivotec.left.zapp.util.VersionUpdate;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.view.TitleView;
import com.vector.update_app.utils.AppUpdateUtils;

/**
 *   设置界面
 */
public class MineSettingActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate before initBaseView, which passes it to getVersionName;
     * null until then.
     */
    private Context mContext;
    @BindView(R.id.rl_mine_clear_cache)
    RelativeLayout rlMineClearCache;
    @BindView(R.id.rl_mine_message)
    RelativeLayout rlMineMessage;
    @BindView(R.id.rl_mine_versions)
    RelativeLayout rlMineVersions;
    @BindView(R.id.tv_base_title)
    TitleView tvBaseTitle;
    @BindView(R.id.tv_mine_about_us)
    TextView tvMineAboutUs;
    @BindView(R.id.tv_mine_account)
    TextView tvMineAccount;
    @BindView(R.id.tv_mine_cache_size)
    TextView tvMineCacheSize;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.tv_mine_logout)
    TextView tvMineLogout;
    @BindView(R.id.tv_mine_current_version)
    TextView tv_mine_current_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated. The returned handle is kept in unBinder.
        unBinder=ButterKnife.bind(this);
        mContext=this;
        initBaseView();
        initData();
    }


    private void initBaseView() {
        // The label is a fixed prefix followed by the version name that AppUpdateUtils reads for
        // this context.
        String current="当前版本"+AppUpdateUtils.getVersionName(mContext);
        tv_mine_current_version.setText(current);
    }

    private void initData() {
        Chech();
    }

    /**
     * Every listed id routes here. tv_base_title, rl_mine_message, tv_mine_cache_size and
     * tv_mine_current_version are bound, but their cases do nothing.
     */
    @OnClick({R.id.tv_title_left,R.id.tv_base_title, R.id.rl_mine_message, R.id.tv_mine_account, R.id.tv_mine_cache_size, R.id.rl_mine_clear_cache,
            R.id.tv_mine_current_version,R.id.rl_mine_versions,R.id.tv_mine_help, R.id.tv_mine_about_us, R.id.tv_mine_logout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_base_title:
                break;
            case R.id.rl_mine_message:
                break;
            case R.id.tv_mine_account:
                intent=new Intent();
                intent.setClass(mContext,Account_Bind_Avtivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_cache_size:
                break;
            case R.id.rl_mine_clear_cache:
                // Final so both listeners below can dismiss this same dialog instance.
                final MyLeftHintDiaLog myLeftHintDiaLog=new MyLeftHintDiaLog(MineSettingActivity.this);
                myLeftHintDiaLog.setMessage("确定清除缓存");
                myLeftHintDiaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The cache is cleared first, then the dialog is dismissed, and then Chech
                        // re-reads the size so the label shows what remains after clearing.
                        DataCleanManager.clearAllCache(MineSettingActivity.this);
                        myLeftHintDiaLog.dismiss();
                        Chech();
                    }
                });
                myLeftHintDiaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myLeftHintDiaLog.dismiss();
                    }
                });
                myLeftHintDiaLog.show();
                break;
            case R.id.tv_mine_current_version:
                break;
            case R.id.rl_mine_versions:
                // Hands the update check to VersionUpdate, passing the update URL held in
                // URL_utils.
                new VersionUpdate().inintVersionUpdate(MineSettingActivity.this, URL_utils.mUpdateUrl);
                break;
            case R.id.tv_mine_help:
                intent=new Intent(mContext,MineSettingHelpActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_mine_about_us:
                intent=new Intent();
                intent.setClass(mContext,AboutUs_Activity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_mine_logout:
                // Stored preferences are cleared before the login screen starts, and the extra
                // goes along with that launch.
                SpUtils.clearData(mContext);
                intent=new Intent();
                intent.putExtra("tuichu","tuichu");
                intent.setClass(mContext,LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the total cache size as text and shows it in tvMineCacheSize. If getTotalCacheSize
     * throws, the trace is printed and the label is given null, which a TextView shows as empty
     * text.
     */
    private void Chech() {
        String totalCacheSize = null;
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMineCacheSize.setText(totalCacheSize);
    }
}
