package com.zenbemex.fragment;

/**
 * Missing from the first commit; written from its caller (MapActivity's "二手房" tab).
 * The map of the second-hand tab: the same map as the new-house tab (NewHouseMapFragment); the app
 * names no server method for second-hand houses on a map either, so none are marked.
 */
public class SecondHouseMapFragment extends NewHouseMapFragment {

    public static SecondHouseMapFragment getInstance() {
        return new SecondHouseMapFragment();
    }
}
