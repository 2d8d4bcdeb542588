/*
 * Tracks the overlays that one subclass puts on a map. addToMap first removes what it added
 * before, then adds each option from getOverlayOptions and records the Overlay it gets back.
 * removeFromMap removes exactly those recorded overlays, so calling addToMap again replaces the
 * set rather than doubling it, and a null option list adds nothing.
 */
package com.student.jiaoyuxue.view.SharemapActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组覆盖物（如一条路线）的管理：子类给出 OverlayOptions，addToMap 加到地图上，removeFromMap 移除。
 */
public abstract class OverlayManager {
    protected BaiduMap mBaiduMap;
    private List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * 要添加到地图上的覆盖物
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                mOverlayList.add(mBaiduMap.addOverlay(option));
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
