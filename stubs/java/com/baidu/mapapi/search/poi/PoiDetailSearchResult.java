// Stand-in for Baidu Map SDK's PoiDetailSearchResult: named only by a listener the app implements; nothing searches here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
    PoiDetailSearchResult() {
    }
}
