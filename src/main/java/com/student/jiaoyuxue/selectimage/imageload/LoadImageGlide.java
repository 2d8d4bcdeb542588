/*
 * Loads images with Glide after a url check: a null or empty url puts the error drawable in place
 * at once, and a url of 8 or more characters that is not http or https is cleared before loading.
 * The static loadImgDefault overloads fill in default drawables and meet in loadImage. The ImageIf
 * methods forward to them, so instance and static calls behave the same.
 */
package com.student.jiaoyuxue.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.student.jiaoyuxue.R;

/**
 * 描述：使用Glide加载图片
 */
public class LoadImageGlide implements ImageIf {

    /**
     * 正在加载的图片
     */
    private static final int LOAD_IMG=R.mipmap.common_fingerprint_icon;
    /**
     * Same resource as LOAD_IMG.
     */
    private static final int ERROR_IMG=R.mipmap.common_fingerprint_icon;

    /**
     * 使用该加载方式可以在网络请求失败时显示默认图片
     */

    public static void loadImgDefault(Context mContext, ImageView img, String url){
        loadImgDefault(mContext,img,url,ERROR_IMG);
    }

    public static void loadImgDefault(Context mContext, ImageView img, String url,int error){
        loadImgDefault(mContext,img,url,error,LOAD_IMG);
    }
    public static void loadImgDefault(Context mContext, ImageView img, String url,int error,int loading){
        // Passes no transformation, which is the only case in which loadImage loads.
        loadImage(mContext,img,url,error,loading,null);
    }
    private static void loadImage(Context mContext, ImageView img, String url, int errorId, int loadId, BitmapTransformation transform){
        // Null or empty url: the error drawable is set and Glide is not called.
        if(url==null||url.isEmpty()){
            img.setImageResource(errorId);
            return;
        }else{
            // 只加载http/https地址
            if(url.length()>=8&&!url.substring(0,7).equals("http://")&&!url.substring(0,8).equals("https://")){
                // Unlike the Picasso loader, no error drawable is set here; the cleared url is
                // still passed to Glide below.
                url="";
            }
        }
        // With a null context or a transformation given, nothing is loaded and the view keeps its
        // current image.
        if(transform==null&&mContext!=null) {
            try{
                // The placeholder shows while loading and the error drawable on failure. Glide
                // errors are printed, not thrown to the caller.
                Glide.with(mContext).load(url).error(errorId).placeholder(loadId).into(img);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url) {
        // Goes through the four-argument static form, which adds the default loading drawable.
        loadImgDefault(mContext,img,url,ERROR_IMG);
    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url, int errorImage) {
        loadImgDefault(mContext,img,url,errorImage);
    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url, int errorImage, int loadingImage) {
        loadImgDefault(mContext,img,url,errorImage,loadingImage);
    }
}
