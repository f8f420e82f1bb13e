// Stand-in for Baidu map's com.baidu.mapapi.map.MapStatusUpdate: the status a move goes to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
