/*
 * Writes a bitmap to disk as a JPEG file and reports where it went.
 */
package com.student.jiaoyuxue.view;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存工具
 */
public class PicUtils {

    /**
     * 把 bitmap 存成 dirPath/fileName.jpg，返回文件的绝对路径，失败返回 null。
     */
    public static String savePhoto(Bitmap bitmap, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // If the folder cannot be made, opening the stream throws and the method returns null.
            dir.mkdirs();
        }
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream out = null;
        try {
            // An existing file of the same name is overwritten.
            out = new FileOutputStream(file);
            // Quality is 100; a false from compress skips the return and falls through to null.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
