package com.zenbemex.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Missing from the first commit; written from its caller (GroupAdapter: tapping a chat's location
 * message, with "lat" and "lng" as text). Shows that place and what is around it as
 * AroundMapActivity shows a point, which takes them as numbers (its injection keeps the fields'
 * values as defaults, so they are set first).
 */
@Route(path = "/map/user/location")
public class UserLocationActivity extends AroundMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lat = Double.parseDouble(String.valueOf(getIntent().getExtras().get("lat")));
        lng = Double.parseDouble(String.valueOf(getIntent().getExtras().get("lng")));
        getIntent().putExtra("lat", lat);
        getIntent().putExtra("lng", lng);
        super.onCreate(savedInstanceState);
    }
}
