/*
 * Keeps one process-wide list of ObserverListener objects. notifyObserver passes its string to
 * each of them in registration order, on the calling thread.
 */
package com.student.jiaoyuxue.main.ui.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 被观察者单例, 把"年级,科目"筛选通知给各个老师列表
 */
public class ObserverManager implements SubjectListener {

    private static ObserverManager observerManager;
    private List<ObserverListener> list = new ArrayList<ObserverListener>();

    /**
     * The whole check runs under the class lock, so concurrent first calls still create a single
     * instance.
     */
    public static ObserverManager getInstance() {
        synchronized (ObserverManager.class) {
            if (observerManager == null) {
                observerManager = new ObserverManager();
            }
        }
        return observerManager;
    }

    @Override
    public void add(ObserverListener observer) {
        // There is no duplicate check: a listener added twice is notified twice, and one remove
        // takes out only one copy.
        list.add(observer);
    }

    @Override
    public void remove(ObserverListener observer) {
        if (list.contains(observer)) {
            list.remove(observer);
        }
    }

    @Override
    public void notifyObserver(String string) {
        for (ObserverListener listener : list) {
            listener.observerUpData(string);
        }
    }
}
