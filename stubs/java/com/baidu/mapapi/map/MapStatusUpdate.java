// Stand-in for Baidu Map SDK's MapStatusUpdate: a change to the map status, applied by BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return change.over(current);
    }
}
