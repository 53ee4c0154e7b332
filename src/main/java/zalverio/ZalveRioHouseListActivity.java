package zalverio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telletra.housemodel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Missing from the first commit; written from its callers (zalverio's NewHouseFragment,
 * OldHouseFragment and RentHouseFragment) and the present list adapters of this package.
 * Second step of the poster flow: after a template is tapped, the broker picks one listing here
 * and the poster screen opens filled with it. Extras: "type" ("1" new houses, "2" second-hand,
 * "3" rent), "url" (the template picture) and "urltype" (the template's type; "2" is a horizontal
 * template). New houses are the broker's cooperation buildings (getContractBuildings), second-hand
 * and rent ones the broker's managed houses (getHouseManageList), ten a page with pull-to-refresh
 * and load-more. The check icon of a row picks it (single choice); the right title opens the
 * poster: NewHouseZalveRioActivity for a new house, OldAndRentZalveRioHengZheActivity for a
 * horizontal template, OldAndRentZalveRioShuZheActivity otherwise.
 */
public class ZalveRioHouseListActivity extends MyBaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRightTitle;
    PullToRefreshRecyclerView mRecyclerview;

    String type;
    String url;
    String urltype;
    /**
     * Next page to request; back to 1 on refresh, one up after each page that arrives.
     */
    int page = 1;
    List<CollectBean> newList = new ArrayList<>();
    List<HouseManageListBean> houseList = new ArrayList<>();
    NewHouseListRecyclerViewAdapter newAdapter;
    OldHouseListRecyclerViewAdapter oldAdapter;
    RentHouseListRecyclerViewAdapter rentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zalverio_house_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRightTitle = (TextView) findViewById(R.id.tvRightTitle);
        mRecyclerview = (PullToRefreshRecyclerView) findViewById(R.id.mRecyclerview);

        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        // The new-house tab puts the template type as a number, the others as text.
        Object urlTypeExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("urltype");
        urltype = "" + urlTypeExtra;

        if ("1".equals(type)) {
            tvTitle.setText("选择新房");
        } else if ("3".equals(type)) {
            tvTitle.setText("选择租房");
        } else {
            tvTitle.setText("选择二手房");
        }
        tvRightTitle.setText("生成海报");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPoster();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                requestData();
            }
        });
    }

    @Override
    public void intData() {
        requestData();
    }

    private void requestData() {
        if ("1".equals(type)) {
            requestNewHouses();
        } else {
            requestManagedHouses("3".equals(type));
        }
    }

    /**
     * The broker's cooperation buildings in the current city.
     */
    private void requestNewHouses() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", page);
        map.put("cityId", InitApplication.cityId);
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageSize", 10);
        HttpUtil.getInstance().getBuilder().create(Api.getDefault().getContractBuildings(Api.postJson(new Gson().toJson(map))))
                .showProgress(false, this).subscriber(new ProgressSubscriber<List<CollectBean>>() {
            @Override
            protected void onLoadSuccess(List<CollectBean> list) {
                if (page == 1) {
                    newList.clear();
                }
                if (list != null) {
                    newList.addAll(list);
                }
                page++;
                if (newAdapter == null) {
                    newAdapter = new NewHouseListRecyclerViewAdapter(ZalveRioHouseListActivity.this, newList);
                    mRecyclerview.setAdapter(newAdapter);
                } else {
                    newAdapter.notifyDataSetChanged();
                }
                finishLoading(list == null || list.isEmpty());
            }

            @Override
            protected void onLoadError(String msg) {
                finishLoading(false);
            }
        });
    }

    /**
     * The broker's managed second-hand (rent false) or rent (rent true) houses.
     */
    private void requestManagedHouses(final boolean rent) {
        Map<String, Object> map = new HashMap<>();
        map.put("isRent", rent);
        map.put("id", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageNo", page);
        map.put("type", 5);
        map.put("pageSize", 10);
        HttpUtil.getInstance().getBuilder().create(Api.getDefault().getHouseManageList(Api.postJson(new Gson().toJson(map))))
                .showProgress(false, this).subscriber(new ProgressSubscriber<List<HouseManageListBean>>() {
            @Override
            protected void onLoadSuccess(List<HouseManageListBean> list) {
                if (page == 1) {
                    houseList.clear();
                }
                if (list != null) {
                    houseList.addAll(list);
                }
                page++;
                if (rent) {
                    if (rentAdapter == null) {
                        rentAdapter = new RentHouseListRecyclerViewAdapter(ZalveRioHouseListActivity.this, houseList);
                        mRecyclerview.setAdapter(rentAdapter);
                    } else {
                        rentAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (oldAdapter == null) {
                        oldAdapter = new OldHouseListRecyclerViewAdapter(ZalveRioHouseListActivity.this, houseList);
                        mRecyclerview.setAdapter(oldAdapter);
                    } else {
                        oldAdapter.notifyDataSetChanged();
                    }
                }
                finishLoading(list == null || list.isEmpty());
            }

            @Override
            protected void onLoadError(String msg) {
                finishLoading(false);
            }
        });
    }

    /**
     * Ends a running refresh or load-more; an empty page during load-more ends the list.
     */
    private void finishLoading(boolean emptyPage) {
        if (mRecyclerview.isLoading()) {
            mRecyclerview.loadMoreComplete();
            if (emptyPage) {
                mRecyclerview.setNoMoreDate(true);
            }
        } else if (mRecyclerview.isRefreshing()) {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Opens the poster screen with the checked listing; with none checked a toast asks for one.
     */
    private void openPoster() {
        Intent intent = null;
        if ("1".equals(type)) {
            for (CollectBean bean : newList) {
                if (Boolean.TRUE.equals(bean.getCheck())) {
                    intent = new Intent(this, NewHouseZalveRioActivity.class);
                    intent.putExtra("logourl", bean.getLogo());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("roomType", bean.getRoomType());
                    intent.putExtra("area", bean.getRoomArea());
                    intent.putExtra("price", "" + bean.getPrice());
                    intent.putExtra("uini", bean.getUini());
                    intent.putExtra("tags", bean.getTags());
                    intent.putExtra("id", "" + bean.getId());
                    break;
                }
            }
        } else {
            boolean rent = "3".equals(type);
            for (HouseManageListBean bean : houseList) {
                if (bean.isCheck()) {
                    if ("2".equals(urltype)) {
                        intent = new Intent(this, OldAndRentZalveRioHengZheActivity.class);
                    } else {
                        intent = new Intent(this, OldAndRentZalveRioShuZheActivity.class);
                    }
                    intent.putExtra("logourl", bean.getLogo());
                    intent.putExtra("类型", rent ? "租赁" : "二手");
                    intent.putExtra("name", bean.name);
                    // The list serves a sale's total price in 万, a rent as price and unit.
                    intent.putExtra("totalPrice", rent ? bean.getPrice() + "" : bean.getTotalPrice());
                    intent.putExtra("price", bean.getPrice() + "");
                    intent.putExtra("area", bean.houseArea);
                    intent.putExtra("roomType", bean.buildingModelType);
                    intent.putExtra("uini", rent ? bean.uini : "万元");
                    intent.putExtra("tags", bean.tags);
                    intent.putExtra("id", bean.getReleaseId() + "");
                    break;
                }
            }
        }
        if (intent == null) {
            ToastUtils.showLongToast("还未选择房源");
            return;
        }
        intent.putExtra("url", url);
        intent.putExtra("urltype", urltype);
        startActivity(intent);
    }
}
