// Stand-in for Baidu Map SDK's PoiResult: named only by a listener the app implements; nothing searches here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
    PoiResult() {
    }
}
