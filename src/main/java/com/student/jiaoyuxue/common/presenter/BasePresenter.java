/*
 * Base presenter with empty start and onDestroy hooks, plus a helper returning the view as an
 * RxLifecycle LifecycleProvider when it implements one, otherwise null.
 */
package com.student.jiaoyuxue.common.presenter;

import com.student.jiaoyuxue.common.view.BaseView;
import com.trello.rxlifecycle.LifecycleProvider;

public class BasePresenter {
     public BasePresenter() {
     }

     public void start() {
     }

    public void onDestroy() {
    }

    public LifecycleProvider getLifecycleProvider(BaseView mView) {
        if (mView != null && mView instanceof LifecycleProvider) {
            return (LifecycleProvider) mView;
        }
        return null;
    }
}
