/*
 * Static entry point for image loading that hands each call to one of two ImageIf backends. The
 * loadImgDefault methods go to the Picasso loader, and the loadImgDefaultGlide methods go to the
 * Glide loader. Omitted error or loading drawables are filled with the class defaults, and every
 * call reaches the five-argument interface method.
 */
package com.student.jiaoyuxue.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.student.jiaoyuxue.R;

public class ImageLoad {

    /**
     * 正在加载的图片
     */
    private static final int LOAD_IMG= R.mipmap.common_fingerprint_icon;
    /**
     * Same resource as LOAD_IMG, so by default loading and failure look alike.
     */
    private static final int ERROR_IMG= R.mipmap.common_fingerprint_icon;

    /**
     * Shared by all callers and created once when the class loads.
     */
    static ImageIf imageIf = new LoadImagePicasso();
    static ImageIf imageIfGlide = new LoadImageGlide();

    /**
     * 使用该加载方式可以在网络请求失败时显示默认图片
     */
    public static void loadImgDefault(Context mContext, ImageView img, String url){
        imageIf.loadImageDefault(mContext,img,url,ERROR_IMG,LOAD_IMG);
    }

    public static void loadImgDefault(Context mContext, ImageView img, String url,int errorImage){
        // Only the loading drawable is defaulted here.
        imageIf.loadImageDefault(mContext,img,url,errorImage,LOAD_IMG);
    }

    public static void loadImgDefault(Context mContext, ImageView img, String url,int errorImage,int loadingImage){
        imageIf.loadImageDefault(mContext,img,url,errorImage,loadingImage);
    }



    public static void loadImgDefaultGlide(Context mContext, ImageView img, String url){
        imageIfGlide.loadImageDefault(mContext,img,url,ERROR_IMG,LOAD_IMG);
    }

    public static void loadImgDefaultGlide(Context mContext, ImageView img, String url,int errorImage){
        imageIfGlide.loadImageDefault(mContext,img,url,errorImage,LOAD_IMG);
    }

    public static void loadImgDefaultGlide(Context mContext, ImageView img, String url, int errorImage, int loadingImage){
        imageIfGlide.loadImageDefault(mContext,img,url,errorImage,loadingImage);
    }

}
