/*
 * Links a geocoder to an auto-complete text field for place search. initLocation creates the
 * geocoder. Once it reports a city, the class creates a suggestion search, and each non-empty edit
 * of the view's field requests keyword suggestions limited to that city. Returned keys replace the
 * field's dropdown list. locationLatin turns a city and address into coordinates through the same
 * geocoder and sends results to a caller-supplied listener. onDestroy releases both search
 * objects.
 */
package com.zenreza.baidu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.ArrayList;

public class PoiSearchPresenter implements OnGetPoiSearchResultListener,
		OnGetSuggestionResultListener {

	private  final  IPoiSearchView mIpoiView;
	
	/**
	 * Set only by locationLatin; while null, coordinates are only logged and geocoder errors go to
	 * the view instead.
	 */
	private OnPoiSearchListener mOnPoiSearchListener;
	

	private  final Context mContext;

	private GeoCoderPresenter coderPresenter;

	private SuggestionSearch mSuggestionSearch;

	private ArrayAdapter<String> sugAdapter;

	private ArrayList<String> suggest;
	
	/**
	 * City from the latest onCity callback; every suggestion request is limited to it.
	 */
	private String whereCity;

	public PoiSearchPresenter(IPoiSearchView iView, Context context) {

		this.mIpoiView = iView;

		this.mContext = context;

	}

	/**
	 * Must run before locationLatin, which does nothing while coderPresenter is still null.
	 */
	public void initLocation() {
		coderPresenter = new GeoCoderPresenter(mContext);
		coderPresenter.setOnGeoCoderListener(new GeoCoderPresenter.OnGeoCoderListener() {

			@Override
			public void onLocation(double latitude, double longitude) {
				if (mOnPoiSearchListener != null) {
					mOnPoiSearchListener.onLatLngSuccess(latitude, longitude);
				}
				Log.d("tag","根据详细地址获取经纬度："+latitude+",,,"+longitude);
			}

			@Override
			public void onGeoErr() {
				if (mOnPoiSearchListener != null) {
					mOnPoiSearchListener.onCityErr();
				} else {
					mIpoiView.onCityErr();
				}

			}

			@Override
			public void onCity(String city) {

				mIpoiView.onCitySuccess(city);
				
				whereCity = city;
				// Suggestion search and text watcher are set up only after a city arrives, so
				// typing before that sends no requests.
				initPoi();

			}
		});

	}

	private void initPoi() {
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);
		initAdapter();
		mIpoiView.edTextView().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {

				// An emptied field sends no request and leaves the last suggestions in place.
				if (text.length() <= 0) {
					return;
				}
				mSuggestionSearch
						.requestSuggestion(new SuggestionSearchOption()
								.keyword(text.toString()).city(
										whereCity));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	private void initAdapter() {

		sugAdapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_dropdown_item_1line);

		mIpoiView.edTextView().setAdapter(sugAdapter);

		// A threshold of 1 lets the dropdown open after a single typed character.
		mIpoiView.edTextView().setThreshold(1);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailSearchResult result) {

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult result) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {

	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {

		// A null result or null suggestion list leaves the current dropdown unchanged.
		if (result == null || result.getAllSuggestions() == null) {
			return;
		}
		suggest = new ArrayList<String>();
		for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
			// Entries without a key are dropped, so the list can be shorter than the result.
			if (info.key != null)
				suggest.add(info.key);
		}

		// Each result gets a new adapter in place of the one from initAdapter, so the dropdown
		// shows only the latest keys.
		sugAdapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_dropdown_item_1line, suggest);

		mIpoiView.edTextView().setAdapter(sugAdapter);

		sugAdapter.notifyDataSetChanged();

	}

	/**
	 * Replaces any earlier listener; the address is sent only if initLocation has already created
	 * the geocoder.
	 */
	public void locationLatin(String city, String address,
			OnPoiSearchListener onPoiSearchListener) {
		mOnPoiSearchListener = onPoiSearchListener;

		if (coderPresenter != null) {
			coderPresenter.setLotAddress(city, address);
		}
	}

	/**
	 * Either object may be null if initLocation or its city callback never ran, hence the checks.
	 */
	public void onDestroy() {
		if (mSuggestionSearch != null) {
			mSuggestionSearch.destroy();
		}
		if (coderPresenter != null) {
			coderPresenter.onDestroy();
		}

	}

	public interface OnPoiSearchListener {

		public void onLatLngSuccess(double latitude, double longitude);

		public void onCityErr();
	}

}
