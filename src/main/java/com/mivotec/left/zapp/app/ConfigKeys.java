package com.mivotec.left.zapp.app;

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
public enum ConfigKeys {

    /**
     * API域名
     */
    API_HOST,

    /*获取全局上下文*/
    APPLICATION_CONTEXT,
    /*等待加载*/
    CONFIG_READY,
    /**
     * 等待 loader 结束
     */
    LOADER_DELAYED,

    /**
     * 图标
     */
    ICON,

    /*handler*/
    HANDLER,


    INTERCEPTOR,

    /**
     * 微信APPid
     */
    WE_CHAT_APP_ID,

    /**
     * 微信APP密码
     */
    WE_CHAT_APP_SECRET,

    /**
     * 授权的activity
     */
    ACTIVITY,

    /**
     * WEBVIEW注入
     */
    JAVASCRIPT_INTERFACE

}
