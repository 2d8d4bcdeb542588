/*
 * Names the loader styles RestClient passes to LeftLoader when a loader is wanted.
 */
package com.mivotec.left.zapp.ui;

/**
 * 加载动画样式
 */
public enum LoaderStyle {
    SquareSpinIndicator
}
