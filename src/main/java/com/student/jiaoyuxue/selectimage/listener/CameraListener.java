/*
 * Callback interface through which a photo just taken is handed back as an Image.
 */
package com.student.jiaoyuxue.selectimage.listener;

import com.student.jiaoyuxue.selectimage.bean.Image;

/**
 * Function: 相机拍照监听
 */
public interface CameraListener {
    void cameraListener(Image image);//回传拍摄的图片
}
