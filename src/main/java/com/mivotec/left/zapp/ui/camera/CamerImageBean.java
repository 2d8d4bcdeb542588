/*
 * Process-wide holder for one photo Uri. LeftCamera stores the capture file's Uri here so it can
 * be read after the camera returns.
 */
package com.mivotec.left.zapp.ui.camera;

import android.net.Uri;

/**
 * 拍照图片的存放路径
 */
public final class CamerImageBean {

    private Uri mPath = null;

    private static final CamerImageBean INSTANCE = new CamerImageBean();

    public static CamerImageBean getInstace() {
        return INSTANCE;
    }

    public Uri getPath() {
        return mPath;
    }

    public void setPath(Uri mPath) {
        this.mPath = mPath;
    }
}
