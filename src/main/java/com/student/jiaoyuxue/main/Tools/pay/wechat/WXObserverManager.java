package com.student.jiaoyuxue.main.Tools.pay.wechat;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide observer list. It is separate from the class of the same name in the wechat.wechat
 * package, which BaseWXPayEntryActivity notifies; WXPayEntryTemplate passes each pay result on here.
 */
public class WXObserverManager implements WXSubjectListener {

    private static WXObserverManager wxobserverManager;
    private List<WXObserverListener> list = new ArrayList<WXObserverListener>();

    public static WXObserverManager getInstance()
    {
        // The class lock keeps two threads from creating two instances.
        synchronized (WXObserverManager.class)
        {
            if(wxobserverManager == null)
            {
                wxobserverManager = new WXObserverManager();
            }

        }
        return wxobserverManager;

    }
    /**
     * 添加观察者接口
     * */
    @Override
    public void add(WXObserverListener listener)
    {
        // Duplicates are kept, so a listener added twice is notified twice.
        list.add(listener);
    }


    /**
     * 接受回调数据通知观察者
     * */
    @Override
    public void notifyObserver(String data)
    {
        // Observers must not add or remove during this loop, or the ArrayList iterator throws
        // ConcurrentModificationException.
        for(WXObserverListener listener:list)
        {
            listener.observerUpData(data);
        }
    }

    /**
     * 移除观察者
     * **/
    @Override
    public void remove(WXObserverListener listener)
    {
        if(list.contains(listener))
        {
            list.remove(listener);
        }
    }

}
