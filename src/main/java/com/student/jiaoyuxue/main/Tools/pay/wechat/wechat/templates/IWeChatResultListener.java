/*
 * Listener with one callback per payment outcome: success, failure, cancel, in progress and
 * connection error.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates;

public interface IWeChatResultListener {

    void onWechatPaySuccess();

    void onWechatPayFail();

    void onWechatPayCancel();

    void onWechatPaying();

    void onPayConnectError();
}
