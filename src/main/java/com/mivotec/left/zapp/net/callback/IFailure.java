/*
 * RestClient signals this when a call fails without any HTTP response.
 */
package com.mivotec.left.zapp.net.callback;

/**
 * 请求失败(网络不通等)
 */
public interface IFailure {

    void onFailure();
}
