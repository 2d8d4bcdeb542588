/*
 * Holds the last known coordinate and address in one process-wide instance, created on first use;
 * both stay null until something sets them.
 */
package com.student.jiaoyuxue.view.SharemapActivity.mapUtils;

import com.baidu.mapapi.model.LatLng;

/**
 * 保存最近一次定位结果（坐标和地址）的单例
 */
public class LocationManager {
    private static LocationManager instance;
    private LatLng currentLL;
    private String address;

    private LocationManager() {
    }

    /**
     * The method is synchronized, so two first calls at the same time still create only one
     * instance.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public LatLng getCurrentLL() {
        return currentLL;
    }

    public void setCurrentLL(LatLng currentLL) {
        this.currentLL = currentLL;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
