// Stand-in for Baidu Map SDK's SuggestionSearchOption: the city and keyword to complete.
package com.baidu.mapapi.search.sug;

public final class SuggestionSearchOption {
    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
