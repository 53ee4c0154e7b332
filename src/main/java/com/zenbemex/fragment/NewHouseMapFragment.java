package com.zenbemex.fragment;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenbemex.R;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.fragment.BaseFragment;

/**
 * Missing from the first commit; written from its caller (MapActivity's "一手房" tab).
 * The map of the new-house tab, centred on the point the screen was opened with ("lat" / "lng"
 * extras, as NearbyMapSupply passes them), else on the app's last known position. The app names no
 * server method for houses on a map, so no houses are marked.
 */
public class NewHouseMapFragment extends BaseFragment {

    private MapView mapView;

    public static NewHouseMapFragment getInstance() {
        return new NewHouseMapFragment();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.map_house_map_fragment;
    }

    @Override
    protected void initView() {
        mapView = (MapView) getView().findViewById(R.id.map_house_map_view);
        MapStatus.Builder builder = new MapStatus.Builder().zoom(14);
        LatLng centre = centre();
        if (centre != null) {
            builder.target(centre);
        }
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initData() {
    }

    private LatLng centre() {
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && extras.containsKey("lat") && extras.containsKey("lng")) {
            return new LatLng(extras.getDouble("lat"), extras.getDouble("lng"));
        }
        if (InitApplication.currentLat != 0 || InitApplication.currentLon != 0) {
            return new LatLng(InitApplication.currentLat, InitApplication.currentLon);
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }
}
