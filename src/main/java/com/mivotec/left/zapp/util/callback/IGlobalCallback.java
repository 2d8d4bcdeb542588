/*
 * A callback stored in CallbackManager and invoked with one typed argument.
 */
package com.mivotec.left.zapp.util.callback;

/**
 * 全局回调
 */
public interface IGlobalCallback<T> {

    void executeCallback(T args);
}
