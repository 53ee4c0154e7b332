/*
 * Loads paged public building updates for a city and keeps the RecyclerView that shows them.
 * getPublicDynamics builds a filter from the optional district, street and building type, and
 * returns the DynamicBean to dynamicSuc with the isFresh flag. parentView inflates the list layout
 * once and creates dynamicAdapter. addMenuView then feeds user updates into that adapter. So
 * parentView must run before addMenuView, or the data is dropped.
 */
package com.vallerex.network.child.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.Gson;
import com.vallerex.network.child.R;
import com.vallerex.network.child.animation.MyItemAnimator;
import com.vallerex.network.child.dynamic.adapter.DynamicAdapter;
import com.vallerex.network.child.view.DynamicView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class BuildingDynamicPresenter<T> extends BasePresenter<DynamicView> {

    /**
     * The view supplies the context for inflating, the page number and lifecycle, and receives
     * dynamicSuc.
     */
    DynamicView mView;

    /**
     * The inflated layout is cached here, so repeated parentView calls return the same View and
     * adapter.
     */
    private View itemView;

    public BuildingDynamicPresenter(DynamicView mView) {
        this.mView = mView;
    }



    @Override
    public void requestData() {

    }


    /*
    * 获取动态列表数据
    * */
    public void getPublicDynamics(boolean isFresh,int cityId, String districtId, String streetId, String buildingType) {
        Map<String, Object> map = new HashMap<>();
        // Each optional filter is added only when it is non-empty. A missing district, street or
        // type therefore widens the query instead of sending a blank value.
        if (!TextUtils.isEmpty(districtId)) {
            map.put("districtId", districtId);
        }
        if (!TextUtils.isEmpty(streetId)) {
            map.put("streetId", streetId);
        }
        if (!TextUtils.isEmpty(buildingType)) {
            map.put("buildingType", buildingType);
        }
        map.put("accountId", SPUtils.getAccountId());
        map.put("cityId", cityId);
        map.put("pageNo", mView.onPagerNum());
        // appType and pageSize are put as strings, so Gson writes "2" and "10" in quotes, while
        // cityId and pageNo are written as JSON numbers.
        map.put("appType", "2");
        map.put("pageSize", "10");
        Log.e("onDistictsCity", new Gson().toJson(map));
        Observable<BaseHttpResult<DynamicBean>> observable = Api.getDefault().getPublicDynamics(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<DynamicBean>() {
                    @Override
                    protected void onLoadSuccess(DynamicBean data) {
                        mView.dynamicSuc(data,isFresh);

                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }

    /*
    * 父布局
    * */
    public DynamicAdapter dynamicAdapter;
    /**
     * On the first call this inflates the layout, sets up a vertical LinearLayoutManager, and
     * attaches a new DynamicAdapter with no initial data plus MyItemAnimator. Later calls skip all
     * of this and return the cached view.
     */
    public View parentView() {
        if (itemView == null) {
            itemView    = LayoutInflater.from(mView.onContext()).inflate(R.layout.child_parent_view, null);
            RecyclerView recyclerView   = itemView.findViewById(R.id.child_parent_recycler_view);
            //设置管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
            recyclerView.setNestedScrollingEnabled(true);
            //设置适配器
            dynamicAdapter=new DynamicAdapter(null);
            recyclerView.setAdapter(dynamicAdapter);
            MyItemAnimator animator = new MyItemAnimator();
            recyclerView.setItemAnimator(animator);
        }
        return itemView;

    }

    //添加子布局
    public void addMenuView(boolean isRefresh, List<DynamicBean.Districts> res, List<DynamicBean.BuildTypes> buyTypes, List<DynamicBean.DynamicList.UserDynamics> userDynastyList) {
        //用户动态
        if (dynamicAdapter!=null){
            // isRefresh chooses between replacing the list and appending to it. For example, page
            // 1 with isRefresh true shows only the new items, while page 2 with false adds its
            // items after the items already shown.
            if (isRefresh){
                dynamicAdapter.setNewData(userDynastyList);
            }else {
                dynamicAdapter.addData(userDynastyList);
            }
        }
    }


}
