package com.vallerex.network.broker;

import android.support.v4.app.Fragment;

/**
 * Missing from the first commit; written from MyMainActivity. The page behind the "+" tab (index 2):
 * that tab opens the publish popup instead of showing its page, so this fragment only keeps the
 * other pages at their indexes and has no view.
 */
public class DemoFragment extends Fragment {
}
