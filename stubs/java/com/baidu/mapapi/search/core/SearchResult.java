// Stand-in for Baidu Map SDK's SearchResult: the error field of every search answer.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    /** Every answer of the stand-in searches: there is no search service, so nothing is found. */
    protected SearchResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }
}
