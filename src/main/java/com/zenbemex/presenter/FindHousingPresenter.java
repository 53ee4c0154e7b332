/*
 * Drives the house-search filter panels and saves an intention search. The view builds each panel
 * through an add*View method, then getFindConditionData asks FindHousingModel for the conditions.
 * The model calls back the search* methods, which fill whichever panels already exist, or
 * onLoadMoreErr, which puts each existing panel into its error state. Choices come back through
 * houseType, hosePrice, hoseRegionCity, hoseRegionSubway, moreDone and the order row click. Each
 * writes into findConditionBean, reports to the view and calls conditionChanged. getFindData later
 * sends that bean, serialised by findDataBody. Panels must be added before the conditions arrive,
 * or their data is dropped (only priceKinds is kept).
 */
package com.zenbemex.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralrezo.model.FindFindConditionBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zenbemex.model.FindHousingModel;
import com.zenbemex.screen.BaseFindSearch;
import com.zenbemex.screen.FindSearchCity;
import com.zenbemex.screen.FindSearchHouseType;
import com.zenbemex.screen.FindSearchMore;
import com.zenbemex.screen.FindSearchOrder;
import com.zenbemex.screen.FindSearchPrice;
import com.zenbemex.view.IFindHousingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.RequestBody;

/**
 * Missing from the first commit; written from its callers (IntentHouseSettingActivity) and its
 * sibling com.vallerex.network.child.presenter.FindHousingPresenter.
 * Builds the five filter panels (area/subway, price, house type, more, order), fills them from the
 * conditions the server gives, keeps the choices in a FindFindConditionBean and reports each one
 * to the view; insertHouse saves an intention search (searchRecordInsert). LookHousePresenter adds
 * the search itself.
 */
public class FindHousingPresenter<T> extends BasePresenter<IFindHousingView> implements FindHousingModel.OnFindHousingModelListener {

    protected final IFindHousingView mView;
    /**
     * Holds every chosen filter; its app field is set once in the constructor and never changed.
     */
    protected final FindFindConditionBean findConditionBean;
    /**
     * Built with this presenter as its listener, so its callbacks land on the search*, find* and
     * life/context methods below.
     */
    protected final FindHousingModel housingModel;
    /**
     * The price kinds (total, unit, down payment) the server gives, each with its ranges.
     */
    private List<FindSachaMoreBean.ListBeanX> priceKinds = new ArrayList<>();
    /**
     * Sent as "app" with the conditions request and the search (com.ralrezo's find-house screen
     * sends 2).
     */
    private final int app;

    /**
     * Each panel stays null until its add*View runs. The callbacks check for null, except
     * hoseRegionCity and hoseRegionSubway, which need addCityView to have run first.
     */
    private FindSearchCity findSearchCity;
    private FindSearchPrice findSearchPrice;
    private FindSearchHouseType findSearchHouseType;
    private FindSearchMore findSearchMore;
    private FindSearchOrder findSearchOrder;

    /**
     * A panel's "tap to retry" loads the conditions again.
     */
    private final BaseFindSearch.OnFindSearchListener reload = new BaseFindSearch.OnFindSearchListener() {
        @Override
        public void onLoadData() {
            // Reloads the whole conditions list, so every built panel is refilled, not only the
            // one tapped.
            housingModel.requestMoreSearchData();
        }
    };

    public FindHousingPresenter(IFindHousingView mView, int app) {
        this.mView = mView;
        // app goes both to this field, read by findMap for the conditions request, and to
        // findConditionBean.app, which is sent with the search.
        this.app = app;
        findConditionBean = new FindFindConditionBean();
        findConditionBean.app = app;
        housingModel = new FindHousingModel(this);
    }

    public View addCityView() {
        // Calling an add*View again replaces the field, and only the newest panel receives later
        // data and errors.
        findSearchCity = new FindSearchCity(this);
        findSearchCity.setOnFindSearchListener(reload);
        return findSearchCity.getMoreView(mView.onContext());
    }

    public View addPriceView() {
        findSearchPrice = new FindSearchPrice(this);
        findSearchPrice.setOnFindSearchListener(reload);
        return findSearchPrice.getMoreView(mView.onContext());
    }

