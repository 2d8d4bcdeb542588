/*
 * Tags, such as ON_CROP, under which CallbackManager stores global callbacks.
 */
package com.mivotec.left.zapp.util.callback;

/**
 * 全局回调的键
 */
public enum CallbackType {
    ON_CROP
}
