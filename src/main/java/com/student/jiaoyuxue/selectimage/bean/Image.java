/*
 * Serializable record of one local image with path, name, time, size and a selection flag. Being
 * Serializable lets a list of them travel in an intent extra, as the image viewer reads it.
 * Equality follows the path, ignoring case.
 */
package com.student.jiaoyuxue.selectimage.bean;

import java.io.Serializable;

/**
 * 类描述：图片实体类，文件所在路径，图片名称，图片创建时间
 */

public class Image implements Serializable {

    public String path;
    public String name;
    public long time;
    public int height;
    public int width;
    public boolean isSelect;

    /**
     * Takes width before height, while the fields are declared height first.
     */
    public Image(String path, String name, long time, int w, int h) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.height = h;
        this.width = w;
        // Every new image starts unselected.
        this.isSelect = false;
    }

    @Override
    public boolean equals(Object o) {
        // An argument of another class prints the ClassCastException and is compared by identity
        // instead.
        try {
            Image other = (Image) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
