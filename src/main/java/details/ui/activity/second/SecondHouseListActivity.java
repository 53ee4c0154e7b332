/*
 * Shows a paged, filterable list of second-hand house listings and opens a listing's details when
 * a row is tapped. Each filter popup (area or metro, door model, price, more, sort) and the
 * keyboard search hand a criterion to the presenter, set pageNo back to 1 and ask for a fresh
 * first page. Returned pages arrive in getInitListDate, which replaces or appends rows in
 * estateList, the list the adapter reads. pageNo, isLoad and the footer together decide whether
 * scrolling to the bottom asks for another page. A city chosen elsewhere reaches this screen as an
 * H5CityLocationBean on the RxBus and also triggers a first-page reload.
 */
package details.ui.activity.second;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.model.SecondHouseListModel;
import com.vallerex.network.child.presenter.SecondHouseListPresenter;
import com.vallerex.network.child.view.SecondHouseListView;
import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.shouye.SecondHouseListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.dialog.AreaAndMetroPopupwindow;
import lmy.com.utilslib.dialog.DoorModelPopupWindow;
import lmy.com.utilslib.dialog.MorePopupWindow;
import lmy.com.utilslib.dialog.PricePopupWindow;
import lmy.com.utilslib.dialog.SortPopupWindow;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.web.js.bean.H5CityLocationBean;

/**
 * 二手房列表
 */
