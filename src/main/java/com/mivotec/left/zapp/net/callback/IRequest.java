/*
 * RestClient calls start before building a call and end after its callback.
 */
package com.mivotec.left.zapp.net.callback;

/**
 * 网络请求开始和结束
 */
public interface IRequest {

    void onRequestStart();

    void onRequestEnd();
}
