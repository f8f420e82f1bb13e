// Stand-in for Baidu map's com.baidu.mapapi.map.MapView: draws nothing, holds one BaiduMap and hands it touches.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return true;
    }

    /**
     * Empty here; in Baidu's MapView these lifecycle calls pause, resume and free the map's
     * rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
