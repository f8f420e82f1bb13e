// Stand-in for AMap's com.amap.api.maps.model.animation.Animation.
package com.amap.api.maps.model.animation;

public abstract class Animation {

    private long duration;
    private int fillMode;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
