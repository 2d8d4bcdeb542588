// Stand-in for the Baidu Location SDK's LocationClient (native): fixes come from Android's
// LocationManager (the newest last known location of the enabled providers, GPS only if
// setOpenGps), with the address from Geocoder; after start() they are delivered at once and then
// every scanSpan ms (one only if scanSpan < 1000), plus one per requestLocation(). No fix, no call.
// Coordinates are passed on as Android reports them (no conversion to coorType).
package com.baidu.location;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver();
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) deliver();
            }
        });
        return 0;
    }

    private void deliver() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            stop();
            return;
        }
        BDLocation fix = fix();
        if (fix == null) return;
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
    }

    private BDLocation fix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String p : lm.getProviders(true)) {
            if (!option.openGps && LocationManager.GPS_PROVIDER.equals(p)) continue;
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        if (best == null) return null;
        return new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(),
                option.needAddress ? address(best) : null);
    }

    private String address(Location l) {
        if (!Geocoder.isPresent()) return null;
        try {
            List<Address> list = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            if (list == null || list.isEmpty()) return null;
            Address a = list.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) sb.append(a.getAddressLine(i));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
