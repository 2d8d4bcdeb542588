// Stand-in for the Baidu Search SDK's RoutePlanSearch (native, service unavailable): no route can
// be planned here, so a walking search reports a result whose error is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final OnGetRoutePlanResultListener l = listener;
        if (l == null || option == null || option.from == null || option.to == null) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WalkingRouteResult r = new WalkingRouteResult();
                r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                l.onGetWalkingRouteResult(r);
            }
        });
        return true;
    }
}
