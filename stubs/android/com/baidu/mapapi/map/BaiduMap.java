// Stand-in for the Baidu Map SDK's BaiduMap (native): the map state of a MapView (centre, zoom,
// the user's position, overlays and one info window), each shown as a child view of the MapView
// at its Web-Mercator position; taps on markers and on the info window reach their listeners.
package com.baidu.mapapi.map;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng center = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private boolean locationEnabled;
    private MyLocationConfiguration config;
    private MyLocationData location;
    private View locationView, infoView;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        showLocation();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        config = configuration;
        if (locationView != null) mapView.removeView(locationView);
        locationView = null;
        showLocation();
    }

    public void setMyLocationData(MyLocationData data) {
        location = data;
        if (config != null && config.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            center = new LatLng(data.latitude, data.longitude);
        }
        showLocation();
    }

    private void showLocation() {
        if (locationView == null && locationEnabled && location != null) {
            if (config != null && config.customMarker != null) {
                locationView = iconView(config.customMarker);
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(0xFF2D8CF0);
                dot.setStroke(dp(2), 0xFFFFFFFF);
                int size = dp(16);
                dot.setSize(size, size);
                ImageView v = new ImageView(mapView.getContext());
                v.setImageDrawable(dot);
                locationView = v;
            }
            mapView.addView(locationView, new ViewGroup.LayoutParams(-2, -2));
        }
        if (locationView != null) locationView.setVisibility(locationEnabled ? View.VISIBLE : View.GONE);
        mapView.requestLayout();
    }

    /**
     * Jumps straight to the new centre and zoom, whereas the SDK's animateMapStatus moves there in
     * an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        if (!Float.isNaN(update.status.zoom)) zoom = Math.max(3, Math.min(21, update.status.zoom));
        mapView.requestLayout();
    }

    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) remove(o);
        hideInfoWindow();
    }

    public Overlay addOverlay(OverlayOptions options) {
        final Overlay o = options.newOverlay();
        o.map = this;
        if (o instanceof Marker) {
            final Marker m = (Marker) o;
            o.view = iconView(m.icon);
            ViewCompat.setZ(o.view, m.zIndex);
            o.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markerListener != null) markerListener.onMarkerClick(m);
                }
            });
        }
        overlays.add(o);
        mapView.addView(o.view, new ViewGroup.LayoutParams(-2, -2));
        return o;
    }

    void remove(Overlay o) {
        if (overlays.remove(o)) mapView.removeView(o.view);
        o.map = null;
    }

    public void showInfoWindow(final InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        infoView = iconView(window.descriptor);
        ViewCompat.setZ(infoView, 1000);
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.listener != null) window.listener.onInfoWindowClick();
            }
        });
        mapView.addView(infoView, new ViewGroup.LayoutParams(-2, -2));
    }

    public void hideInfoWindow() {
        if (infoView != null) mapView.removeView(infoView);
        infoView = null;
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /**
     * A descriptor made from a view is shown as that live view, detached from any former parent,
     * so it stays clickable and later changes to it show; the SDK draws a bitmap taken from the
     * view instead.
     */
    private View iconView(BitmapDescriptor d) {
        if (d != null && d.view != null) {
            if (d.view.getParent() instanceof ViewGroup) ((ViewGroup) d.view.getParent()).removeView(d.view);
            return d.view;
        }
        ImageView v = new ImageView(mapView.getContext());
        v.setImageResource(d != null ? d.resId : android.R.drawable.ic_menu_mylocation);
        return v;
    }

    private int dp(int v) {
        return (int) (v * mapView.getResources().getDisplayMetrics().density);
    }

    /** Places the child views; called from MapView's layout pass. */
    void place() {
        for (Overlay o : overlays) {
            if (o instanceof Marker) put(o.view, ((Marker) o).position, 0, true);
        }
        if (infoView != null) put(infoView, infoWindow.position, infoWindow.yOffset, true);
        if (locationView != null && location != null) {
            put(locationView, new LatLng(location.latitude, location.longitude), 0, false);
            if (config != null && config.enableDirection) locationView.setRotation(location.direction);
        }
    }

    private void put(View v, LatLng p, int yOffset, boolean bottomAnchor) {
        double[] a = project(p), c = project(center);
        float x = (float) (a[0] - c[0]) + mapView.getWidth() / 2f - v.getMeasuredWidth() / 2f;
        float y = (float) (a[1] - c[1]) + mapView.getHeight() / 2f - (bottomAnchor ? v.getMeasuredHeight() : v.getMeasuredHeight() / 2f);
        v.setTranslationX(x - v.getLeft());
        v.setTranslationY(y + yOffset - v.getTop());
    }

    private double[] project(LatLng p) {
        double size = 256 * Math.pow(2, zoom) * mapView.getResources().getDisplayMetrics().density;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }
}
