/*
 * Shows a paged list of projects filtered by a name from the search box and by a four-level region
 * picker, and opens a detail route when a row is tapped. The presenter fetches data and calls back
 * into this view: getBuildingsSuc delivers list pages, and setPData, setCData, setDistrictData and
 * setCountyData fill the picker levels. Pull-to-refresh, scroll-to-load-more, search and the
 * picker's confirm button all share the page counter pageNo, the end flag isLoad and the four
 * region ids, and each resets or advances them before asking for buildings. A footer row under the
 * list shows either a progress bar or the end-of-list text.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.adapter.ProjectCommissionAdapter;
import com.vallerex.network.child.mine.adapter.SupernatantCityAdapter;
import com.vallerex.network.child.mine.adapter.SupernatantCountyAdapter;
import com.vallerex.network.child.mine.adapter.SupernatantDistrictAdapter;
import com.vallerex.network.child.mine.adapter.SupernatantProvinceAdapter;
import com.vallerex.network.child.presenter.ProjectCommissionPresenter;
import com.vallerex.network.child.view.ProjectCommissionView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class ProjectCommissionFragment extends BaseItemMvpFragment<ProjectCommissionView,
        ProjectCommissionPresenter<ProjectCommissionView>> implements ProjectCommissionView, TextView.OnEditorActionListener {

    @BindView(R2.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R2.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R2.id.project_building_edt)
    EditText groupNameEdt;
    @BindView(R2.id.supernatant_ly)
    LinearLayout supernatantLy;
    @BindView(R2.id.supernatant_entity_item_ly)
    LinearLayout entityLy;

    @BindView(R2.id.supernatant_province_rv)
    RecyclerView provinceRy;
    @BindView(R2.id.supernatant_city_rv)
    RecyclerView cityRy;
    @BindView(R2.id.supernatant_district_rv)
    RecyclerView districtRy;
    @BindView(R2.id.supernatant_county_rv)
    RecyclerView countyRy;

    SupernatantProvinceAdapter provinceAdapter;
    SupernatantCityAdapter cityAdapter;
    SupernatantDistrictAdapter districtAdapter;
    SupernatantCountyAdapter countyAdapter;


    ProjectCommissionAdapter projectCommissionAdapter;
    /**
     * One-based page counter reported through pageNum(). Load-more increments it, while refresh,
     * search and ensure() set it back to 1.
     */
    int pageNo = 1;
    /**
     * Footer row added below the list items, so it counts in the adapter's item count.
     */
    View footerView;
    ProgressBar progressBar;
    TextView textView;

    /**
     * Region ids sent with every building request. Each item click sets one, clicking a higher
     * level sets every lower one to "", and clear() sets all four to "".
     */
    String provinceId;
    String cityId;
    String districtId;
    String countyId;


    /**
     * Becomes true once a result shows there are no more pages, and while it is true the scroll
     * listener sends no load-more request.
     */
    boolean isLoad;
    /**
     * Tracks whether the region panel is open, so the region button can toggle it.
     */
    boolean isShow;

    @Override
    protected ProjectCommissionPresenter<ProjectCommissionView> createPresent() {
        return new ProjectCommissionPresenter<>(this);
    }

    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));

        provinceRy.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        cityRy.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        districtRy.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        countyRy.setLayoutManager(new WrapContentLinearLayoutManger(mContext));


        // Inflated with no parent and kept hidden until the first result decides whether the
        // footer is needed. initAdapter must run after this, because it attaches footerView to the
        // list adapter.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        groupNameEdt.setOnEditorActionListener(this);
        initAdapter();
        // First load asks for page one with an empty name and empty region ids, before the user
        // has touched any filter.
        mPresent.getBuildings(true, "", "", "", "", "");
        initPullRefresh();
        initLoadMoreListener();

        // The picker adapters start empty. The province list is requested each time the panel
        // opens, and each lower level is requested when an item is picked one level up.
        provinceAdapter = new SupernatantProvinceAdapter(null);
        provinceRy.setAdapter(provinceAdapter);
        cityAdapter = new SupernatantCityAdapter(null);
        cityRy.setAdapter(cityAdapter);
        districtAdapter = new SupernatantDistrictAdapter(null);
        districtRy.setAdapter(districtAdapter);
        countyAdapter = new SupernatantCountyAdapter(null);
        countyRy.setAdapter(countyAdapter);

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a province starts the cascade: its id is stored, the row is passed to
                // updateItem, and the cities for that province are requested.
                FindProvinceMoreBean datum = provinceAdapter.getData().get(position);
                provinceId = datum.id;
                provinceAdapter.updateItem(position);
                mPresent.getCityData(provinceId);
                // Lower-level ids, lists and updateItem positions are reset because they belonged
                // to the previously picked province. Without this, a stale city or county id could
                // be sent with the new province.
                cityId = "";
                districtId = "";
                countyId = "";
                cityAdapter.setNewData(null);
                districtAdapter.setNewData(null);
                countyAdapter.setNewData(null);
                cityAdapter.updateItem(-1);
                districtAdapter.updateItem(-1);
                countyAdapter.updateItem(-1);
            }
        });


        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindCityMoreBean data = cityAdapter.getData().get(position);
                cityId = data.id;
                cityAdapter.updateItem(position);
                // Requests the districts of the picked city and then resets the two levels below
                // it, as the province click does.
                mPresent.getDistrictData(cityId);
                districtId = "";
                countyId = "";
                districtAdapter.setNewData(null);
                countyAdapter.setNewData(null);
                districtAdapter.updateItem(-1);
                countyAdapter.updateItem(-1);
            }
        });


        districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // At this level the items are FindCountyMoreBean, and at the next level they are
                // FindTownMoreBean.
                FindCountyMoreBean data = districtAdapter.getData().get(position);
                districtId = data.id;
                districtAdapter.updateItem(position);
                mPresent.getCountyData(districtId);
                countyId = "";
                countyAdapter.setNewData(null);
                countyAdapter.updateItem(-1);
            }
        });


        countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last level triggers no further request. Like the other ids, countyId only
                // affects the list on the next ensure(), refresh or search.
                FindTownMoreBean data = countyAdapter.getData().get(position);
                countyId = data.id;
                countyAdapter.updateItem(position);
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the end flag, returns to page one, hides the footer and primes it
                // with the progress bar and loading text. It also empties the list before asking
                // for fresh data with the current name and region ids.
                isLoad = false;
                pageNo = 1;
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                projectCommissionAdapter.setNewData(null);
                mPresent.getBuildings(true, groupNameEdt.getText().toString().trim(), provinceId, cityId, districtId, countyId);
            }
        });
    }

    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last adapter position visible,
                // which is the footer row. For example, with 10 rows plus the footer the count is
                // 11, so lastVisibleItem 10 gives 10 + 1 == 11 and a request is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == projectCommissionAdapter.getItemCount()) {
                    if (isLoad) return;
                    // The counter is advanced before the request so that pageNum() already returns
                    // the next page when the request is made.
                    pageNo++;
                    mPresent.getBuildings(false, groupNameEdt.getText().toString().trim(), provinceId, cityId, districtId, countyId);
                }
            }

            // Updated on every scroll event so the idle check above sees the latest last visible
            // position.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the layout manager set in initView to be a
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        projectCommissionAdapter = new ProjectCommissionAdapter(null);
        houseFraRecycleView.setAdapter(projectCommissionAdapter);
        projectCommissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail route for the tapped row. Its id is cast to int and turned into
                // text for buildGroupId, and tag is always "-1".
                ARouter.getInstance().build("/details/scheme")
                        .withString("buildGroupId", "" + ((int) projectCommissionAdapter.getData().get(position).getId()))
                        .withString("tag", "-1")
                        .navigation();
            }
        });
        projectCommissionAdapter.addFooterView(footerView);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.child_project_commission_fra;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties the presenter's streams to this fragment so they end when the view is destroyed.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void getBuildingsSuc(List<ProjectCommissionBean> data, boolean isFlush) {
        // For a first-page result, the list is replaced. Fewer than 10 rows means it was the last
        // page, so the end flag is set. If at least one row came back, the footer shows the end
        // text without the progress bar, and if none came back, the footer stays hidden. For
        // example, 7 rows show the end text, 0 rows hide the footer, and 10 rows keep loading open
        // with the footer visible.
        if (isFlush) {
            swipeRefreshLayout.setRefreshing(false);
            projectCommissionAdapter.setNewData(data);
            if (data.size() < 10) {
                isLoad = true;
                if (data.size() > 0) {
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                } else {
                    footerView.setVisibility(View.GONE);
                }
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // For a load-more result, the rows are appended. Only an empty page ends paging, so a
            // short but non-empty page still allows one more request.
            projectCommissionAdapter.addData(data);
            if (data.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底了～");
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void setPData(List<FindProvinceMoreBean> data) {
        provinceAdapter.setNewData(data);
    }

    @Override
    public void setCData(List<FindCityMoreBean> data) {
        cityAdapter.setNewData(data);
    }

    @Override
    public void setDistrictData(List<FindCountyMoreBean> data) {
        districtAdapter.setNewData(data);
    }

    @Override
    public void setCountyData(List<FindTownMoreBean> data) {
        countyAdapter.setNewData(data);
    }

    @Override
    public void getBuildingsError() {

    }

    @Override
    public void onLoadError() {

    }


    @Override
    public int pageNum() {
        // Lets the presenter read the page to request through the view interface.
        return pageNo;
    }


    @OnClick(R2.id.project_building_search_tv)
    public void search() {
        searchGroup();
    }

    private void searchGroup() {
        String trim = groupNameEdt.getText().toString().trim();
        // A blank name does nothing here, so it cannot reload the list. Only refresh or ensure()
        // reload without a name.
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        pageNo = 1;
        projectCommissionAdapter.setNewData(null);
        // Unlike refresh, this neither clears isLoad nor resets the footer, and leaves both for
        // getBuildingsSuc to set from the first-page result.
        mPresent.getBuildings(true, trim, provinceId, cityId, districtId, countyId);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isSuc = false;
        switch (actionId) {
            // Only the keyboard's search action is handled and consumed. Any other action returns
            // false and keeps the default editor behaviour.
            case EditorInfo.IME_ACTION_SEARCH:
                searchGroup();
                isSuc = true;
                break;
            default:
                break;
        }
        return isSuc;
    }


    @OnClick(R2.id.project_region_tv)
    public void selectRegion() {
        // Toggles the panel. Opening it requests the province list again and plays the slide-in
        // animation on the inner layout, while closing it only hides the panel.
        isShow = !isShow;
        if (isShow) {
            mPresent.addProvinceData();
            supernatantLy.setVisibility(View.VISIBLE);
            entityLy.setAnimation(AnimationUtils.loadAnimation(getContext(), lmy.com.utilslib.R.anim.dd_menu_in));
        } else {
            supernatantLy.setVisibility(View.GONE);
        }
    }


    @OnClick(R2.id.supernatant_empty_tv)
    public void empty() {
        // Closes the panel without reloading or clearing the picked ids, so they still apply to
        // the next refresh or search.
        isShow = false;
        supernatantLy.setVisibility(View.GONE);
    }

    @OnClick(R2.id.supernatant_search_bon)
    public void ensure() {
        isShow = false;
        supernatantLy.setVisibility(View.GONE);
        // Applying the filter reloads from the first page with the current name and region ids.
        // pageNo is reset to 1 here.
        pageNo = 1;
        projectCommissionAdapter.setNewData(null);
        mPresent.getBuildings(true, groupNameEdt.getText().toString().trim(), provinceId, cityId, districtId, countyId);
    }

    @OnClick(R2.id.supernatant_search_clear)
    public void clear() {
        // Resets the four levels through updateItem(-1) and sets the ids to "". It neither closes
        // the panel, empties the loaded lower-level lists nor reloads the list, so the list
        // changes only on ensure() or a later refresh or search.
        provinceAdapter.updateItem(-1);
        cityAdapter.updateItem(-1);
        districtAdapter.updateItem(-1);
        countyAdapter.updateItem(-1);
        provinceId = "";
        cityId = "";
        districtId = "";
        countyId = "";
    }

}
