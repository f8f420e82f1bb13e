// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the location dot is drawn.
package com.amap.api.maps.model;

/**
 * Values are stored but nothing reads them back, unlike AMap's MyLocationStyle, which has getters
 * such as getMyLocationType.
 */
public class MyLocationStyle {

    private int type;
    private long interval;
    private int radiusFillColor;
    private int strokeColor;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
