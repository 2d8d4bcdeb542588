/*
 * Serves as the base for WeChat callback activities. On create and on each new intent it passes
 * the current intent to the shared IWXAPI, which calls back onReq or onResp on this activity.
 * Subclasses implement onResp.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调的Activity基类: 把微信传来的Intent交给IWXAPI处理, 结果到onResp
 */
public abstract class BaseWXActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LatteWeChat.getInstance().getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or getIntent below would still return the intent from
        // onCreate.
        setIntent(intent);
        LatteWeChat.getInstance().getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
