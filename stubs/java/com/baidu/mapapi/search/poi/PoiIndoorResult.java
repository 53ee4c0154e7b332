// Stand-in for Baidu Map SDK's PoiIndoorResult: named only by a listener the app implements; nothing searches here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult() {
    }
}
