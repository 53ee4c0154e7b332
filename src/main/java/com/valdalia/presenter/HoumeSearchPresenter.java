/*
 * Backs the home search screen. requestData fetches building tags for the current city from the
 * server, and requestHistory reads past searches from the local SearchHistory store; both hand
 * their results to the view. addHotBot turns the tags into a clickable flow of names, and
 * addHistory builds a history header whose clear button empties the store. The view methods
 * receive the data and the clicks.
 */
package com.valdalia.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvoza.dao.SearchHistory;
import com.google.gson.Gson;
import com.valdalia.R;
import com.valdalia.view.IhomeSearchView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BuildingTagBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.view.tag.FlowLayout;
import lmy.com.utilslib.view.tag.TagAdapter;
import lmy.com.utilslib.view.tag.TagFlowLayout;

public class HoumeSearchPresenter<T> extends BasePresenter<IhomeSearchView> {
    IhomeSearchView mView;
    public HoumeSearchPresenter(IhomeSearchView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
        // cityId is sent as a string; the request shows progress and is bound to the view's
        // lifecycle.
        Map<String, Object> map = new HashMap<>();
        map.put("cityId",""+ InitApplication.cityId);
        Observable<BaseHttpResult<List<BuildingTagBean>>> observable = Api.getDefault()
                .getBuildingTags(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<BuildingTagBean>>() {
                    @Override
                    protected void onLoadSuccess(List<BuildingTagBean> baseHttpResult) {
                        mView.homeSearchSuc(baseHttpResult);//成功
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    public void requestHistory() {
        // Reads the stored history synchronously on the calling thread and passes the whole list
        // to the view.
        List<com.syvoza.table.SearchhistoryTable> searchHistories = SearchHistory.queryAllHistory();
        mView.homeSearchHisSuc(searchHistories);//成功
    }


    public View addHotBot(final    List<BuildingTagBean> buildingTagBeans) {
        // Inflates a new view on every call.
        View inflate = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_hot_bot_city, null);
        final TagFlowLayout searchTabFlow = (TagFlowLayout) inflate.findViewById(R.id.search_tab_flow);
        // With a null tag list the layout is returned with no adapter and no click listener.
        if (buildingTagBeans != null) {
            searchTabFlow.setAdapter(new TagAdapter<BuildingTagBean>(  buildingTagBeans ) {
                @Override
                public View getView(FlowLayout parent, int position, BuildingTagBean buildingTagBean) {
                    View view = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_item_tab_tags, searchTabFlow, false);
                    TextView searchTag = (TextView) view.findViewById(R.id.search_tag);
                    searchTag.setText(buildingTagBean.getTagName());
                    return view;
                }

                @Override
                public View getView(FlowLayout parent, int position, String searchName) {
                    return null;
                }
            });
            searchTabFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reports the clicked tag's name to the view; returning true marks the click
                    // as handled.
                    mView.homeHotBot(  buildingTagBeans.get(position).getTagName());
                    return true;
                }
            });
        }
        return inflate;
    }

    public View addHistory(){
        // Inflates a new header on every call, with the clear button made visible.
        View inflate = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_location_city, null);
        TextView cityTitle = (TextView) inflate.findViewById(R.id.city_title);
        TextView cityClear = (TextView) inflate.findViewById(R.id.city_clear);
        cityTitle.setText("历史记录");
        cityClear.setVisibility(View.VISIBLE);
        cityClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored history first and then tells the view, so any reload the view
                // makes afterwards finds the store empty.
                SearchHistory.deleteAll();
                mView.homeDeleteAllHis();
            }
        });
        return inflate;
    }
}
