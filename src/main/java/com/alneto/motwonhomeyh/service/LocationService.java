/*
 * Ties a Baidu LocationClient's running state to its listeners. Registering a listener starts
 * location updates, and unregistering any listener stops them. start and stop do nothing when the
 * client is already in the requested state.
 */
package com.alneto.motwonhomeyh.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位：注册监听即开始定位，注销监听即停止
 */
public class LocationService {

    private LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        // Null listeners are ignored and do not start the client.
        if (listener != null) {
            client.registerLocationListener(listener);
            start();
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
            // Stops the client even if other listeners remain registered. Call start again in that
            // case.
            stop();
        }
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
