// Stand-in for the Baidu Map SDK (native): something drawn on a BaiduMap.
package com.baidu.mapapi.map;

import android.view.View;

public abstract class Overlay {
    BaiduMap map;
    View view;

    public void remove() {
        if (map != null) map.remove(this);
    }
}
