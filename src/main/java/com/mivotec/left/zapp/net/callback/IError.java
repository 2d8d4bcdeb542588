/*
 * RestClient passes the response's HTTP status code and status message here.
 */
package com.mivotec.left.zapp.net.callback;

/**
 * 服务器返回错误码(非2xx)
 */
public interface IError {

    void onError(int code, String msg);
}
