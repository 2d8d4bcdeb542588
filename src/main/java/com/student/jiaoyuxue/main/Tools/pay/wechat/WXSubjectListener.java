/*
 * Subject side of the observer pair: it registers, unregisters and broadcasts status strings.
 */
package com.student.jiaoyuxue.main.Tools.pay.wechat;

public interface WXSubjectListener {
    public void add(WXObserverListener listener);
    public void remove(WXObserverListener listener);
    public void notifyObserver(String status);
}
