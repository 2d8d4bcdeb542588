package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtils {

    /**
     * 加载图片
     *
     * @param activity
     * @param path
     * @param width
     * @param hight
     * @param imageView
     */
    public static void picasso(Activity activity, String path, int width, int hight, ImageView imageView) {

        picasso(activity, path, width, hight, imageView, false);
    }

    /**
     * 加载图片
     *
     * @param activity
     * @param path     图片地址
     * @param width
     * @param hight
     * @param imageView
     * @param isHalf   true:宽高的一半
     */
    public static void picasso(Activity activity, String path, int width, int hight, ImageView imageView, boolean isHalf) {

        // A width or height of 0 is read as unknown and replaced by 300, so resize gets a positive
        // size.
        if (width == 0)
            width = 300;
        if (hight == 0)
            hight = 300;

        if (isHalf) {
            // Halved only when the height is over 2160. For example, 3000x4000 becomes 1500x2000.
            if (hight > 2160) {
                hight /= 2;
                width /= 2;
            }
        }

        // The image fills the resize box, and centerCrop cuts off whatever overflows it.
        Picasso.with(activity)
                .load(new File(path))
                .resize(width, hight)
                .centerCrop()
                .into(imageView);
    }
}
