/*
 * Presents a searchable, paged list of housing communities, fifteen rows per page, and returns the
 * tapped row's id and name to the caller as an OK result before closing. Every fetch goes through
 * getHouseList, which posts pageNo, pageSize and an optional "content" search key as JSON. The
 * first load, pull-to-refresh, the search key and the clear button all restart from page one and
 * replace the list. Scrolling to the end appends the next page. pageNo and isLoad are the shared
 * paging state, and an "add" link shown only for an empty first page routes to a separate
 * add-community screen.
 */
package details.ui.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.SecondHouseListShowAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.SecondHouseListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.KeyboardUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SecondHouseListShowActivity extends BaseActivity {

    @BindView(R2.id.de_activity_house_screen_rl)
    RelativeLayout rl;
    @BindView(R2.id.de_activity_house_screen_back)
    ImageView backImg;
    @BindView(R2.id.de_activity_house_screen_title)
    TextView titleText;
    @BindView(R2.id.de_activity_house_screen_et)
    EditText screenET;
    @BindView(R2.id.de_activity_house_screen_cancel_tv)
    TextView cancelTv;
    @BindView(R2.id.de_activity_house_screen_rv)
    RecyclerView screenRv;
    @BindView(R2.id.de_activity_house_screen_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.de_activity_house_add_tv)
    LinearLayout mAddHouseLl;

    private ImmersionBar immersionBar;

    /**
     * Comes from the "houseType" extra; only the value 1 changes anything, the title text.
     */
    private int currentType = 0;

    private SecondHouseListShowAdapter mAdapter;

    /**
     * The adapter holds this exact list, so the success callback edits it in place and then
     * notifies the adapter.
     */
    private List<SecondHouseListBean> mHouseList = new ArrayList<>();
    int pageNo = 1;
    View footerView;
    /**
     * Set once a page comes back short, blocking load-more until a refresh, search or clear resets
     * pageNo.
     */
    boolean isLoad;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_house_screen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // Assumes a LinearLayout parent; the top margin equals the status bar height because the
        // transparent bar overlays the content.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        rl.setLayoutParams(params);

        currentType = getIntent().getIntExtra("houseType", 0);
        if (currentType == 1) titleText.setText("选择小区");

        mAdapter = new SecondHouseListShowAdapter(mHouseList);
        screenRv.setLayoutManager(new LinearLayoutManager(this));
        screenRv.setAdapter(mAdapter);

        // Added as a footer and then hidden until a full page arrives.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        mAdapter.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        View emptyView = View.inflate(this, R.layout.recycler_empty_view, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is sent as a String under "id", together with "name", in the result
                // intent.
                intent.putExtra("id", mHouseList.get(position).getId().toString());
                intent.putExtra("name", mHouseList.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        initPullRefresh();

        initLoadMoreListener();

        initEditListener();
    }

    @Override
    protected void initData() {
        // The first load passes null, so no "content" key is sent and the list is unfiltered.
        getHouseList(null, true);
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps whatever is typed in the search box as the filter.
                isLoad = false;
                pageNo = 1;
                getHouseList(screenET.getText().toString(), true);
            }
        });
    }

    private void initLoadMoreListener() {
        screenRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling settles with the last adapter position visible;
                // lastVisibleItem comes from onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Raised before the request and rolled back if the request fails.
                    pageNo++;
                    getHouseList(screenET.getText().toString(), false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initEditListener() {
        screenET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box does no search but still returns true, so the search action is
                    // consumed either way.
                    if (!screenET.getText().toString().equals("")) {
                        KeyboardUtils.hideKeyboard(screenET);
                        pageNo = 1;
                        getHouseList(screenET.getText().toString(), true);
                    }
                    // Returning true tells the editor the action was handled; other actions fall
                    // through with false.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R2.id.de_activity_house_screen_back)
    public void goBack() {
        finish();
    }

    @OnClick(R2.id.de_activity_house_screen_cancel_tv)
    public void clearEditText() {
        screenET.setText("");
        // The text was just set to "", so the request below carries no "content" key and reloads
        // the full list.
        pageNo = 1;
        getHouseList(screenET.getText().toString(), true);
    }

    @OnClick(R2.id.de_activity_house_add_tv)
    public void addHouse() {
        // Opens the add-community screen and closes this one, so no result is set for the caller.
        ARouter.getInstance().build("/details/add_community_info").navigation();
        finish();
    }

    /**
     * pageNo must already hold the wanted page; callers set it to 1 or raise it before calling.
     * isFresh decides replace versus append.
     */
    private void getHouseList(String key, final boolean isFresh) {
        Map map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 15);
        // Both null and "" skip the key; TextUtils.isEmpty treats them alike.
        if (!TextUtils.isEmpty(key)) {
            map.put("content", key);
        }
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<SecondHouseListBean>>> listObservable = Api.getDefault().getSecondHouseList(body);
        HttpUtil.getInstance().getBuilder().create(listObservable).showProgress(true, this).subscriber(new ProgressSubscriber<List<SecondHouseListBean>>() {

            @Override
            protected void onLoadSuccess(List<SecondHouseListBean> data) {
                if (isFresh) {
                    mHouseList.clear();
                    mHouseList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    // Fewer than fifteen rows on a fresh load means nothing more to page, e.g. 9
                    // rows sets isLoad and hides the footer.
                    if (mHouseList.size() < 15) {
                        isLoad = true;
                        footerView.setVisibility(View.GONE);
                    } else {
                        isLoad = false;
                        footerView.setVisibility(View.VISIBLE);
                    }

                    // The add link appears only when a fresh load returns nothing at all.
                    if (mHouseList.size() == 0) mAddHouseLl.setVisibility(View.VISIBLE);
                    else mAddHouseLl.setVisibility(View.GONE);
                } else {
                    // An empty appended page changes nothing here: isLoad keeps its value and the
                    // footer stays as it was.
                    if (data.size() > 0) {
                        mHouseList.addAll(data);
                        // Start index is the old size; with 15 shown and 15 added, rows 15–29 are
                        // announced.
                        mAdapter.notifyItemRangeInserted(mHouseList.size() - data.size(), data.size());
                        if (data.size() < 15) {
                            isLoad = true;
                            footerView.setVisibility(View.GONE);
                        } else {
                            isLoad = false;
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            protected void onLoadError(String errorMsg) {
                // Logged, the swipe spinner is stopped and a raised load-more pageNo is restored.
                Log.i("SSSS", "error==" + errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                if (!isFresh) pageNo--;
            }
        });
    }
}
