/*
 * Callback that receives the user information string after a successful sign-in.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.callbacks;

public interface IWeChatSignInCallback {

    void onSignInSuccess(String userInfo);
}
