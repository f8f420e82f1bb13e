// Stand-in for Baidu location's com.baidu.location.LocationClient: reports the point named by the motwonhomeyh.lat/lng/city properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
        if (started) {
            report(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Each listener registered while started gets one fix, on the main thread. */
    public void start() {
        started = true;
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            report(listener);
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private void report(final BDAbstractLocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listeners.contains(listener)) {
                    // Position comes from system properties or fixed defaults here, while Baidu's
                    // client locates the device.
                    listener.onReceiveLocation(new BDLocation(
                            Double.parseDouble(System.getProperty("motwonhomeyh.lat", "39.9042")),
                            Double.parseDouble(System.getProperty("motwonhomeyh.lng", "116.4074")),
                            30f, System.getProperty("motwonhomeyh.city", "北京市")));
                }
            }
        });
    }
}
