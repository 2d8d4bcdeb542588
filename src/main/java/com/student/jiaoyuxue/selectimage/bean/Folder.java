/*
 * Groups images under one folder: its name, path, a cover image and the image list. Two folders
 * are equal when their paths match ignoring case; an object of another class prints the cast error
 * and falls back to identity.
 */
package com.student.jiaoyuxue.selectimage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：文件夹实体类，文件夹包含的图片内容，文件夹封面，文件夹名称，路径
 */

public class Folder {

    public String name;
    public String path;
    public Image cover;
    /**
     * Starts as an empty list.
     */
    public List<Image> images = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        try {
            Folder other = (Folder) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
