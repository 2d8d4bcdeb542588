/*
 * Callbacks for a sign-in check; AccountManager.checkAccount calls one of them.
 */
package com.mivotec.left.zapp.app;

public interface IUserChecker {
    /**
     * 登录
     */
    void onSigIn();

    /**
     * 没有登录
     */
    void onNotSigIn();
}
