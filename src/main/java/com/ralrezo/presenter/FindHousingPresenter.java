/*
 * Ties the house-finding screen to FindHousingModel: it builds each filter dropdown view, keeps
 * one FindFindConditionBean as the current search, and reloads the list whenever a filter changes.
 * Option data returns from the model through the listener callbacks and is pushed into whichever
 * dropdowns exist, so a dropdown created after the options arrive stays empty until the next load.
 * Each pick writes into the condition bean and calls getFindData. getFindData closes the menu, may
 * reset to page one, and has the model post the bean as JSON built in findDataBody.
 */
package com.ralrezo.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralrezo.model.FindFindConditionBean;
import com.ralrezo.model.FindHousingModel;
import com.ralrezo.screen.BaseFindSearch;
import com.ralrezo.screen.FindHousingDataViewSupply;
import com.ralrezo.screen.FindSearchCity;
import com.ralrezo.screen.FindSearchHouseType;
import com.ralrezo.screen.FindSearchMore;
import com.ralrezo.screen.FindSearchOrder;
import com.ralrezo.screen.FindSearchPrice;
import com.ralrezo.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.LogUtils;

import okhttp3.RequestBody;

/**
 * 找房fragment presenter
 */

public class FindHousingPresenter<T> extends BasePresenter<IFindHousingView> implements FindHousingModel.OnFindHousingModelListener {
    private final IFindHousingView mView;
    private final FindHousingModel housingModel;
    /**
     * The one search state for this screen. Fields persist between requests, so picks accumulate
     * until a later pick clears them.
     */
    private final FindFindConditionBean findConditionBean;
    private FindSearchCity findSearchCity;
    private FindSearchMore findSearchMore;
    private FindSearchOrder findSearchOrder;
    private FindSearchPrice findSearchPrice;
    private FindSearchHouseType findSearchHouseType;
    private FindHousingDataViewSupply findHousingDataViewSupply;

    public FindHousingPresenter(IFindHousingView mView) {
        this.mView = mView;
        findConditionBean = new FindFindConditionBean();
        // The model receives this presenter as its listener for both option data and list data.
        housingModel = new FindHousingModel(this);
    }

