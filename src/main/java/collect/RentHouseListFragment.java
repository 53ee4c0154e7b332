/*
 * Shows a paged, pull-to-refresh list of favorite entries with target type 4 and opens the rent
 * detail screen when a row is tapped. init builds a vertical list whose refresh and load-more both
 * call requestData. Unlike the type-3 list, the request sends only the account id, page number,
 * type and page size, with no coordinates. Successful responses go into allList and advance page,
 * and the first one creates the adapter in mode 2. page and allList are shared between the
 * listener callbacks and the network callbacks.
 */
package collect;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telletra.housemodel.R;

import history.HouseListRecyclerViewAdapter;
import history.MyBaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 * @Explain 租房
 */

public class RentHouseListFragment extends MyBaseFragment {
    /**
     * Page number sent with the next request. A refresh sets it back to 1, and each non-null
     * success adds one.
     */
    int page = 1;
    /**
     * Rows from all loaded pages, in display order. The click handler reads from it by position.
     */
    List<XinFangBean.ContentBean> allList;
    /**
     * Created once, on the first non-null response. Later responses only change allList in place.
     */
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void init() {
        allList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // With page at 1, the success callback clears the earlier rows before adding the
                // new ones.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Requests whatever page the last success advanced to, e.g. 2 right after the
                // first load.
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", page);
        map.put("targetType", 4);
        map.put("pageSize", 10);
        Log.e("足迹参数", new Gson().toJson(map));
        // The parameters go out as a JSON body, and the reply is unwrapped into a list of
        // ContentBean rows.
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> objectObservability = Api.getDefault().getNewFavoritesList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(objectObservability)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> resultBean) {
                        // When the list is null, page and allList stay as they are.
                        if (resultBean != null){
                            try {
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(resultBean);
                                } else {
                                    allList.addAll(resultBean);
                                }
                                // Increments whether or not rows arrived, so an empty page 2 moves
                                // page to 3.
                                page++;
                                if (houseListRecyclerViewAdapter == null) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList, 2);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Position is offset by one from allList: tapping
                                            // position 2 uses allList[1], and position 0 is
                                            // ignored.
                                            if (position > 0) {
                                                // Passes the row's type field as showType and its id
                                                // as releaseId.
                                                ARouter.getInstance().build("/details/rent")
                                                        .withInt("showType", allList.get(position - 1).type)
                                                        .withInt("releaseId", allList.get(position - 1).getId())
                                                        .navigation();
                                            }
                                        }
                                    });
                                } else {
                                    // Reached only once the adapter exists. An empty load-more
                                    // result sets the no-more-data flag.
                                    if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        if (resultBean == null || resultBean.size() == 0)
                                            mRecyclerview.setNoMoreDate(true);
                                    } else if (mRecyclerview.isRefreshing()) {
                                        mRecyclerview.refreshComplete();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If merging or adapter setup throws, the no-more-data flag is
                                // set.
                                mRecyclerview.setNoMoreDate(true);
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // page is not advanced on error, so retrying load-more requests the same
                        // page. Whichever indicator is running gets ended.
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }
}
