/*
 * Receives pay status strings from WXObserverManager in this package.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat.wechat;

public interface WXObserverListener {
    public void observerUpData(String status);
}
