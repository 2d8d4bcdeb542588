/*
 * Static helpers for the image folder named by mFile. They save a Bitmap there as a JPEG, delete
 * that folder or any given file tree recursively, and build an Image record whose size comes from
 * the file's EXIF data.
 */
package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.student.jiaoyuxue.selectimage.bean.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 管理本地文件
 */

public class FileUtils {

    private static String mFile = "/sdcard/imageselect/";

    /**
     * 删除某个文件
     *
     * @param file
     */
    public static void deleteFile(File file) {
        // Missing files are ignored. A directory is emptied depth-first so that the final delete
        // can remove it.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * 删除文件夹下所有文件
     */
    public static void deleteFile() {
        deleteFile(new File(mFile));
    }

    /**
     * 根据bitmap保存本地路径
     *
     * @param bm       bitmap位图
     * @param fileName 名
     * @return
     */
    public static String saveNativePath(Bitmap bm, String fileName) {
        File f = new File(mFile);

        if (!f.exists()) {
            f.mkdirs();
        }

        // fileName is appended straight after the folder path, which already ends with a
        // separator; for example, "a.jpg" lands directly inside the folder.
        String filePath = mFile + fileName;

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Quality 100 is the highest JPEG setting, and an existing file with the same name is
            // overwritten.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned once the file is written; null when it can't be created.
        return filePath;
    }

    public static Image getImage(Activity activity, String filename, String name) {
        Image image;

        try {
            ExifInterface oldExif = new ExifInterface(filename);
            // Each dimension falls back to the screen size when its EXIF tag is absent.
            int hight = oldExif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, BitmapUtils.getScreenHight(activity));
            int width = oldExif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, BitmapUtils.getScreenWidth(activity));

            // The timestamp is the current time in milliseconds, not the file's own date.
            image = new Image(filename, name, System.currentTimeMillis(), width, hight);
        } catch (IOException e) {
            // If EXIF reading fails, the given name is dropped and the screen dimensions are used
            // for the width and height.
            image = new Image(filename, "", System.currentTimeMillis(), BitmapUtils.getScreenWidth(activity), BitmapUtils.getScreenHight(activity));
        }

        return image;
    }
}
