/*
 * Builds and sends the second-hand listing request for the shared-house list and the request for
 * its filter options, handing results to a SecondHouseListView. It matches the rental presenter in
 * this package except that type and price filters are stored as moduleType and totalPrice, no
 * isRent flag is sent, and a failed listing load is reported to the view. The field map carries
 * city, account, page size and every chosen filter from one page load to the next. Each set*
 * method swaps one entry, and getInitData sends the whole map as JSON.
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

public class ShareSecondHouseListPresenter<T> extends BasePresenter<SecondHouseListView> {
    /**
     * Receives every result. getInitData also asks it for the page number and a context.
     */
    SecondHouseListView mView;
    /**
     * Long-lived request parameters, so a filter stays in every later request until its setter
     * runs again.
     */
    Map<String, Object> map = new HashMap<String, Object>();

    public ShareSecondHouseListPresenter(SecondHouseListView mView) {
        this.mView = mView;
        initDate();
    }

    /**
     * Seeds a new map. getInitData replaces app with the integer 2 and rereads accountId, so
     * cityIds and pageSize 10 are the lasting defaults.
     */
    private void initDate() {
        map = new HashMap<String, Object>();
        map.put("cityIds", InitApplication.cityId);
        map.put("accountId", SPUtils.getAccountId());
        map.put("app", "2");
        map.put("pageSize", 10);
    }

    /**
     * Changes the city only for getInitData. areaScreenDate picks its city from its own argument.
     */
    public void setCityId(String cityId) {
        map.put("cityIds", cityId);
    }

    /**
     * A null name removes the filter entirely: the old entry is deleted and nothing replaces it.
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
     * Clears both the district pair and the line pair before adding one of them, so switching
     * modes never sends both. isArea false with "7" and "3" yields only lineId 7 and stepIds 3.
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
     * Keeps at most one moduleType entry, always the latest argument.
     */
    public void setModuleType(String moduleType) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("moduleType")) {
                iterator.remove();
            }
        }
        map.put("moduleType", moduleType);
    }

    /**
     * Stores the price filter under totalPrice, replacing any earlier value.
     */
    public void setPriceType(String totalPrice) {
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals("totalPrice")) {
                iterator.remove();
            }
        }
        map.put("totalPrice", totalPrice);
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
     * Sends the full filter map for the page the view reports. isFresh travels to the view with
     * the loaded list.
     */
    public void getInitData(int pageNum, final boolean isFresh) {
        map.put("pageNo", mView.getPageNum());
        map.put("app", 2);
        map.put("accountId", SPUtils.getAccountId());
        final Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("SSSS", "请求体==" + json);
        // The body is the JSON text of map sent as application/json in UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<EstateListBean>>> observable = Api.getDefault().getShareHouseList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<EstateListBean>>() {
            @Override
            protected void onLoadSuccess(List<EstateListBean> list) {
                Log.i("SSSS", "size==" + list.size());
                mView.getInitListDate(list, isFresh);
            }

            // On failure the view is told through onLoadError.
            @Override
            protected void onLoadError(String message) {
                mView.onLoadError();
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Uses a local map that shadows the field, so the listing filters are not sent. The city is
     * the non-empty switchCityId, else a nonzero InitApplication.cityId, else
     * CommonManger.DEFAULT_CITYID.
     */
    public void areaScreenDate(String switchCityId, int type) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(switchCityId)) {
            map.put("cityIds", switchCityId);
        } else if (InitApplication.cityId != 0){
            map.put("cityIds", InitApplication.cityId);
        }else{
            map.put("cityIds", CommonManger.DEFAULT_CITYID);
        }

        // Adds cityName only when it is neither null nor empty.
        if (!TextUtils.isEmpty(InitApplication.currentCityName)) {
            map.put("cityName", InitApplication.currentCityName);
        }
        map.put("type", type);
        Gson gson = new Gson();
        Log.e("找房参数", gson.toJson(map));
        RequestBody body = Api.postJson(gson.toJson(map));
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable = Api.getDefault().secondHouseScreenInfo(body);
        // No progress indicator is shown for filter options, and a successful list goes straight
        // to getScreenDate.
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
