package com.valdalia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvoza.dao.SearchHistory;
import com.syvoza.table.SearchhistoryTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.HomeSearchAdapter;
import com.valdalia.presenter.HoumeSearchPresenter;
import com.valdalia.view.IhomeSearchView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.BuildingTagBean;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 搜索
 */
@Route(path = "/home/search/record")
public class HomeSearchActivity extends BaseMvpTitleActivity<IhomeSearchView, HoumeSearchPresenter<IhomeSearchView>> implements IhomeSearchView, HomeSearchAdapter.OnClearClick
        , TextView.OnEditorActionListener {
    @BindView(R2.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R2.id.home_search_house_rv)
    RecyclerView homeSearchRecycle;

    HomeSearchAdapter homeSearchAdapter;

    private ImmersionBar immersionBar;// 沉浸实例
    @Override
    protected int getContentView() {
        // Fills the base activity's stub with the include_edit_text layout, then returns the page
        // layout for the base class to use.
        ViewStub viewStub = getViewStub();
        viewStub.setLayoutResource(R.layout.include_edit_text);
        viewStub.inflate();
        return R.layout.home_search_house;
    }

    @Override
    protected void initTitleBar() {
        // The toolbar's own title is hidden, the back view closes the screen, and the right-hand
        // text works as a second search button beside the keyboard's search action.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);//显示左边
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvTitle.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("搜索");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentSearch();
                }
            });
        }
        // Pads the toolbar below the status bar and applies immersive status-bar styling.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected HoumeSearchPresenter<IhomeSearchView> createPresent() {
        return new HoumeSearchPresenter<>(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etHomeSearch.setFocusableInTouchMode(true);
        //创建默认的线性LayoutManager
        LinearLayoutManager homeVmanager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        homeSearchRecycle.setLayoutManager(homeVmanager);
        // The adapter starts empty; the header blocks and the history rows arrive later through
        // presenter callbacks.
        createAdapter();
        // Sends the keyboard's action key to onEditorAction.
        etHomeSearch.setOnEditorActionListener(this);
    }

    private void createAdapter() {
        homeSearchAdapter = new HomeSearchAdapter(null);
        homeSearchRecycle.setAdapter(homeSearchAdapter);
        // With BaseQuickAdapter this keeps the header views visible while the history list is
        // empty.
        homeSearchAdapter.setHeaderAndEmpty(true);
        homeSearchAdapter.setOnClearClick(this);

    }

    @Override
    protected void initData() {
        // Starts the hot-search request; its result arrives in homeSearchSuc, which then triggers
        // the first history load.
        mPresent.requestData();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound with this transformer end when the activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    /**
     * 获取热门搜索成功
     *
     * @param hotSearchBeans
     */
    @Override
    public void homeSearchSuc(List<BuildingTagBean> hotSearchBeans) {
        //为列表添加头部
        homeSearchAdapter.addHeaderView(mPresent.addHotBot(hotSearchBeans));
        //为列表添加历史记录列表
        homeSearchAdapter.addHeaderView(mPresent.addHistory());
        // BaseQuickAdapter passes a position already counted within the data list, so it indexes
        // getData directly; tapping a history row navigates without writing a new history row.
        homeSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/building/search/icon")
                        .withString("searchName", homeSearchAdapter.getData().get(position).getContent())
                        .withString("cityTag", "-1")
                        .navigation();
            }
        });
        mPresent.requestHistory();
        // From now on onResume reloads history, so searches saved here before leaving the screen
        // show up on return.
        isRefresh = true;
    }

    /**
     * False until homeSearchSuc has set up the headers and click listener; onResume checks it so
     * history is not loaded before that first result.
     */
    boolean isRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            mPresent.requestHistory();
        }
    }

    /**
     * 获取返回的数据，处理它变成对应历史记录列表
     *
     * @param content 数据
     */
    @Override
    public void homeSearchHisSuc(List<SearchhistoryTable> content) {
        // Each call replaces the whole list, so rows added by saves or removed elsewhere are
        // picked up on the next load.
        homeSearchAdapter.setNewData(content);
    }

    /**
     * 点击热门搜索数据 ， 在数据中保存数据并跳到搜索列表搜索数据
     *
     * @param Name
     */
    @Override
    public void homeHotBot(String Name) {
        //  保存在数据库
        saveHistoryToDb(Name);
        ARouter.getInstance().build("/building/search/icon")
                .withString("searchName", Name)
                .withString("cityTag", "-1")
                .navigation();
    }

    @Override
    public void homeDeleteAllHis() {
        // Clears only the on-screen rows; the header blocks stay, since headers and the empty
        // state are shown together.
        homeSearchAdapter.setNewData(null);

    }


    /**
     * Writes one history row that holds only the search text; any check for duplicate text would
     * happen inside instepHistory, not here.
     */
    private void saveHistoryToDb(String searchKey) {
        //1: 创建表对象
        SearchhistoryTable stbTops = new SearchhistoryTable();
        //2: 设置搜索内容
        stbTops.setContent(searchKey);
        //添加到历史记录表里面
        SearchHistory.instepHistory(stbTops);
    }

    /**
     * 清除一条历史记录
     *
     * @param pos 数据在适配器的位置
     * @param _id 数据在数据库中的id
     */
    @Override
    public void onClear(int pos, Long _id) {
        // Deletes by database id first, then removes the row from the adapter so the list matches
        // without a reload.
        SearchHistory.deleteById(_id);
        // The position handed in is one higher than the data index, and subtracting one lines them
        // up, e.g. pos 1 removes data item 0.
        homeSearchAdapter.remove(pos - 1);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves every other action to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            intentSearch();
            return true;
        }
        return false;
    }

    /**
     * 跳到搜索列表
     */
    private void intentSearch() {
        // Leading and trailing spaces are dropped, so "  villa " searches for "villa", while blank
        // input only shows the toast.
        String trim = etHomeSearch.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(etHomeSearch);
        // The text is saved before the box is cleared, so URL input also goes into history.
        saveHistoryToDb(trim);
        etHomeSearch.setText("");
        // Input containing "https://" is opened in the web view
        if (trim.contains("https://"))
            ARouter.getInstance()
                    .build("/app/web/view")
                    .withString("pagerUrl", trim)
                    .navigation();
        else

            ARouter.getInstance()
                    .build("/building/search/icon")
                    .withString("searchName", trim)
                    .withString("cityTag", "-1")
                    .navigation();

    }
}
