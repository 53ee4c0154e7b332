/*
 * Coordinates a housing search screen. It creates five filter panels (city/region, price, house
 * type, more and order), fills them with option data loaded by FindHousingModel, and gathers the
 * user's picks into one FindFindConditionBean that becomes the search request body. The model
 * calls back through the listener methods: the search* methods push option lists into whichever
 * panels exist, and the pick methods update the condition bean and pass labels to
 * IFindHousingView. context, life, findDataBody and findMap supply what the model needs to make
 * its requests. Panels must be added before their option data arrives, or that data is skipped.
 */
package com.vallerex.network.child.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.vallerex.network.child.model.FindFindConditionBean;
import com.vallerex.network.child.model.FindHousingModel;
import com.vallerex.network.child.screen.BaseFindSearch;
import com.vallerex.network.child.screen.FindSearchCity;
import com.vallerex.network.child.screen.FindSearchHouseType;
import com.vallerex.network.child.screen.FindSearchMore;
import com.vallerex.network.child.screen.FindSearchOrder;
import com.vallerex.network.child.screen.FindSearchPrice;
import com.vallerex.network.child.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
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
import lmy.com.utilslib.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FindHousingPresenter<T> extends BasePresenter<IFindHousingView> implements FindHousingModel.OnFindHousingModelListener {

    private final IFindHousingView mView;
    /**
     * A single mutable condition bean shared by every pick callback. Each pick overwrites only its
     * own fields, so earlier picks from other panels carry into later requests.
     */
    private final FindFindConditionBean findConditionBean;
    private final FindHousingModel housingModel;

    public FindHousingPresenter(IFindHousingView mView) {
        this.mView = mView;
        findConditionBean = new FindFindConditionBean();
        // The model gets this presenter as its listener, so its callbacks land in the methods
        // below.
        housingModel = new FindHousingModel(this);
    }

    private FindSearchCity findSearchCity;

    /**
     * Each add*View creates a new panel and replaces the field. The panel's reload request asks
     * the model to fetch the filter options again.
     */
    public View addCityView() {
        findSearchCity = new FindSearchCity(this);
        //刷新数据
        findSearchCity.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData();
            }
        });
        return findSearchCity.getMoreView(mView.onContext());
    }

    private FindSearchPrice findSearchPrice;

    public View addPriceView() {
        findSearchPrice = new FindSearchPrice(this);
        //刷新数据
        findSearchPrice.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData();
            }
        });
        return findSearchPrice.getMoreView(mView.onContext());
    }

    private FindSearchHouseType findSearchHouseType;

    public View addHouseTypeView() {
        findSearchHouseType = new FindSearchHouseType(this);
        findSearchHouseType.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData();
            }
        });
        return findSearchHouseType.getMoreView(mView.onContext());
    }

    private FindSearchMore findSearchMore;

    public View addMoreSearchView() {
        findSearchMore = new FindSearchMore(this);
        findSearchMore.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData();
            }
        });
        // The more panel also receives the model's booleanArray along with the context.
        return findSearchMore.getMoreView(housingModel.booleanArray, mView.onContext());
    }

    private FindSearchOrder findSearchOrder;

    public View addOrderView() {
        // Built without the presenter; its picks are handled by the item click listener below.
        findSearchOrder = new FindSearchOrder();
        //刷新数据
        findSearchOrder.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData();
            }
        });

        View view = findSearchOrder.getMoreView(mView.onContext());

        //按排序的条件排序
        findSearchOrder.searchOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row marks it selected, stores its id as orderBy (cast to long) and
                // sends its name to the view for the label.
                findSearchOrder.searchOrderAdapter.setSelectPosition(position);
                FindSachaMoreBean.ListBeanX searchHeadData = (FindSachaMoreBean.ListBeanX)
                        findSearchOrder.searchOrderAdapter.getData().get(position);
                findConditionBean.orderBy = (long) searchHeadData.getId();
                String orderByName = searchHeadData.getName();
                mView.getOrderByData(orderByName);
            }
        });

        return view;
    }

    public void getFindData() {
        //请求 找房数据
        mView.closeMenu();
        housingModel.getFindData();
    }

    public void getFindConditionData() {
        //获取筛选数据 在控制类里面请求过来
        housingModel.requestMoreSearchData();
    }


    @Override
    public Context context() {
        return mView.onContext();
    }

    @Override
    public void searchHeads(List<FindSearchHeadBean> newData) {
        //更多
        if (findSearchMore != null) {
            findSearchMore.setNewData(newData);
        }
    }

    @Override
    public void searchOrderData(List<FindSachaMoreBean.ListBeanX> newData) {
        // 排序
        if (findSearchOrder != null) {
            findSearchOrder.searchOrderAdapter.setNewData(newData);
            LogUtils.d("FindSearchOrder");
        }
    }

    @Override
    public void searchBuildingData(List<FindSachaMoreBean.ListBeanX> newData) {
        //户型
        if (findSearchHouseType != null) {
            findSearchHouseType.setNewData(newData);
        }
    }

    @Override
    public void searchPriceData(List<FindSachaMoreBean.ListBeanX> newData) {
        //价格
        if (findSearchPrice != null) {
            findSearchPrice.setNewData(newData);
            // Price and city both read newData.get(0) as the first group, so newData must hold at
            // least one group or get throws.
            List<FindSachaMoreBean.ListBeanX.ListBean> list = newData.get(0).getList();
            findSearchPrice.setPriceChildData(list);//给 列表赋值
        }
    }

    @Override
    public void searchCityData(List<FindSachaMoreBean.ListBeanX> newData) {
        //城市
        if (findSearchCity != null) {
            findSearchCity.setNewData(newData);
            // City fills two deeper levels. The first group's list feeds the second column, and
            // the first entry of that list supplies the third column; that list must also be
            // non-empty.
            List<FindSachaMoreBean.ListBeanX.ListBean> list = newData.get(0).getList();
            findSearchCity.setCityChildData(list);//给 城市列表赋值
            findSearchCity.setCityChildChildData(list.get(0).getChild());//赋值
        }
    }

    @Override
    public void moreDone(String keyWords, String houseData) {
        // keyWords is stored as moreIds for the request; houseData is used only as the view's
        // label.
        findConditionBean.moreIds = keyWords;
        mView.getMoreData(houseData);
    }

    @Override
    public void houseType(String houseType) {
        // The same string is stored as moduleType and shown by the view.
        findConditionBean.moduleType = houseType;
        mView.getTypeData(houseType);
    }

    @Override
    public void hosePrice(String allPrice, String pingPrice) {
        //价格
        findConditionBean.totalPrice = allPrice;
        // Total and per-unit price are stored as given, as strings, and both are shown.
        findConditionBean.eachPrice = pingPrice;
        mView.getPriceData(allPrice, pingPrice);
    }

    @Override
    public void hoseRegionCity(String id, String areaIds, String regionName, String text) {
        //城市-区域
        findConditionBean.districtId = Long.parseLong(id);
        findConditionBean.streetIds = areaIds;
        findSearchCity.subwayId = 0;
        findConditionBean.lineId = 0L;
        findConditionBean.stepIds = "";
        mView.getRegionData(id, areaIds, regionName, text);
    }

    @Override
    public void hoseRegionSubway(String subwayId, String areaIds, String regionName, String text) {
        //城市-地铁
        findConditionBean.lineId = Long.parseLong(subwayId);
        findConditionBean.stepIds = areaIds;
        findSearchCity.districtId = 0;
        findConditionBean.districtId = 0L;
        findConditionBean.streetIds = "";
        mView.getRegionSubway(subwayId, areaIds, regionName, text);
    }

    @Override
    public void findDataSuccess(List<FindDataBean> findDataBeans) {
    }

    @Override
    public void findDataErr() {

    }

    @Override
    public void onLoadMoreErr() {
        // A failed option load is passed to every panel that exists, so each can show its error
        // state.
        if (findSearchCity != null) {
            findSearchCity.loadErr();
        }
        if (findSearchMore != null) {
            findSearchMore.loadErr();
        }
        if (findSearchOrder != null) {
            findSearchOrder.loadErr();
        }
        if (findSearchPrice != null) {
            findSearchPrice.loadErr();
        }
        if (findSearchHouseType != null) {
            findSearchHouseType.loadErr();
        }
    }

    @Override
    public LifecycleTransformer life() {
        // Lets model requests follow the view's lifecycle.
        return mView.bindLifecycle();
    }

    @Override
    public RequestBody findDataBody() {//请求找房的body
        // The body is the condition bean serialized at call time, so it reflects every pick made
        // so far; it is logged before it is sent.
        LogUtils.d("找房json：" + new Gson().toJson(findConditionBean));
        return Api.postJson(new Gson().toJson(findConditionBean));
    }

    @Override
    public Map<String, Object> findMap() {
        // Carries only cityIds, read from InitApplication.cityId each time it is called.
        Map<String, Object> map = new HashMap<>();
        map.put("cityIds", InitApplication.cityId);
        return map;
    }

    @Override
    public void requestData() {

    }

    public View addShowFindView() {
        return null;
    }

    public void unBind() {
        // Only the price panel is released here.
        if (findSearchPrice != null) {
            findSearchPrice.unBind();
        }
    }

    public void insertHouse(String body) {

        // The caller's string is posted as-is as a JSON body. On success the view is told;
        // failures are silent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                body);
        Observable<BaseHttpResult> observable = Api.getDefault().searchRecordInsert(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        mView.insertHouseSuc();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });

    }
}