    /**
     * 城市区域
     */
    public View addCityView() {
        // Each add*View call replaces any earlier dropdown of its kind. Its reload hook always
        // uses the app's city id, not the cityId last given to initCityData.
        findSearchCity = new FindSearchCity(this);
        findSearchCity.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData(InitApplication.cityId + "");
            }
        });
        return findSearchCity.getMoreView(mView.onContext());
    }

    public void initCityData(String cityId) {
        housingModel.requestMoreSearchData(cityId);
    }
    /**
     * 价格选择
     */
    public View addPriceView() {
        findSearchPrice = new FindSearchPrice(this);
        findSearchPrice.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData(InitApplication.cityId + "");
            }
        });
        return findSearchPrice.getMoreView(mView.onContext());
    }
    /**
     * 户型选择
     */
    public View addHouseTypeView() {
        findSearchHouseType = new FindSearchHouseType(this);
        findSearchHouseType.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData(InitApplication.cityId + "");
            }
        });
        return findSearchHouseType.getMoreView(mView.onContext());
    }
    /**
     * 更多选择
     */
    public View addMoreSearchView() {
        // Seeded with the view's current moreIds so earlier selections can be shown.
        findSearchMore = new FindSearchMore(this,mView.getMoreIds());
        findSearchMore.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData(InitApplication.cityId + "");
            }
        });
        // Hands over the model's booleanArray itself, so the view and buildSearchMoreData work on
        // the same row flags.
        return findSearchMore.getMoreView(housingModel.booleanArray,mView.onContext());
    }

    /**
     * 排序
     */
    public View addOrderView() {
        findSearchOrder = new FindSearchOrder();
        findSearchOrder.setOnFindSearchListener(new BaseFindSearch.OnFindSearchListener() {
            @Override
            public void onLoadData() {
                housingModel.requestMoreSearchData(InitApplication.cityId + "");
            }
        });
        View moreView = findSearchOrder.getMoreView(mView.onContext());
        // Picking a sort option marks it in the adapter, stores its id as orderBy and reloads at
        // once.
        findSearchOrder.searchOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                findSearchOrder.searchOrderAdapter.setSelectPosition(position);
                FindSachaMoreBean.ListBeanX listBeanX = (FindSachaMoreBean.ListBeanX) findSearchOrder.searchOrderAdapter.getData().get(position);
                findConditionBean.orderBy = (long) listBeanX.getId();
                getFindData();
            }
        });
        return moreView;
    }

    /**
     * 筛选显示view
     */
    public View addShowFindView(){
        // Keeps the data view so page number, refresh state and results can be routed to it.
        findHousingDataViewSupply = new FindHousingDataViewSupply(mView);
        return findHousingDataViewSupply.addShowFindView();
    }

    public void getFindData(){
        mView.closeMenu();
        // The null check covers the case where addShowFindView has not run. The page resets to 1
        // only when the data view reports isExLoadData.
        if (findHousingDataViewSupply!= null && findHousingDataViewSupply.isExLoadData()){
            findHousingDataViewSupply.setRefresh();
            findHousingDataViewSupply.setPagerNum(1);
        }
        housingModel.getFindData();
    }
    /**
     * Requests with no menu close and no page reset, so the page number kept by the data view is
     * used unchanged.
     */
    public void getFindDataMore(){
        housingModel.getFindData();
    }


    /**
     * 使用区搜索
     */
    public void getFindDataMores(){
        // cityIds stays empty for every later request until setMoreCityId sets it again.
        findConditionBean.cityIds = "";
        housingModel.getFindData();
    }

    //初始化加载后解请求更多数据
    public void getFindConditionData(){
        housingModel.requestMoreSearchData(InitApplication.cityId + "");
    }


    @Override
    public Context context() {
        return mView.onContext();
    }

    @Override
    public void searchHeads(List<FindSearchHeadBean> stringList) {
        // Each option callback drops its data when the matching dropdown has not been created.
        if (findSearchMore != null){
            findSearchMore.setNewData(stringList);
        }
    }

    @Override
    public void searchOrderData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchOrder != null){
            findSearchOrder.searchOrderAdapter.setNewData(list);
            LogUtils.d("FindSearchOrder");
        }
    }

    @Override
    public void searchBuildingData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchHouseType!=null){
            findSearchHouseType.setNewData(list);
        }
    }

    @Override
    public void searchPriceData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchPrice != null){
            findSearchPrice.setNewData(list);
            // list.get(0) requires at least one price group. The first group's children pre-fill
            // the child list.
            findSearchPrice.setPriceChildData(list.get(0).getList());
        }
    }

    @Override
    public void searchCityData(List<FindSachaMoreBean.ListBeanX> list) {
        if (findSearchCity!=null){
            findSearchCity.setNewData(list);
            // The model sends an empty list for a missing district group: nothing to pre-fill.
            if (list.isEmpty()) {
                return;
            }
            // Otherwise the first item is taken to have at least one child, so the first
            // district and its sub-items get pre-filled.
            List<FindSachaMoreBean.ListBeanX.ListBean> listBeen = list.get(0).getList();
            findSearchCity.setCityChildData(listBeen);
            findSearchCity.setCityChildChildData(listBeen.get(0).getChild());
        }
    }

    @Override
    public void moreDone(String moreIds) {
        // Replaces the whole moreIds string, then reloads.
        findConditionBean.moreIds = moreIds;
        getFindData();
    }

    @Override
    public void houseType(String moduleType) {
        findConditionBean.moduleType = moduleType;
        getFindData();
    }

    @Override
    public void hosePrice(String loaPriceName,String unitPriceName, String hoseType) {
        // Only one price kind applies at a time: the chosen one is set and the other two are
        // cleared. The unused loaPriceName is ignored, and an unknown type still reloads with the
        // prior values.
        switch (hoseType){
            case "totalPrice":
                findConditionBean.totalPrice = unitPriceName;
                findConditionBean.eachPrice = "";
                findConditionBean.firstPayment = "";
                break;
            case "eachPrice":
                findConditionBean.totalPrice = "";
                findConditionBean.eachPrice = unitPriceName;
                findConditionBean.firstPayment = "";
                break;
            case "firstPayment":
                findConditionBean.totalPrice = "";
                findConditionBean.eachPrice = "";
                findConditionBean.firstPayment = unitPriceName;
                break;
        }
        getFindData();
    }

    @Override
    public void hoseRegionCity(String districtId, String streetIds) {
        // District and subway filters exclude each other: a region pick clears the subway line and
        // stations in the bean and resets subwayId in the city view. findSearchCity must already
        // exist.
        findConditionBean.districtId = districtId;
        findConditionBean.streetIds = streetIds;
        findSearchCity.subwayId = 0;
        findConditionBean.lineId = 0L;
        findConditionBean.stepIds = "";
        getFindData();
    }

    @Override
    public void hoseRegionSubway(String lineId, String stepIds) {
        // Long.parseLong throws NumberFormatException for an empty or non-numeric lineId.
        findConditionBean.lineId = Long.parseLong(lineId);
        findConditionBean.stepIds = stepIds;
        findSearchCity.districtId = 0;
        findConditionBean.districtId = "";
        findConditionBean.streetIds = "";
        getFindData();
    }


    //网络错误
    @Override
    public void onLoadMoreErr() {
        // Each existing dropdown gets its own error state.
        if (findSearchCity != null){
            findSearchCity.loadErr();
        }
        if (findSearchMore != null){
            findSearchMore.loadErr();
        }
        if (findSearchOrder != null){
            findSearchOrder.loadErr();
        }
        if (findSearchPrice != null){
            findSearchPrice.loadErr();
        }
        if (findSearchHouseType != null){
            findSearchHouseType.loadErr();
        }
    }


        @Override
        public LifecycleTransformer life() {
            return mView.bindLifecycle();
        }

        @Override
        public RequestBody findDataBody() {
            // The page number comes from the data view when it exists. Otherwise the bean keeps
            // its last pageNo, which starts at 1.
            if (findHousingDataViewSupply != null){
                findConditionBean.pageNo = findHousingDataViewSupply.getPagerNum();
            }
            //特色楼盘
            String savedCityIds = findConditionBean.cityIds;
            // For these two moreIds the request goes out with cityIds "0", and the saved value is
            // put back after serialization. Example: cityIds "5" with moreIds "88" sends "0" in
            // the JSON, and the bean holds "5" again afterwards.
            if (findConditionBean.moreIds.equals("88")||findConditionBean.moreIds.equals("161")){
                findConditionBean.cityIds = "0";
            }
            String json = new Gson().toJson(findConditionBean);
            findConditionBean.cityIds = savedCityIds;
            LogUtils.e("找房json：" + json);
            RequestBody requestBody = Api.postJson(json);
            return requestBody;
        }

        @Override
        public void findDataSuccess(List<FindDataBean> data) {
            // Requires addShowFindView to have run, as does findDataErr.
            findHousingDataViewSupply.onFindLoadSuccess(data);
        }

        @Override
        public void findDataErr() {
            findHousingDataViewSupply.onFindLoadErr();
        }


    @Override
    public Map<String, Object> findMap() {
        // A non-zero dynamicCId takes precedence over the app's city id.
        Map<String, Object> map = new HashMap<>();
        if (InitApplication.dynamicCId != 0) {
            map.put("cityIds", InitApplication.dynamicCId);
        } else {
            map.put("cityIds", InitApplication.cityId);
        }
        return map;
    }

    @Override
    public void requestData() {

    }

    /**
     * Only stores the name. It applies on the next getFindData, as does setFindMoreId.
     */
    public void setSearchTagsName(String name) {
        findConditionBean.buildingGroupName = name;
    }

    public void setFindMoreId(int id){
        findConditionBean.moreIds = id+"";

    }

    /**
     * Unlike the two setters above, this one reloads immediately.
     */
    public void setMoreCityId(String cityId, String ditstchId){
        findConditionBean.cityIds = cityId;
        findConditionBean.districtId = ditstchId;
        getFindData();
    }

    /**
     * Only the price dropdown is unbound here.
     */
    public void unBind(){
        if (findSearchPrice != null){
            findSearchPrice.unBind();
        }
    }
}
