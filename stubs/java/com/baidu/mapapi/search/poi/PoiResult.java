// Stand-in for Baidu Map SDK's PoiResult: the answer of a place search; the stand-in search finds nothing, so it has no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    PoiResult() {
    }

    public List<PoiInfo> getAllPoi() {
        return null;
    }
}
