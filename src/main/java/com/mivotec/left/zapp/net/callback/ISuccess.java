/*
 * Receives the raw body of a 2xx reply as a String.
 */
package com.mivotec.left.zapp.net.callback;

/**
 * 请求成功, 返回服务器原文
 */
public interface ISuccess {

    void onSuccess(String response);
}
