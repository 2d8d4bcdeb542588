/*
 * Callback interface that receives the list of chosen images once the selection ends.
 */
package com.student.jiaoyuxue.selectimage.listener;

import com.student.jiaoyuxue.selectimage.bean.Image;

import java.util.List;

/**
 * Function:回传选中的图片
 */
public interface SelectImageFinishListener {
    void selectImageFinish(List<Image> images);
}
