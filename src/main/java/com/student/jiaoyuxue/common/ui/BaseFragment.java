/*
 * Base fragment whose view is inflated ahead of time by setBaseData and returned from
 * onCreateView. That view is then bound with ButterKnife before the subclass hooks initBaseView
 * and initBaseData run, in that order. Progress and error display are delegated to the host
 * activity, which is expected to implement BaseView.
 */
package com.student.jiaoyuxue.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.student.jiaoyuxue.common.view.BaseView;

public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {
    private Unbinder unBinder;
    protected ViewGroup rootView;
    protected Activity mContext;
    protected LayoutInflater inflater;

    /**
     * Must run before the fragment's view is created, or onCreateView returns null and no view
     * appears; inflating with no parent drops the root element's layout_ attributes.
     */
    public void setBaseData(@LayoutRes int layoutId, Activity mContext) {
        inflater = mContext.getLayoutInflater();
        rootView = (ViewGroup) inflater.inflate(layoutId, null);
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView != null) {
            unBinder = ButterKnife.bind(this, rootView);
        }
        initBaseView();
        initBaseData();
    }

    @Override
    public void showProgress() {
        // A host that is not a BaseView, or a null mContext, makes the call throw; the exception
        // is printed and swallowed here and in hideProgress, but not in showError.
        try {
            ((BaseView) mContext).showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            ((BaseView) mContext).hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ((BaseView) mContext).showError(errorMsg);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    //当fragment的view被销毁时调用
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBinder.unbind();
    }

    protected void initBaseData() {

    }

    protected abstract void initBaseView();

    @Override
    public void initView(T object) {

    }

    @Override
    public void updateData(T object) {

    }
}
