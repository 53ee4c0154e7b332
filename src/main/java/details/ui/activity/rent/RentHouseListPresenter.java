/*
 * Builds the JSON filter body for the rent house list, runs the list and filter-option requests,
 * and hands results to the view. One shared map holds the base fields set at construction plus
 * whatever filters the setters have applied, so filters persist across every later getInitData
 * call until replaced. getInitData adds the page number and rent flag, serializes the map with
 * Gson, posts it, and passes the list and refresh flag back to the view. areaScreenDate builds its
 * own separate map, so fetching filter options never changes the list filters.
 */
package details.ui.activity.rent;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.SecondHouseListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RentHouseListPresenter<T> extends BasePresenter<SecondHouseListView> {
    Map<String, Object> map = new HashMap<>();
    /**
     * View set by the constructor; both requests report their results through it.
     */
    SecondHouseListView mView;

    public RentHouseListPresenter(SecondHouseListView view) {
        mView = view;

        initDate();
    }

    @Override
    public void requestData() {

    }

    /**
     * Fills the base request fields: city, account, a fixed app value, the current coordinates and
     * a page size of 10; the setters add or replace keys on top of these.
     */
    private void initDate() {
        map = new HashMap<>();
        map.put("cityIds", InitApplication.cityId);
        map.put("accountId", SPUtils.getAccountId());
        map.put("app", "2");

        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageSize", 10);
    }

    /**
     * 设置城市的编号
     *
     * @param city_id
     */
    public void setCityId(String city_id) {
        // Overwrites the city set at construction for all later list requests.
        map.put("cityIds", city_id);
    }

    /**
     * Removing the key through the iterator avoids a concurrent modification error during the
     * loop; a null name leaves the key out, so that filter disappears from later requests.
     */
    public void setOrderMap(String buildingGroupName) {

        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("buildingGroupName")) {
                iterator.remove();
            }
        }

        if (buildingGroupName != null)
            map.put("buildingGroupName", buildingGroupName);
    }

    /**
     * Area and line filters exclude each other: all four keys are cleared first, then only one
     * pair is written. For example, streets false with ids "5" and "7" yields lineId "5" and
     * stepIds "7", with no districtId or streetIds left over from an earlier street choice.
     */
    public void setAreaMap(boolean streets, String districtId, String streetIds) {
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("districtId")) {
                iterator.remove();
            }
            if (key.equals("streetIds")) {
                iterator.remove();
            }
            if (key.equals("lineId")) {
                iterator.remove();
            }
            if (key.equals("stepIds")) {
                iterator.remove();
            }
        }

        if (streets) {
            map.put("districtId", districtId);
            map.put("streetIds", streetIds);
        } else {
            map.put("lineId", districtId);
            map.put("stepIds", streetIds);
        }
    }

    /**
     * Replaces any earlier rent type; unlike setOrderMap, a null argument is still stored under
     * the key.
     */
    public void setModuleType(String moduleType) {
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("rentType")) {
                iterator.remove();
            }
        }
        map.put("rentType", moduleType);
    }

    public void setPriceType(String eachPrice) {
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("eachPrice")) {
                iterator.remove();
            }
        }
        map.put("eachPrice", eachPrice);
    }

    public void setMoreIds(String moreIds) {
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("moreIds")) {
                iterator.remove();
            }
        }
        map.put("moreIds", moreIds);
    }


    public void setSortId(String sortId) {

        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("orderBy")) {
                iterator.remove();
            }
        }
        map.put("orderBy", sortId);
    }


    /**
     * 请求网络获取房屋的列表
     */
    public void getInitData(final int mode, final boolean is_fresh) {
        // The page number is read from the view on each call, and isRent is set to true on every
        // list request.
        map.put("pageNo", mView.getPageNum());
        map.put("isRent", true);
        RequestBody requestBody;
        String body = new Gson().toJson(map);
        Log.i("SSSS", "请求体==" + body);
        // The serialized map is sent as a UTF-8 JSON body.
        requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
        Observable<BaseHttpResult<List<EstateListBean>>> observable = Api.getDefault().getHouseList(requestBody);

        // A progress indicator is shown in the view's context while the list loads.
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<EstateListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<EstateListBean> result) {
                        Log.i("SSSS", "size==" + result.size());
                        // is_fresh is passed back unchanged with the result, so the view decides
                        // how to merge the page.
                        mView.getInitListDate(result, is_fresh);
                    }

                    @Override
                    protected void onLoadError(String errorMessage) {
                        // Any failure only notifies the view; the error message is not passed on.
                        mView.onLoadError();
                    }
                });
    }


    /**
     * The city id falls back in order: the argument if non-empty, else the app's city id if
     * nonzero, else the default, so a null argument with app city id 0 sends the default. This
     * local map shadows the field.
     */
    public void areaScreenDate(String city_id, final int mode) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(city_id)) {
            map.put("cityIds", city_id);
        } else if (InitApplication.cityId != 0) {
            map.put("cityIds", InitApplication.cityId);
        } else {
            map.put("cityIds", CommonManger.DEFAULT_CITYID);
        }

        if (!TextUtils.isEmpty(InitApplication.currentCityName)) {
            map.put("cityName", InitApplication.currentCityName);
        }
        // mode is sent under the type key, alongside the rent flag.
        map.put("isRent", true);
        map.put("type", mode);
        Log.e("top数据", new Gson().toJson(map));
        RequestBody body = Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> spatial = Api.getDefault().secondHouseScreenInfo(body);

        HttpUtil.getInstance().getBuilder()
                .create(spatial)
                .subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
                    // Options go straight to the view; unlike the list request, no progress
                    // indicator is shown.
                    @Override
                    protected void onLoadSuccess(List<FindSachaMoreBean> result) {
                        mView.getScreenDate(result);
                    }

                    @Override
                    protected void onLoadError(String errorMessage) {

                    }
                });
    }
}
