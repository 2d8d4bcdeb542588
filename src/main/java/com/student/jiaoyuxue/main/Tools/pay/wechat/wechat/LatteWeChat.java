/*
 * Lazily creates one IWXAPI for the app, registers it with the configured app ID and hands it out
 * through getInstance.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat;

import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信API单例, APP_ID 取自 Left 的配置
 */
public class LatteWeChat {

    public static final String APP_ID = Left.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
    private final IWXAPI WXAPI;

    private static final class Holder {
        /**
         * Holder is initialised on the first getInstance call, which builds the instance once
         * without explicit locking.
         */
        private static final LatteWeChat INSTANCE = new LatteWeChat();
    }

    public static LatteWeChat getInstance() {
        return Holder.INSTANCE;
    }

    private LatteWeChat() {
        // The final true asks the SDK to check the app signature.
        WXAPI = WXAPIFactory.createWXAPI(Left.getApplicationContext(), APP_ID, true);
        WXAPI.registerApp(APP_ID);
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }
}