    public View addHouseTypeView() {
        findSearchHouseType = new FindSearchHouseType(this);
        findSearchHouseType.setOnFindSearchListener(reload);
        return findSearchHouseType.getMoreView(mView.onContext());
    }

    public View addMoreSearchView() {
        findSearchMore = new FindSearchMore(this);
        findSearchMore.setOnFindSearchListener(reload);
        // The more panel shares the model's booleanArray. Each conditions load runs
        // buildSearchMoreData, which writes false at every row index again and so clears earlier
        // ticks.
        return findSearchMore.getMoreView(housingModel.booleanArray, mView.onContext());
    }

    public View addOrderView() {
        // Unlike the other panels, the order panel gets no presenter, so its row click is wired
        // here.
        findSearchOrder = new FindSearchOrder();
        findSearchOrder.setOnFindSearchListener(reload);
        View view = findSearchOrder.getMoreView(mView.onContext());
        findSearchOrder.searchOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                findSearchOrder.searchOrderAdapter.setSelectPosition(position);
                // The tapped position indexes the adapter's data. For example, tapping row 2 marks
                // it selected, stores that row's id as orderBy (cast to long) and shows its name.
                FindSachaMoreBean.ListBeanX order = (FindSachaMoreBean.ListBeanX) findSearchOrder.searchOrderAdapter.getData().get(position);
                findConditionBean.orderBy = (long) order.getId();
                mView.getOrderByData(order.getName());
                conditionChanged();
            }
        });
        return view;
    }

    /**
     * Runs after each choice made in a panel; here the choice is only reported to the view.
     */
    protected void conditionChanged() {
    }

    public void getFindConditionData() {
        housingModel.requestMoreSearchData();
    }

    public void getFindData() {
        // Closes the open panel before the request, which shows a progress dialog.
        mView.closeMenu();
        housingModel.getFindData();
    }

    /**
     * Saves an intention search; the body is the view's JSON.
     */
    public void insertHouse(String body) {
        // The body is the caller's JSON as given; findConditionBean is not used here.
        Observable<BaseHttpResult> observable = Api.getDefault().searchRecordInsert(Api.postJson(body));
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        mView.insertHouseSuc();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        mView.insertHouseError(errorMsg);
                    }
                });
    }

    @Override
    public void requestData() {
    }

    @Override
    public Map<String, Object> findMap() {
        // The conditions request carries two keys: the app's current city id and app.
        Map<String, Object> map = new HashMap<>();
        map.put("cityIds", InitApplication.cityId);
        map.put("app", app);
        return map;
    }

    @Override
    public RequestBody findDataBody() {
        return Api.postJson(new Gson().toJson(findConditionBean));
    }

    /**
     * Empty here, so results and failures of getFindData are ignored unless a subclass overrides
     * these.
     */
    @Override
    public void findDataSuccess(List<FindDataBean> findDataBean) {
    }

    @Override
    public void findDataErr() {
    }

    @Override
    public LifecycleTransformer life() {
        return mView.bindLifecycle();
    }

    @Override
    public Context context() {
        return mView.onContext();
    }

    @Override
    public void onLoadMoreErr() {
        // Only panels already built get loadErr; a panel added later starts without the error
        // state.
        if (findSearchCity != null) {
            findSearchCity.loadErr();
        }
        if (findSearchPrice != null) {
            findSearchPrice.loadErr();
        }
        if (findSearchHouseType != null) {
            findSearchHouseType.loadErr();
        }
        if (findSearchMore != null) {
            findSearchMore.loadErr();
        }
        if (findSearchOrder != null) {
            findSearchOrder.loadErr();
        }
    }

    /**
     * Fills the area panel: its kinds (area, subway), the first kind's entries, and the third level.
     */
    @Override
    public void searchCityData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchCity != null) {
            findSearchCity.setNewData(list);
            // An empty list leaves the panel's lower levels as they were.
            if (!list.isEmpty()) {
                // For kinds [A, B], the second level shows A's entries and the third level shows
                // the children of A's first entry, or null when A has none.
                List<FindSachaMoreBean.ListBeanX.ListBean> child = list.get(0).getList();
                findSearchCity.setCityChildData(child);
                findSearchCity.setCityChildChildData(child.isEmpty() ? null : child.get(0).getChild());
            }
        }
    }

    @Override
    public void searchPriceData(List<FindSachaMoreBean.ListBeanX> list) {
        // Kept even when no price panel exists, because hosePrice maps a kind's name to its type
        // through this list.
        priceKinds = list;
        if (findSearchPrice != null) {
            findSearchPrice.setNewData(list);
            if (!list.isEmpty()) {
                // The first kind's ranges are shown until another kind is tapped.
                findSearchPrice.setPriceChildData(list.get(0).getList());
            }
        }
    }

    @Override
    public void searchBuildingData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchHouseType != null) {
            findSearchHouseType.setNewData(list);
        }
    }

    @Override
    public void searchHeads(List<FindSearchHeadBean> list) {
        if (findSearchMore != null) {
            findSearchMore.setNewData(list);
        }
    }

    @Override
    public void searchOrderData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchOrder != null) {
            findSearchOrder.searchOrderAdapter.setNewData(list);
        }
    }

    @Override
    public void houseType(String key) {
        // moduleType gets the comma-separated names as they are; "" stands for all types.
        findConditionBean.moduleType = key;
        mView.getTypeData(key);
        conditionChanged();
    }

    @Override
    public void hosePrice(String price, String unitName) {
        // price names the kind (the first one, shown chosen, until another is tapped), unitName
        // its range; only the chosen kind's range is sent.
        String type = priceKinds.isEmpty() ? "" : priceKinds.get(0).getType();
        // The type falls back to the first kind's type and ends as the type of the last kind whose
        // name equals price. Example: a kind named P of type eachPrice, with price P and unitName
        // R, gives eachPrice R, and totalPrice and firstPayment "".
        for (FindSachaMoreBean.ListBeanX kind : priceKinds) {
            if (kind.getName().equals(price)) {
                type = kind.getType();
            }
        }
        // All three fields are written each time, so a range chosen under an earlier kind is
        // cleared.
        findConditionBean.totalPrice = "totalPrice".equals(type) ? unitName : "";
        findConditionBean.eachPrice = "eachPrice".equals(type) ? unitName : "";
        findConditionBean.firstPayment = "firstPayment".equals(type) ? unitName : "";
        mView.getPriceData(price, unitName);
        conditionChanged();
    }

    /**
     * An area choice clears the subway choice.
     */
    @Override
    public void hoseRegionCity(String districtId, String streetIds, String districtName, String streetNames) {
        findConditionBean.districtId = districtId;
        findConditionBean.streetIds = streetIds;
        // Resets the panel's own subwayId too, so the panel and the bean agree that no line is
        // chosen; lineId 0 and stepIds "" mean no subway.
        findSearchCity.subwayId = 0;
        findConditionBean.lineId = 0L;
        findConditionBean.stepIds = "";
        mView.getRegionData(districtId, streetIds, districtName, streetNames);
        conditionChanged();
    }

    /**
     * A subway choice clears the area choice.
     */
    @Override
    public void hoseRegionSubway(String lineId, String stepIds, String lineName, String stepNames) {
        // A lineId that is not a number throws NumberFormatException; the "0" sent when no line is
        // chosen parses to 0.
        findConditionBean.lineId = Long.parseLong(lineId);
        findConditionBean.stepIds = stepIds;
        // Clears the panel's districtId, while the bean uses "" (not "0") for no area.
        findSearchCity.districtId = 0;
        findConditionBean.districtId = "";
        findConditionBean.streetIds = "";
        mView.getRegionSubway(lineId, stepIds, lineName, stepNames);
        conditionChanged();
    }

    @Override
    public void moreDone(String moreIds, String moreNames) {
        // Only the ids go into the search; the names go only to the view.
        findConditionBean.moreIds = moreIds;
        mView.getMoreData(moreNames);
        conditionChanged();
    }
}
