/*
 * Lets a view hand its Baidu MapView to code that needs it.
 */
package com.zenreza.baidu;

import com.baidu.mapapi.map.MapView;

public interface IBaiduMapView {
    MapView bmapView();
}
