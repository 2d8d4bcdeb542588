/*
 * Receives a pay status string from the subject it was added to.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat;

public interface WXObserverListener {
    public void observerUpData(String status);
}
