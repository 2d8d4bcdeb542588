/*
 * Loads http or https urls into an ImageView with Picasso, showing a loading drawable meanwhile
 * and an error drawable on failure. A null, empty or longer non-web url gets the error drawable at
 * once without calling Picasso, and Picasso exceptions are printed rather than thrown. ImageLoad
 * reaches it through the five-argument interface method.
 */
package com.student.jiaoyuxue.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.squareup.picasso.Picasso;

/**
 * 描述：当前使用框架，Picasso
 */
public class LoadImagePicasso implements ImageIf {

    public static void loadImgDefault(Context mContext, ImageView img, String url,int errorImage,int loadingImage){
        loadImage(mContext,img,url,errorImage,loadingImage,null);
    }

    /**
     * 加载图片
     */
    private static void loadImage(Context mContext, ImageView img, String url, int errorId, int loadId, BitmapTransformation transform){
        // The transform parameter uses Glide's type, but only its null check matters here.
        if(url==null||url.isEmpty()){
            img.setImageResource(errorId);
            return;
        }else{
            // 只加载http/https地址
            if(url.length()>=8&&!url.substring(0,7).equals("http://")&&!url.substring(0,8).equals("https://")){
                img.setImageResource(errorId);
                return;
            }
        }
        // A null context, or any transformation, leaves the view untouched.
        if(transform==null&&mContext!=null){
            try{
                Picasso.with(mContext).load(url).error(errorId).placeholder(loadId).into(img);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url) {

    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url, int errorImage) {

    }

    @Override
    public void loadImageDefault(Context mContext, ImageView img, String url, int errorImage, int loadingImage) {
        // Forwards all five arguments to the static loader.
        loadImgDefault(mContext,img,url,errorImage,loadingImage);
    }
}
