/*
 * Common contract for loading a url into an ImageView, with optional error and loading drawables
 * given as resource ids; ImageLoad holds a Picasso and a Glide implementation behind it.
 */
package com.student.jiaoyuxue.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

/**
 * 描述：图片加载接口
 */
public interface ImageIf {
    void loadImageDefault(Context mContext, ImageView img, String url);
    void loadImageDefault(Context mContext, ImageView img, String url,int errorImage);
    void loadImageDefault(Context mContext, ImageView img, String url,int errorImage,int loadingImage);
}
