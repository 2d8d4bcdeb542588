/*
 * Callbacks a presenter uses to set up a view, push data, toggle progress and report errors.
 */
package com.student.jiaoyuxue.common.view;

public interface BaseView<T>
{
    void initView(T presenter);

    void updateData(T data);

    void showProgress();

    void hideProgress();

    void showError(String outMsg);
}