@Route(path = "/details/secondehouse/list")
public class SecondHouseListActivity extends BaseMvpActivity<SecondHouseListView, SecondHouseListPresenter<SecondHouseListView>>
        implements SecondHouseListView, AreaAndMetroPopupwindow.OnAreaAndMetroScreenListener,
        DoorModelPopupWindow.OnDoorModelScreenListener, PricePopupWindow.OnPriceScreenListener,
        MorePopupWindow.OnMoreScreenListener, SortPopupWindow.OnSortScreenListener {
    @BindView(R.id.tv_location)
    TextView mTvLocation;//城市
    @BindView(R.id.area_screen_img)
    ImageView mAreaScreenImg; //区域选择图标
    @BindView(R.id.area_screen_ll)
    LinearLayout mAreaScreenLl;//区域筛选
    @BindView(R.id.area_screen_tv)
    TextView mAreaScreenTv;//区域选择
    @BindView(R.id.clear_img)
    ImageView mClearImg; //清除筛选条件
    @BindView(R.id.door_model_ll)
    LinearLayout mDoorModelLl; //户型按钮
    @BindView(R.id.door_model_screen_img)
    ImageView mDoorModelScreenImg; //户型按钮图标
    @BindView(R.id.door_model_screen_tv)
    TextView mDoorModelScreenTv; //户型按钮标题
    @BindView(R.id.rv_list)
    RecyclerView mRvList; //房源列表
    @BindView(R.id.sort_img)
    ImageView mSortImg; //排序图标
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl; //标题栏
    @BindView(R.id.more_screen_img)
    ImageView mMoreScreenImg;
    @BindView(R.id.more_screen_ll)
    LinearLayout mMoreScreenLl;
    @BindView(R.id.more_screen_tv)
    TextView mMoreScreenTv;
    @BindView(R.id.price_screen_img)
    ImageView mPriceScreenImg;
    @BindView(R.id.price_screen_ll)
    LinearLayout mPriceScreenLl;
    @BindView(R.id.price_screen_tv)
    TextView mPriceScreenTv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.screen_ll)
    LinearLayout mScreenLl; //筛选条件
    @BindView(R.id.screen_et)
    EditText mScreenEt; //筛选关键字
    private ImmersionBar immersionBar;
    /**
     * Each filter popup is built on its first tap and then reused, so its option list is read from
     * screenListModel only once.
     */
    private AreaAndMetroPopupwindow mAreaPopup;
    private DoorModelPopupWindow mDoorModelPopup;
    private PricePopupWindow mPricePopupWindow;
    private MorePopupWindow mMorePopupWindow;
    private SortPopupWindow mSortPopupWindow;
    private List<FindSachaMoreBean> screenDateList;
    /**
     * Stays null until getScreenDate runs; until then every filter button tap does nothing.
     */
    private SecondHouseListModel screenListModel;
    private SecondHouseListAdapter mSecondHouseListAdapter;
    /**
     * The adapter is built over this same list object, so rows change by editing this list in
     * place and then notifying the adapter.
     */
    private List<EstateListBean> estateList = new ArrayList<>();

    /**
     * Filled by ARouter.inject in init, so it must not be read before that call; a value of 1
     * switches the door-model button's label and how its selection is applied.
     */
    @Autowired
    int showType; //样式
    View footerView;
    /**
     * The presenter reads this through getPageNum; every refresh path resets it to 1 before
     * calling getInitData.
     */
    int pageNo = 1;
    /**
     * Set once a page comes back shorter than 10 rows or empty; cleared by a full page or a
     * pull-to-refresh.
     */
    boolean isLoad; //为true时不再加载更多

    @Override
    protected int getContentView() {
        return R.layout.de_activity_secondhouse_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before the showType check below, or the default 0 would be used.
        ARouter.getInstance().inject(this); //注入路由参数
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).init();
        // The status bar is transparent and fitsSystemWindows is false, so the title bar is pushed
        // down by the status bar height to keep it from sitting under it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleLl.getLayoutParams();//取布局参数
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);//修改距离
        mTitleLl.setLayoutParams(params);//修改布局
        if (showType == 1)
            mDoorModelScreenTv.setText("户型");

        // Only events carrying city names change the city and reload from page 1; events without
        // them are ignored, and the error consumer discards bus errors.
        Disposable disposable = RxBus.getInstanceBus().doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>
                () {
            @Override
            public void accept(H5CityLocationBean bean) throws Exception {
                String cityIds = bean.cityIds;
                String districtId = bean.districtId;
                if (bean.cityNames != null) { //获取城市及区
                    mPresent.setCityId(cityIds);
                    pageNo = 1;
                    mPresent.getInitData(showType, true); //获取当前页初始数据
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // Registered under the event class, so the unSubscribe by the same class in onDestroy
        // releases this subscription.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class, disposable);
    }

    @Override
    protected void initData() {
        mPresent.getInitData(showType, true); //获取当前页初始数据
        // Asks for the filter option lists, which come back through getScreenDate and build
        // screenListModel.
        mPresent.areaScreenDate(null, showType);
        initAdapter();
        initPullRefresh(); //下拉刷新
        initLoadMoreListener(); //上拉加载
        initEditListener();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Rx streams bound through this transformer stop when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected SecondHouseListPresenter<SecondHouseListView> createPresent() {
        return new SecondHouseListPresenter<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }

    //返回图标点击事件
    @OnClick(R.id.backImage)
    public void backImage() {
        finish();
    }

    //清除筛选条件
    @OnClick(R.id.clear_img)
    public void clearScreen() {
        // Passing null clears the keyword, which the search action sets through this same setter.
        mPresent.setOrderMap(null);
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
        // Emptying the field triggers the TextWatcher in initEditListener, which hides the clear
        // icon.
        mScreenEt.setText("");
    }

    //点击设置位置
    @OnClick(R.id.tv_location)
    public void setLocation() {
        ARouter.getInstance().build("/map/baidu").withInt("showFragmentType", 1).navigation();
    }

    //筛选区域栏
    @OnClick(R.id.area_screen_ll)
    public void areaScreenListener() {
        if (null != screenListModel) {
            if (null == mAreaPopup) {
                mAreaPopup = new AreaAndMetroPopupwindow(this, this, screenListModel.getAreaScreenList());
                mAreaPopup.setOnAreaAndMetroScreenListener(this);
            }
            mAreaPopup.showAsDropDown(mScreenLl);
            // The highlight set here is undone in areaAndMetroDismiss when the popup closes; the
            // other filter buttons follow the same pattern.
            mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mAreaScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    //筛选户型/全部按钮
    @OnClick(R.id.door_model_ll)
    public void doorModelScreenListener() {
        if (null != screenListModel) {
            if (null == mDoorModelPopup) {
                mDoorModelPopup = new DoorModelPopupWindow(this, screenListModel.getDoorModelScreenList());
                mDoorModelPopup.setOnDoorModelScreenListener(this);
            }
            mDoorModelPopup.showAsDropDown(mScreenLl);
            mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mDoorModelScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    //筛选价格按钮
    @OnClick(R.id.price_screen_ll)
    public void priceScreenListener() {
        if (null != screenListModel) {
            if (null == mPricePopupWindow) {
                mPricePopupWindow = new PricePopupWindow(this, screenListModel.getPriceScreenList());
                mPricePopupWindow.setOnPriceScreenListener(this);
            }
            mPricePopupWindow.showAsDropDown(mScreenLl);
            mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mPriceScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    //筛选更多按钮
    @OnClick(R.id.more_screen_ll)
    public void moreScreenListener() {
        if (null != screenListModel) {
            if (null == mMorePopupWindow) {
                mMorePopupWindow = new MorePopupWindow(this, screenListModel.getMoreScreenList());
                mMorePopupWindow.setOnMoreScreenListener(this);
            }
            mMorePopupWindow.showAsDropDown(mScreenLl);
            mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mMoreScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    //筛选排序按钮
    @OnClick(R.id.sort_img)
    public void sortScreenListener() {
        if (null != screenListModel) {
            // Unlike the other popups, this one is rebuilt on every tap once filter data exists;
            // before that, a tap shows nothing unless an earlier popup is still held.
            mSortPopupWindow = new SortPopupWindow(this, screenListModel.getSortScreenList());
            mSortPopupWindow.setOnSortScreenListener(this);
        }
        if (null != mSortPopupWindow) {
            mSortPopupWindow.showAsDropDown(mScreenLl);
        }
    }

    //初始化适配器
    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mSecondHouseListAdapter = new SecondHouseListAdapter(estateList, showType);
        mRvList.setAdapter(mSecondHouseListAdapter);
        //footerView
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mSecondHouseListAdapter.addFooterView(footerView);
        View view = View.inflate(this, R.layout.recycler_empty_view, null);
        // Shown by the adapter in place of rows while estateList is empty.
        mSecondHouseListAdapter.setEmptyView(view);
        mSecondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into estateList, the same list the
                // adapter displays.
                if (null != estateList) {
                    Log.i("SSSS", "releaseId==" + estateList.get(position).getReleaseId());
                    // The details take the tapped row's type minus one; the screen's own showType stays.
                    int showType = estateList.get(position).getType() - 1;
                    Log.e("楼盘数据", new Gson().toJson(estateList.get(position)));

                    // The row's getId value travels under the key releaseId, alongside its
                    // houseId.
                    ARouter.getInstance().build("/details/business_house_show").
                            withInt("showType", showType).
                            withInt("releaseId", estateList.get(position).getId()).
                            withLong("houseId", estateList.get(position).houseId).navigation();
                }

            }
        });
    }


    //下拉刷新
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this reset, a short earlier page would keep blocking load-more after the
                // refresh.
                isLoad = false; //下拉刷新 加载更多状态位回到初始位置
                pageNo = 1;
                mPresent.getInitData(showType, true); //获取当前页初始数据
            }
        });
    }

    //上拉加载
    private void initLoadMoreListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling settles, so the idle check sees the
            // last position reached.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last visible position is the
                // adapter's final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
                        mSecondHouseListAdapter.getItemCount() ) {
                    // Stops repeat requests once the last page was short or empty; pageNo is only
                    // raised when a request is actually sent, and rolled back in onLoadError if it fails.
                    if (isLoad) return;
                    pageNo++;
                    mPresent.getInitData(showType, false); //加载下一页数据
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = linearManager.findLastVisibleItemPosition(); //最后一个可见Item位置
            }
        });
    }

    //编辑框监听
    private void initEditListener() {
        //搜索软键盘
        mScreenEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is consumed; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(mScreenEt); //隐藏软件盘
                    // The typed keyword is sent through setOrderMap, the setter that clearScreen
                    // calls with null.
                    mPresent.setOrderMap(mScreenEt.getText().toString());
                    pageNo = 1;
                    mPresent.getInitData(showType, true); //获取当前页初始数据
                    return true;
                }
                return false;
            }
        });
        //输入内容监听
        mScreenEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text appears or disappears.
                if (!mScreenEt.getText().toString().equals("")) {
                    mClearImg.setVisibility(View.VISIBLE);
                } else {
                    mClearImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    // 页码
    @Override
    public int getPageNum() {
        // The presenter reads the page to request from here, so pageNo must be set before each
        // getInitData call.
        return pageNo;
    }

    @Override
    public void getInitListDate(List<EstateListBean> listBeans, boolean isRefresh) {
        // A refresh replaces every row; for example, 7 returned rows give a 7-row list with isLoad
        // true and the footer hidden, while 10 rows show the footer and allow paging.
        if (isRefresh) {
            //刷新
            estateList.clear();
            estateList.addAll(listBeans);
            mSecondHouseListAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            // 10 is the size threshold this screen treats as a full page; a shorter first page
            // means no further pages are requested.
            if (estateList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // A load-more page is appended rather than replacing the list.
            if (listBeans.size() > 0) {
                //加载更多
                estateList.addAll(listBeans);
                // The inserted range starts at the old size; e.g. 10 existing rows plus 10 new
                // ones notify positions 10 to 19.
                mSecondHouseListAdapter.notifyItemRangeInserted(estateList.size() - listBeans.size(), listBeans.size());
                if (listBeans.size() < 10) {
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                } else {
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty page ends paging until the next refresh clears isLoad.
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadError() {
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the pageNo++ from a failed load-more so the same page is retried next time; e.g.
        // page 3 failing leaves pageNo at 2. A failed refresh keeps pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void getScreenDate(List<FindSachaMoreBean> screenDateList) {
        this.screenDateList = screenDateList;
        // Rebuilt on each delivery, but popups already created keep the option lists they were
        // given.
        screenListModel = new SecondHouseListModel(this.screenDateList, showType);
    }

    //区域筛选列表关闭事件
    @Override
    public void areaAndMetroDismiss() {
        // Restores the normal color and arrow that areaScreenListener replaced when opening the
        // popup.
        mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mAreaScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }
    //区域筛选列表选择事件
    @Override
    public void selectareaAndMetroItem(boolean isAll, String areaId, String metroId) {
        // isAll, areaId and metroId are handed to the presenter unchanged before the first page is
        // reloaded.
        mPresent.setAreaMap(isAll, areaId, metroId);
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
    }

    //户型筛选列表关闭事件
    @Override
    public void doorModelDismiss() {
        mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mDoorModelScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }
    //户型筛选列表选择事件
    @Override
    public void selectDoorModelItem(String itemName) {
        // Stays empty if no option's name matches the chosen item, so an empty id string is sent.
        String moreIds = "";
        // With showType 1 the selected name itself is the filter; otherwise the name is mapped
        // back to its option id.
        if (showType == 1) { //showType为1时按户型筛选
            mPresent.setModuleType(itemName);
        } else {
            // Every option is checked and the last one whose name matches wins; e.g. a match at
            // index 2 sends the id of option 2.
            for (int i = 0; i < screenListModel.getDoorModelScreenList().size(); i++) {
                if (screenListModel.getDoorModelScreenList().get(i).getName().equals(itemName)) {
                    moreIds = "" + screenListModel.getDoorModelScreenList().get(i).getId();
                }
            }
            mPresent.setMoreIds(moreIds);
        }
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
    }


    //价格筛选列表关闭事件
    @Override
    public void priceDismiss() {
        mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mPriceScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }
    //价格筛选列表选择事件
    @Override
    public void selectPriceItem(String price) {
        // The price value from the popup is passed through unchanged.
        mPresent.setPriceType(price);
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
    }

    //更多筛选列表关闭事件
    @Override
    public void moreDismiss() {
        mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mMoreScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }
    //更多筛选列表选择事件
    @Override
    public void selectMoreItem(String more) {
        // This is the same setter the door-model filter uses when showType is not 1, so either
        // selection overwrites the other.
        mPresent.setMoreIds(more);
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
    }

    //排序筛选列表关闭事件
    @Override
    public void sortDismiss() {

    }
    //排序筛选列表选择事件
    @Override
    public void selectSortItem(String sort) {
        // The sort value is passed through unchanged.
        mPresent.setSortId(sort);
        pageNo = 1;
        mPresent.getInitData(showType, true); //获取当前页初始数据
    }

}
