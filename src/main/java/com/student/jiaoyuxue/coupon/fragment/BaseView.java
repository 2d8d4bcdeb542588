/*
 * Abstract view wrapper that inflates a layout into a root view when it is constructed. It then
 * calls the subclass hook initBaseView, followed by initBaseData, so widgets can be found before
 * any data is loaded. Progress and error display are forwarded to the view object passed in.
 * initView and updateData do nothing unless a subclass overrides them.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Unbinder;

public abstract class BaseView<T> implements com.student.jiaoyuxue.common.view.BaseView<T>{

    protected LayoutInflater inflater;
    protected ViewGroup rootView;//根视图
    private Unbinder unBinder;
    protected Activity mContext;
    private com.student.jiaoyuxue.common.view.BaseView baseView;

    public BaseView(@LayoutRes int layoutId, com.student.jiaoyuxue.common.view.BaseView baseView, Activity context){
        this.baseView=baseView;
        this.inflater=context.getLayoutInflater();
        // Inflated with no parent, so the root stays detached until something adds it through
        // getRootView().
        this.rootView=(ViewGroup)inflater.inflate(layoutId,null);
        this.mContext=context;
        initBaseView();
        initBaseData();
    }



    @Override
    public void showProgress() {
        baseView.showProgress();
    }

    @Override
    public void hideProgress() {
        baseView.hideProgress();
    }

    @Override
    public void showError(String message) {
        baseView.showError(message);

    }

    protected abstract void initBaseView();//初始化UI组件
    protected void initBaseData(){};

    public ViewGroup getRootView(){
        return rootView;
    }



    @Override
    public void initView(T dataBean) {

    }

    @Override
    public void updateData(T dataBean) {

    }


}
