// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker kept by the map, drawn nowhere.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public class Marker {

    private final MarkerOptions options;
    private Animation animation;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        return animation != null;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    /**
     * Shows nothing here; AMap opens the marker's info window.
     */
    public void showInfoWindow() {
    }
}
