/*
 * Opens the album picker activity with settings gathered through chained setters. The settings are
 * either how many images may be picked, or a single-image crop mode with its size and
 * CameraListener. start checks read permission and passes every setting as an intent extra.
 */
package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.student.jiaoyuxue.selectimage.activity.ImageSelectPhotoActivity;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;
import com.student.jiaoyuxue.selectimage.listener.SelectImageFinishListener;

/**
 * 相册选择工具类
 */

public class ImageSelectUtils {

    private Activity mActivity;

    private int mSelectImageCount = 1;
    private boolean mIsSingleClip = false;
    private int mCutWidth = 0;
    private int mCutHight = 0;

    public ImageSelectUtils(Activity activity) {
        mActivity = activity;
    }

    public ImageSelectUtils setOnSelectImageFinishListener(SelectImageFinishListener listener) {

        // This is ignored once crop mode is set, and setSingleImageClip clears any earlier
        // listener, so in crop mode this class never registers a finish listener.
        if (mIsSingleClip)
            return this;

        ImageSelectPhotoActivity.setSelectImageFinishListener(listener);

        return this;
    }

    public ImageSelectUtils setSelectImageNum(int ImageCount) {

        mSelectImageCount = ImageCount;
        return this;
    }

    public ImageSelectUtils setSingleImageClip(int width, int hight, CameraListener listener) {
        // Crop mode forces a count of one, but a later setSelectImageNum call overrides it.
        mSelectImageCount = 1;
        mIsSingleClip = true;
        mCutWidth = width;
        mCutHight = hight;
        ImageSelectPhotoActivity.setCameraListener(listener);
        ImageSelectPhotoActivity.setSelectImageFinishListener(null);

        return this;
    }

    public void start() {

        // A true result skips the launch.
        if (new PermissionsUtils(mActivity).getPermissionRead())
            return;

        Intent intent = new Intent(mActivity, ImageSelectPhotoActivity.class);
        intent.putExtra("count", mSelectImageCount);
        intent.putExtra("is_clip", mIsSingleClip);
        intent.putExtra("cut_width", mCutWidth);
        intent.putExtra("cut_hight", mCutHight);
        mActivity.startActivity(intent);
    }

}
