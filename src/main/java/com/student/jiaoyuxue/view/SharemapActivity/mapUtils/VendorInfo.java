/*
 * Plain serializable record of a map point: coordinates, a preformatted distance string, a title,
 * text fields and a phone, read and written only through getters and setters.
 */
package com.student.jiaoyuxue.view.SharemapActivity.mapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的一个共享地址。good 存共享地址的 id，vendorName 存地址文字。
 */
public class VendorInfo implements Serializable {
    /**
     * The version is fixed so the JVM does not derive it from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Shared by the whole process and not written when an object is serialized, since it is
     * static; any code may change it without locking.
     */
    public static List<VendorInfo> infos = new ArrayList<>();

    private double longitude;
    private double latitude;
    private String distance;
    private String title;
    private String vendorName;
    private String good;
    private String phone;

    public VendorInfo() {
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
