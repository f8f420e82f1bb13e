// Stand-in for AMap's com.amap.api.maps.AMap: keeps markers, camera and listeners; draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.9042, 116.4074), 10f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            listener.onMapLoaded();
        }
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return 19f;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        // This stub jumps at once; AMap moves the camera over an animation, so getCameraPosition
        // changes gradually.
        cameraPosition = new CameraPosition(update.target != null ? update.target : cameraPosition.target, update.zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        // Every added marker, on screen or not; AMap returns only the markers within the current
        // screen.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    /** A tap at (x, y) on a w x h view: the marker within 40 px, else a map click at that point. */
    void tap(float x, float y, int w, int h) {
        double ppd = 256 * Math.pow(2, cameraPosition.zoom) / 360.0;
        double cos = Math.cos(Math.toRadians(cameraPosition.target.latitude));
        for (int i = markers.size() - 1; i >= 0; i--) {
            LatLng p = markers.get(i).getPosition();
            if (p == null) {
                continue;
            }
            double mx = w / 2.0 + (p.longitude - cameraPosition.target.longitude) * ppd;
            double my = h / 2.0 - (p.latitude - cameraPosition.target.latitude) * ppd / cos;
            if (Math.hypot(mx - x, my - y) <= 40) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(markers.get(i));
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new LatLng(cameraPosition.target.latitude - (y - h / 2.0) * cos / ppd,
                    cameraPosition.target.longitude + (x - w / 2.0) / ppd));
        }
    }
}
