/*
 * Drives a dynamics feed screen. It fetches paged dynamics filtered by city, district, street and
 * building type, and it builds the banner, a two-tab drop-down filter menu and the RecyclerView
 * list. addMenuView inflates the menu once and reuses it; each later call only refreshes the
 * filter data and the adapter. Picks from the district and type panels are stored in fields, and
 * the full current filter set is handed to the view through filtrate so the view can call
 * getPublicDynamics again. giveALike updates the matching row locally through dynamicLike once the
 * server answers.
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
import com.vallerex.network.child.screen.FindDynamicBuildType;
import com.vallerex.network.child.screen.FindDynamicDisticts;
import com.vallerex.network.child.view.DynamicView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.DropDownMenu;

public class DynamicPresenter<T> extends BasePresenter<DynamicView> {

    DynamicView mView;

    public DynamicPresenter(DynamicView vView) {
        mView = vView;
    }

    @Override
    public void requestData() {

    }

    //获取动态列表接口
    public void getPublicDynamics(final boolean isFresh, int cityId,
                                  String districtId, String streetId, String buildingType) {

        // Empty or null filters are left out of the request instead of being sent blank;
        // accountId, cityId, appType and paging are always sent.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(districtId)) {
            map.put("districtId", districtId);
        }

        if (!TextUtils.isEmpty(streetId)) {
            map.put("streetId", streetId);
        }
        if (!TextUtils.isEmpty(buildingType)) {
            map.put("buildingType",buildingType);
        }

        map.put("accountId", SPUtils.getAccountId());
        map.put("cityId", cityId);
        map.put("appType", "2");
        map.put("pageNo", mView.onPagerNum());
        // Here the page size is sent as the string "10".
        map.put("pageSize", "10");

        Log.e("onDistictsCity", new Gson().toJson(map));

        Observable<BaseHttpResult<DynamicBean>> observable = Api.getDefault()
                .getPublicDynamics(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<DynamicBean>() {

                    @Override
                    protected void onLoadSuccess(DynamicBean data) {
                        // isFresh is forwarded so the view decides whether the page replaces the
                        // list or is appended to it.
                        mView.dynamicSuc(data, isFresh);
                    }

                    // Load errors are ignored here; the view gets no callback.
                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }


    /**
     * Fills the banner inside the given view with each ad's picture through Glide and returns that
     * same view. A null adsLists starts the banner with no images. images and linkUrls stay
     * parallel by index.
     */
    public View addBannerView(View view,List<DynamicBean.AdsList> adsLists) {
        final List<String> images = new ArrayList<>();
        final List<String> linkUrls = new ArrayList<>();
        Banner banner = view.findViewById(R.id.banner);
        //Banner海报
        if (adsLists != null ) {
            for (DynamicBean.AdsList e : adsLists) {
                images.add(e.getPicPath());
                linkUrls.add(e.getLinkUrl());
            }
        }

        banner.setImageLoader(new GlideImageLoader())
                .setImages(images).start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        return view;
    }


    /**
     * Header order must match popupViews order: the district panel comes first, then the type
     * panel.
     */
    private String headers[] = {"区域", "类型"};
    private List<View> popupViews = new ArrayList<>();
    private View menuView, itemView;
    FindDynamicDisticts findDynamicDisticts;
    FindDynamicBuildType findDynamicBuildType;
    public DynamicAdapter dynamicAdapter;
    int buildTypePos = 0;//类型下拉菜单是否已选：1 已选，0 未选

    //添加 list view
    public View addMenuView(boolean isFresh,
                            List<DynamicBean.Districts> districts,
                            List<DynamicBean.BuildTypes> buildTypes,
                            List<DynamicBean.DynamicList.UserDynamics> buidingBeanLists) {

        // This guard keeps the menu, both panels and the adapter built only once, and later calls
        // just rebind data. Without it popupViews would gain duplicate panels and a new adapter
        // would replace the one that holds the list.
        if (menuView == null) {
            menuView = LayoutInflater.from(mView.onContext()).inflate(R.layout.child_drop_down_menu, null);
            dropDown = menuView.findViewById(R.id.drop_down);
            dropDown.setGoneSearchView(true);
            dropDown.setOnOpenClose(new DropDownMenu.CloseOpenState() {
                @Override
                public void open() {
                    mView.onOpen();
                }

                @Override
                public void close() {
                    mView.onClose();
                }
            });

            //设置下拉视图
            popupViews.add(addDistrictView());//设置默认 下拉选项
            // Added second so that it lines up with the second header.
            popupViews.add(addBuildTypeView());
            // parentView() becomes the content shown under the menu; this call is also where
            // dynamicAdapter is first created.
            dropDown.setDropDownMenu(Arrays.asList(headers), popupViews, parentView());
        }

        // Both panels get fresh lists on every call. buildTypePos tells the type panel whether a
        // type is currently chosen.
        if (findDynamicDisticts != null) {
            findDynamicDisticts.setData(districts);
        }

        if (findDynamicBuildType != null) {
            findDynamicBuildType.setData(buildTypes, buildTypePos);
        }

        if (dynamicAdapter != null) {
            // true replaces the whole list (first page or refresh); false appends the next page to
            // the rows already shown.
            if (isFresh) {
                dynamicAdapter.setNewData(buidingBeanLists);
            } else {
                dynamicAdapter.addData(buidingBeanLists);
            }
        }

        return menuView;
    }

    //清除所有数据
    public void clearDate() {
        // Passing null empties the list. Before parentView has created the adapter this does
        // nothing.
        if (dynamicAdapter != null) {
            dynamicAdapter.setNewData(null);
        }
    }

    //父条目
    public View parentView() {
        // Inflated lazily and only once; the recycler uses MyItemAnimator when rows change.
        if (itemView == null) {
            itemView = LayoutInflater.from(mView.onContext()).inflate(R.layout.child_parent_view, null);
            android.support.v7.widget.RecyclerView recyclerView = itemView.findViewById(R.id.child_parent_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
            recyclerView.setNestedScrollingEnabled(true);
            dynamicAdapter = new DynamicAdapter(null);
            recyclerView.setAdapter(dynamicAdapter);
            recyclerView.setItemAnimator(new MyItemAnimator());
        }
        return itemView;
    }

    //地区
    DropDownMenu dropDown;
    /**
     * Hold the last district-panel pick and are kept when a type is picked, so filtrate always
     * reports both filters.
     */
    String districtId;
    String streetId;
    private View addDistrictView() {
        findDynamicDisticts = new FindDynamicDisticts();
        findDynamicDisticts.setOnDistictsClick(new FindDynamicDisticts.OnDistictsClick() {
            @Override
            public void onDistictsCity(String districtIds, String districtName, String streetIds, String streetName) {
                if (dropDown != null) {
                    dropDown.closeMenu();
                    mView.onClose();
                }
                districtId = districtIds;
                streetId = streetIds;

                mView.filtrate(districtId, streetId, buildingType, buildTypePos);

            }
        });

        return findDynamicDisticts.getMoreView(mView.onContext());
    }

    //类型
    String buildingType;
    private View addBuildTypeView() {
        findDynamicBuildType = new FindDynamicBuildType();
        findDynamicBuildType.setOnDistictsTypeClick(new FindDynamicBuildType.OnDistictsTypeClick() {
            @Override
            public void onDistictsTypeCity(String buildType) {
                if (dropDown != null) {
                    dropDown.closeMenu();
                    mView.onClose();
                }
                // A non-empty type sets buildTypePos to 1, and an empty or null type sets it to 0.
                // For example, picking a type and then clearing it reports (district, street, the
                // empty value, 0).
                buildingType = buildType;
                if (!TextUtils.isEmpty(buildingType)) {
                    buildTypePos = 1;
                } else {
                    buildTypePos = 0;
                }

                mView.filtrate(districtId,streetId,buildingType,buildTypePos);
            }
        });
        return findDynamicBuildType.getMoreView(mView.onContext());
    }

    /*点赞动态接口
    * */
    public void giveALike(int targetId, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", targetId);
        map.put("targetType", "1");
        // pos is not sent; it is kept only to find the row when the answer arrives.
        Observable<BaseHttpResult> observable = Api.getDefault().addLikes(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        // Handled in the presenter rather than the view, because the presenter
                        // owns the adapter holding the rows.
                        dynamicLike(data, pos);
                    }

                    // A failed like leaves the row unchanged with no notice to the view.
                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }

    //根据点赞结果更新列表条目
    public void dynamicLike(Object data, int position) {
        // position indexes the adapter data directly, so the row must still sit at that index when
        // the response arrives.
        DynamicBean.DynamicList.UserDynamics userDynamics = (DynamicBean.DynamicList.UserDynamics) dynamicAdapter.getData().get(position);
        // A result whose text is "1.0" sets the row to liked; any other value sets it to unliked.
        // For example, likeNum 5 becomes status 1 and count 6 on "1.0", otherwise status 0 and
        // count 4.
        if (data.toString().equals("1.0")) {// 1点赞 ， 0取消点赞
            userDynamics.setLikeStatus(1);
            userDynamics.setLikeNum(userDynamics.getLikeNum() + 1);
        } else {
            userDynamics.setLikeStatus(0);
            userDynamics.setLikeNum(userDynamics.getLikeNum() - 1);
        }
        // Only this one row is redrawn.
        dynamicAdapter.notifyItemChanged(position);
    }
}
