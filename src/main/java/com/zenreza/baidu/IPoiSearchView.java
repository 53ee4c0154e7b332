/*
 * View contract giving a search text field and reporting city lookup results.
 */
package com.zenreza.baidu;

import android.widget.AutoCompleteTextView;

public interface IPoiSearchView {
    AutoCompleteTextView edTextView();

    void onCityErr();

    void onCitySuccess(String city);
}
