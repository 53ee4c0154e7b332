// Stand-in for NoHttp: the code sets it up and builds a queue and a request whose results it never
// uses or sends (its calls go through Retrofit), so these do nothing and reach no network.
package com.yanzhenjie.nohttp;

import android.content.Context;

public final class NoHttp {

    private NoHttp() {
    }

    public static void initialize(Context context) {
    }

    public static void newRequestQueue() {
    }

    public static void createJsonArrayRequest(String url, RequestMethod requestMethod) {
    }
}
