/*
 * Acts as an invisible WeChat login and share callback: the base class handles the intent in
 * onCreate, and this activity closes itself on its first resume.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates;

import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.BaseWXActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录/分享回调的模板, 不显示界面
 */
public class WXEntryTemplate extends BaseWXActivity {

    @Override
    protected void onResume() {
        super.onResume();
        finish();
        // Zero animations keep the brief open and close from showing.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }
}
