/*
 * Builds and sends the request for the rental listings of the shared-house list and the request
 * for its filter options, passing results to a SecondHouseListView. The field map is the shared
 * state. initDate seeds it with city, account, app and page size, each set* method replaces one
 * filter entry, and getInitData serializes the whole map to JSON for every page load. As a result,
 * filters stay in force across pages until they are changed. areaScreenDate builds its own map and
 * leaves the filters alone, and a setter must run before getInitData for its value to appear in
 * that request.
 */
package details.sharehouse;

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

public class ShareRentHouseListPresenter<T> extends BasePresenter<SecondHouseListView> {
    /**
     * The view that receives every result here. It must answer getPageNum and onContext at the
     * moment getInitData runs.
     */
    SecondHouseListView mView;
    /**
     * Request parameters keyed by the server's JSON names. The map lives as long as the presenter,
     * so values set for one load carry into the next.
     */
    Map<String, Object> map = new HashMap<String, Object>();

    public ShareRentHouseListPresenter(SecondHouseListView mView) {
        this.mView = mView;
        initDate();
    }

    /**
     * Replaces map with a fresh one. getInitData later overwrites app with the integer 2 and
     * refreshes accountId, so only cityIds and pageSize 10 survive from here unchanged.
     */
    private void initDate() {
        map = new HashMap<String, Object>();
        map.put("cityIds", InitApplication.cityId);
        map.put("accountId", SPUtils.getAccountId());
        map.put("app", "2");
        map.put("pageSize", 10);
    }

    /**
     * Overwrites cityIds in place for the next getInitData. areaScreenDate ignores it and uses its
     * own argument instead.
     */
    public void setCityId(String cityId) {
        map.put("cityIds", cityId);
    }

    /**
     * Passing null clears the name filter because the loop removes the old key and nothing is put
     * back. For example, setOrderMap(null) after setOrderMap("Park") sends no buildingGroupName.
     */
    public void setOrderMap(String buildingGroupName) {
        //排除已有key（搜索、排列时，数据不重复）
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("buildingGroupName")) {
                iterator.remove();
            }
        }
        if (buildingGroupName != null) {
            map.put("buildingGroupName", buildingGroupName);
        }
    }

    /**
     * Area and line filters exclude each other: all four keys are removed first, then only one
     * pair is added. For example, setAreaMap(true, "5", "12,13") followed by setAreaMap(false,
     * "7", "3") leaves only lineId 7 and stepIds 3.
     */
    public void setAreaMap(boolean isArea, String selectId, String districtStreetIds) {
        //排除已有key（搜索、排列时，数据不重复）
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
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
        if (isArea) {
            map.put("districtId", selectId);
            map.put("streetIds", districtStreetIds);
        } else {
            map.put("lineId", selectId);
            map.put("stepIds", districtStreetIds);
        }
    }

    /**
     * Removing and then putting leaves exactly one rentType entry holding the latest value,
     * including null.
     */
    public void setModuleType(String rentType) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("rentType")) {
                iterator.remove();
            }
        }
        map.put("rentType", rentType);
    }

    public void setPriceType(String eachPrice) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("eachPrice")) {
                iterator.remove();
            }
        }
        map.put("eachPrice", eachPrice);
    }

    public void setMoreIds(String moreIds) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("moreIds")) {
                iterator.remove();
            }
        }
        map.put("moreIds", moreIds);
    }

    public void setSortId(String orderBy) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("orderBy")) {
                iterator.remove();
            }
        }
        map.put("orderBy", orderBy);
    }

    /**
     * Each call sends the whole map with pageNo taken from mView.getPageNum(). isRent true is
     * added on every call, and isFresh is handed back to the view unchanged together with the
     * list.
     */
    public void getInitData(int pageNum, final boolean isFresh) {
        map.put("pageNo", mView.getPageNum());
        map.put("isRent", true);
        map.put("app", 2);
        map.put("accountId", SPUtils.getAccountId());
        final Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("SSSS", "请求体==" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<EstateListBean>>> observable = Api.getDefault().getShareHouseList(requestBody);
        // A progress indicator is shown on the view's context while the request runs.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<EstateListBean>>() {
            @Override
            protected void onLoadSuccess(List<EstateListBean> list) {
                Log.i("SSSS", "size==" + list.size());
                mView.getInitListDate(list, isFresh);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Fetches filter options for one filter type using a local map that shadows the field, so
     * nothing set through the set* methods is sent. The city falls back in order: a non-empty
     * switchCityId, then a nonzero InitApplication.cityId, then CommonManger.DEFAULT_CITYID. For
     * example, switchCityId "" with cityId 0 sends the default.
     */
    public void areaScreenDate(String switchCityId, int type) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(switchCityId)) {
            map.put("cityIds", switchCityId);
        } else if (InitApplication.cityId !=0){
            map.put("cityIds", InitApplication.cityId);
        } else {
            map.put("cityIds", CommonManger.DEFAULT_CITYID);
        }

        // cityName is sent only when known, since TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(InitApplication.currentCityName)) {
            map.put("cityName", InitApplication.currentCityName);
        }
        map.put("isRent", true);
        map.put("type", type);
        Gson gson = new Gson();
        Log.e("top数据", gson.toJson(map));
        RequestBody body = Api.postJson(gson.toJson(map));
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable = Api.getDefault().secondHouseScreenInfo(body);
        // Unlike getInitData, this request shows no progress indicator.
        HttpUtil.getInstance().getBuilder().create(observable).subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
            @Override
            protected void onLoadSuccess(List<FindSachaMoreBean> list) {
                mView.getScreenDate(list);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });

    }
}
