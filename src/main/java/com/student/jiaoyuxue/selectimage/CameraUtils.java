/*
 * Starts the camera screen from a given activity, set up through chained setters. An optional
 * listener and an optional crop size are recorded first; start then checks permissions and
 * launches CameraActivity with the crop settings as intent extras.
 */
package com.student.jiaoyuxue.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.student.jiaoyuxue.selectimage.activity.CameraActivity;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;

/**
 * 相机工具类
 */

public class CameraUtils {

    private Activity mActivity;
    private CameraListener mCameraListener;

    private boolean mIsCut = false;
    private int mCutWidth = 0;
    private int mCutHight = 0;

    public CameraUtils(Activity activity) {
        this.mActivity = activity;
    }

    public CameraUtils setOnCameraListener(CameraListener listener) {

        this.mCameraListener = listener;
        return this;
    }

    public void start() {

        String[] names = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        // When this check returns true, nothing is launched and the listener is not handed over.
        if (new PermissionsUtils(mActivity).getPermissionLisr(names))
            return;

        // The listener goes through a static setter on CameraActivity rather than the intent. With
        // no listener set, the setter is not called at all.
        if (mCameraListener != null)
            CameraActivity.setOnCameraListener(mCameraListener);

        Intent intent = new Intent(mActivity, CameraActivity.class);

        // Crop extras are sent only after setCut has been called; otherwise the width and height
        // stay 0 and are left out of the intent.
        if (mIsCut) {
            intent.putExtra("isCut", mIsCut);
            intent.putExtra("cut_width", mCutWidth);
            intent.putExtra("cut_hight", mCutHight);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 是否剪切
     * @param width
     * @param hight
     * @return  CameraUtils
     */
    public CameraUtils setCut(int width, int hight){

        this.mCutWidth = width;
        this.mCutHight = hight;
        mIsCut = true;
        return this;
    }

}
