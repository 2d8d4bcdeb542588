/*
 * Abstract base for the coupon list views. The constructor inflates the layout without a parent
 * and calls initBaseView. initBaseData is left for the caller to invoke; here it only marks the
 * data as initialized, which isDataInited reports. Progress and error calls are cast to the
 * hosting Activity, which must implement the common BaseView interface or a ClassCastException is
 * thrown.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class CouponBaseView<T> implements com.student.jiaoyuxue.common.view.BaseView<T> {

    protected LayoutInflater inflater;
    protected ViewGroup rootView;//根视图
    protected Activity mContext;
    /**
     * Set only by this class's initBaseData, so an overriding subclass must call super for
     * isDataInited to turn true.
     */
    private boolean dataInited=false;//是否初始化了相关数据

    public CouponBaseView(@LayoutRes int layoutId, Activity context){
        this.inflater=context.getLayoutInflater();
        this.rootView=(ViewGroup)inflater.inflate(layoutId,null);
        this.mContext=context;
        initBaseView();
    }

    protected abstract void initBaseView();//初始化UI组件
    public void initBaseData(){
        dataInited=true;
    }//初始化数据

    @Override
    public void initView(T dateBean) {

    }

    @Override
    public void updateData(T dateBean) {

    }

    @Override
    public void showProgress() {
        ((com.student.jiaoyuxue.common.view.BaseView)mContext).showProgress();

    }

    @Override
    public void hideProgress() {
        ((com.student.jiaoyuxue.common.view.BaseView)mContext).hideProgress();
    }

    @Override
    public void showError(String message) {
        ((com.student.jiaoyuxue.common.view.BaseView)mContext).showError(message);
    }

    public ViewGroup getRootView(){
        return rootView;
    }

    public boolean isDataInited() {
        return dataInited;
    }
}
