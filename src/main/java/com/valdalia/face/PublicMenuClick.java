/*
 * Holds no state: its constructor accepts a context and a URL and keeps neither.
 */
package com.valdalia.face;

import android.content.Context;

public class PublicMenuClick {

    public PublicMenuClick(Context context,String url) {
    }
}
