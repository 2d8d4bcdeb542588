/*
 * Subject side: it registers and removes observers and pushes a string to them.
 */
package com.student.jiaoyuxue.main.ui.Observer;

/**
 * 功能描述: 被观察者接口
 */
public interface SubjectListener {
    void add(ObserverListener observer);

    void remove(ObserverListener observer);

    void notifyObserver(String string);
}
