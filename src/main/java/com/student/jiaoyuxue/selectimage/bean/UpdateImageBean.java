/*
 * Serializable record of an image to upload, holding local path, name, time, size, a url and
 * whether it comes from the network. The two constructors differ only in the isNetImage flag, and
 * equality compares paths ignoring case, as Image does.
 */
package com.student.jiaoyuxue.selectimage.bean;

import java.io.Serializable;

/**
 * 类描述：最后要上传的图片实体类，图片路径，图片名称，创建时间，是否网络图片
 */

public class UpdateImageBean implements Serializable {

    public String path;
    public String name;
    public long time;
    public int height;
    public int width;
    public String url;
    public boolean isNetImage;

    /**
     * Marks the image as local; use the seven-argument form to set isNetImage.
     */
    public UpdateImageBean(String path, String name, long time, int w, int h, String url) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.height = h;
        this.width = w;
        this.url = url;
        this.isNetImage = false;
    }

    /**
     * Same as the six-argument constructor but with an explicit isNetImage.
     */
    public UpdateImageBean(String path, String name, long time, int w, int h, String url, boolean isNetImage) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.height = h;
        this.width = w;
        this.url = url;
        this.isNetImage = isNetImage;
    }

    @Override
    public boolean equals(Object o) {
        // An object of another class prints the cast error and is compared by identity instead.
        try {
            UpdateImageBean other = (UpdateImageBean) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
