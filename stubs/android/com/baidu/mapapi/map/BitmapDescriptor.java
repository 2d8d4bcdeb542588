// Stand-in for the Baidu Map SDK (native): a marker or info-window image, kept as a drawable
// resource or as the view itself.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
