// Stand-in for Baidu map's com.baidu.mapapi.map.BitmapDescriptor: an icon by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
