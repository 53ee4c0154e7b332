/*
 * Shows a paged, filterable list of rental listings, with pull-to-refresh, load-more on scroll,
 * keyword search and five drop-down filters. Every filter, search, city or refresh change resets
 * pageNo to 1 and calls getInitData with isRefresh true; load-more advances pageNo and calls it
 * with false. Pages come back through getInitListDate and failures through onLoadError, and
 * getPageNum exposes pageNo through the view interface. Filter options arrive through
 * getScreenDate, which builds screenListModel; until then the filter buttons do nothing. A city
 * event on RxBus switches the presenter's city and reloads, and that subscription is released in
 * onDestroy.
 */
package details.ui.activity.rent;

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
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.model.SecondHouseListModel;
import com.vallerex.network.child.view.SecondHouseListView;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.shouye.RentHouseListShowAdapter;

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

@Route(path = "/details/RENT_HOUSE_LIST/list")
public class RentHouseListActivity extends BaseMvpActivity<SecondHouseListView, RentHouseListPresenter<SecondHouseListView>>
        implements SecondHouseListView, AreaAndMetroPopupwindow.OnAreaAndMetroScreenListener,
        DoorModelPopupWindow.OnDoorModelScreenListener, PricePopupWindow.OnPriceScreenListener,
        MorePopupWindow.OnMoreScreenListener, SortPopupWindow.OnSortScreenListener {
    /**
     * Backing list handed to the adapter in initAdapter: refreshes replace its contents and
     * load-more appends, so the same instance must be kept.
     */
    private List<EstateListBean> estateList = new ArrayList<>();
    View footerView;
    /**
     * True means no further page should be requested; it is set when a page returns fewer than 10
     * items and cleared by pull-to-refresh or by a later full page.
     */
    boolean isLoad;
    /**
     * Incremented before a load-more request and decremented by onLoadError when that request
     * fails.
     */
    int pageNo = 1; //页码从1开始
    /**
     * Passed to every getInitData call and to SecondHouseListModel; ARouter injection in init may
     * replace it with the intent's value.
     */
    @Autowired
    int showType;
    private AreaAndMetroPopupwindow mAreaPopup;
    private DoorModelPopupWindow mDoorModelPopup;
    private RentHouseListShowAdapter mSecondHouseListAdapter;

    private PricePopupWindow mPricePopupWindow;
    private MorePopupWindow mMorePopupWindow;
    private SortPopupWindow mSortPopupWindow;

    /**
     * Built in getScreenDate; while it is null, the area, rental-type, price, more and sort
     * buttons ignore taps.
     */
    private SecondHouseListModel screenListModel;
    private List<FindSachaMoreBean> screenDateList;

    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.area_screen_img)
    ImageView mAreaScreenImg;
    @BindView(R2.id.area_screen_tv)
    TextView mAreaScreenTv;
    @BindView(R2.id.area_screen_ll)
    LinearLayout mAreaScreenLl;
    @BindView(R2.id.door_model_screen_img)
    ImageView mDoorModelScreenImg;
    @BindView(R2.id.door_model_screen_tv)
    TextView mDoorModelScreenTv;
    @BindView(R2.id.door_model_ll)
    LinearLayout mDoorModelLl;
    @BindView(R2.id.price_screen_img)
    ImageView mPriceScreenImg;
    @BindView(R2.id.price_screen_tv)
    TextView mPriceScreenTv;
    @BindView(R2.id.price_screen_ll)
    LinearLayout mPriceScreenLl;
    @BindView(R2.id.more_screen_img)
    ImageView mMoreScreenImg;
    @BindView(R2.id.more_screen_tv)
    TextView mMoreScreenTv;
    @BindView(R2.id.more_screen_ll)
    LinearLayout mMoreScreenLl;
    @BindView(R2.id.sort_img)
    ImageView mSortImg;
    @BindView(R2.id.screen_ll)
    LinearLayout mScreenLl;
    @BindView(R2.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R2.id.screen_et)
    EditText mScreenEt;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.clear_img)
    ImageView mClearImg;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ImmersionBar immersionBar;


    @Override
    protected int getContentView() {
        return R.layout.de_activity_secondhouse_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before injection so that 1 becomes the fallback when the launching intent carries no
        // "showType" extra.
        showType = 1;
        mTvLocation.setVisibility(View.INVISIBLE);
        // The layout's second and third filter labels are renamed to rental type and rent.
        mDoorModelScreenTv.setText("出租类型");
        mPriceScreenTv.setText("租金");
        // Must come after the assignment above; in the other order, the assignment of 1 would
        // overwrite the intent's value.
        ARouter.getInstance().inject(this);

        //设置沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).init();
        //获取toolBar的布局参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleLl.getLayoutParams();
        // The status bar is transparent and not fitted, so the title row is pushed down by the
        // status bar height to stay visible below it.
        layoutParams.setMargins(0, immersionBar.getStatusBarHeight(this), 0, 0);
        mTitleLl.setLayoutParams(layoutParams);


        Disposable disposable = RxBus.getInstanceBus()
                .doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>() {
                    @Override
                    public void accept(H5CityLocationBean h5CityBean) throws Exception {
                        String cityId = h5CityBean.cityIds;
                        String districtId = h5CityBean.districtId;

                        // Only events that carry city names switch the presenter's city and reload
                        // the list from page 1.
                        if (h5CityBean.cityNames != null) {
                            mPresent.setCityId(cityId);

                            pageNo = 1;
                            mPresent.getInitData(showType, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Registered under the event class so that the unSubscribe call in onDestroy, which uses
        // the same key, can release it.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class, disposable);
    }

    @Override
    protected void initData() {
        // Requests the first page and the filter options; the filter buttons stay inert until
        // getScreenDate has delivered the options.
        mPresent.getInitData(showType, true);
        mPresent.areaScreenDate(null, showType);
        initAdapter();

        //初始化下拉刷新
        initPullRefresh();
        //初始化上来加载更多
        initLoadMoreListener();
        //初始化搜索框监听
        initEditListener();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * Requests bound with this transformer are disposed once the activity reaches DESTROY.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected RentHouseListPresenter<SecondHouseListView> createPresent() {
        return new RentHouseListPresenter<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription added in init so that later city events no longer reach this
        // destroyed activity.
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }

    @OnClick(R2.id.back_img)
    public void backImage() {
        finish();
    }

    @OnClick(R2.id.clear_img)
    public void clearScreen() {
        // Hands null to the presenter as the keyword, reloads page 1, then empties the box, which
        // also hides this icon through afterTextChanged.
        mPresent.setOrderMap(null);
        pageNo = 1;
        mPresent.getInitData(showType, true);
        mScreenEt.setText("");
    }

    @OnClick(R2.id.tv_location)
    public void setLocation() {
        //开启定位
        ARouter.getInstance().build("/map/baidu").withInt("showFragmentType", 1).navigation();
    }

    @OnClick(R2.id.area_screen_ll)
    public void areaScreenListener() {
        // The popup is created on the first tap and reused afterwards, so its choices come from
        // the screenListModel present at that moment. The header turns blue with a different arrow
        // until areaAndMetroDismiss restores it.
        if (screenListModel != null) {
            if (mAreaPopup == null) {
                mAreaPopup = new AreaAndMetroPopupwindow(this, this, screenListModel.getAreaScreenList());
                mAreaPopup.setOnAreaAndMetroScreenListener(this);
            }
            //弹框展开形式
            mAreaPopup.showAsDropDown(mScreenLl);

            mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mAreaScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.door_model_ll)
    public void doorModelScreenListener() {
        // Same lazy, reused popup pattern as the area filter, fed the rental-type options;
        // doorModelDismiss restores the header's colour and arrow.
        if (screenListModel != null) {
            if (mDoorModelPopup == null) {
                mDoorModelPopup = new DoorModelPopupWindow(this, screenListModel.rentSharenList);
                mDoorModelPopup.setOnDoorModelScreenListener(this);
            }
            //弹框展开形式
            mDoorModelPopup.showAsDropDown(mScreenLl);

            mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mDoorModelScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.price_screen_ll)
    public void priceScreenListener() {
        // Same pattern again with the rent options; priceDismiss restores the header afterwards.
        if (screenListModel != null) {
            if (mPricePopupWindow == null) {
                mPricePopupWindow = new PricePopupWindow(this, screenListModel.rentPriceSharenList);
                mPricePopupWindow.setOnPriceScreenListener(this);
            }
            //弹框展开形式
            mPricePopupWindow.showAsDropDown(mScreenLl);

            mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mPriceScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.more_screen_ll)
    public void moreScreenListener() {
        // Same pattern with the extra filter options; moreDismiss restores the header afterwards.
        if (screenListModel != null) {
            if (mMorePopupWindow == null) {
                mMorePopupWindow = new MorePopupWindow(this, screenListModel.getMoreScreenList());
                mMorePopupWindow.setOnMoreScreenListener(this);
            }
            //弹框展开形式
            mMorePopupWindow.showAsDropDown(mScreenLl);

            mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mMoreScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }


    @OnClick(R2.id.sort_img)
    public void sortScreenListener() {
        // Unlike the other filters, a new sort popup is built on every tap and the sort icon is
        // not recoloured, which is why sortDismiss is empty.
        if (screenListModel != null) {
            mSortPopupWindow = new SortPopupWindow(this, screenListModel.getSortScreenList());
            mSortPopupWindow.setOnSortScreenListener(this);
            //弹框展开形式
            mSortPopupWindow.showAsDropDown(mScreenLl);
        }
    }


    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mSecondHouseListAdapter = new RentHouseListShowAdapter(estateList);
        mRvList.setAdapter(mSecondHouseListAdapter);

        // The footer starts hidden; getInitListDate shows it only after a page of 10 or more
        // items.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mSecondHouseListAdapter.addFooterView(footerView);
        //设置空布局
        View inflate = View.inflate(this, R.layout.recycler_empty_view, null);
        mSecondHouseListAdapter.setEmptyView(inflate);


        mSecondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (estateList != null) {
                    Log.i("SSSS", "releaseId==" + estateList.get(position).getReleaseId());
                    Log.i("SSSS", "showType==" + showType);
                    Log.e("类型", estateList.get(position).getType() + ".....");
                    // The detail screen gets the item's type minus one, so an item of type 2 opens
                    // it with showType 1. releaseId is sent from getId, while getReleaseId is only
                    // logged.
                    ARouter.getInstance().build("/details/rent").withInt("showType", estateList.get(position).getType() - 1)
                            .withInt("releaseId", estateList.get(position).getId())
                            .withLong("houseId", estateList.get(position).houseId)
                            .navigation();
                }
            }
        });

    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad lets load-more run again after a refresh that follows a short
                // last page.
                isLoad = false;
                pageNo = 1;

                mPresent.getInitData(showType, true);
            }
        });
    }

    private void initLoadMoreListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept up to date by onScrolled so that onScrollStateChanged can tell whether the last
            // adapter position is on screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState 0:滚动停止时；1:滚动时，并且手指仍然在触摸屏幕；2:比如你用手指快速滚动一下屏幕然后松开
                if (newState == 0 && lastVisibleItem + 1 == mSecondHouseListAdapter.getItemCount()) {
                    // isLoad true means the last page was reached, so nothing is requested.
                    if (isLoad) {

                    } else {
                        // The page is advanced before the response arrives and is rolled back in
                        // onLoadError if the request fails.
                        pageNo++;
                        mPresent.getInitData(showType, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast relies on the LinearLayoutManager set in initAdapter.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initEditListener() {
        mScreenEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key submits. It hides the keyboard, stores the typed text as the
                // keyword and reloads page 1. Other actions return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(mScreenEt);
                    mPresent.setOrderMap(mScreenEt.getText().toString());
                    pageNo = 1;
                    mPresent.getInitData(showType, true);
                    return true; //把回调方法里面的逻辑执行完成后，不再执行别的监听
                } else {
                    return false;
                }
            }
        });

        mScreenEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text; INVISIBLE keeps its space
                // in the row.
                if (!mScreenEt.getText().toString().equals("")) {
                    mClearImg.setVisibility(View.VISIBLE);
                } else {
                    mClearImg.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    public int getPageNum() {
        // Every caller in this class sets pageNo before calling getInitData, so the value returned
        // here matches the request just made.
        return pageNo;
    }

    @Override
    public void getInitListDate(List<EstateListBean> estateBeanList, boolean isRefresh) {
        // A refresh replaces the whole list. With 7 results, 7 < 10 marks the last page and hides
        // the footer; with 10, loading stays enabled and the footer shows.
        if (isRefresh) {
            estateList.clear();
            estateList.addAll(estateBeanList);
            mSecondHouseListAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            if (estateList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page ends paging without touching the adapter.
            if (estateBeanList.size() > 0) {
                estateList.addAll(estateBeanList);
                // The inserted range starts at the old size: with 20 items shown and 10 received,
                // the size becomes 30, so positions 20 to 29 are announced.
                mSecondHouseListAdapter.notifyItemRangeInserted(estateList.size() - estateBeanList.size(), estateBeanList.size());

                if (estateBeanList.size() < 10) {
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                } else {
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadError() {
        // Stops the refresh spinner and undoes the load-more increment. Page 1 is never
        // decremented, so a failed refresh stays on page 1.
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void getScreenDate(List<FindSachaMoreBean> screenDateList) {
        // Rebuilding the model does not change popups that were already created, since those
        // popups are built only once.
        this.screenDateList = screenDateList;
        screenListModel = new SecondHouseListModel(this.screenDateList, showType);
    }

    @Override
    public void areaAndMetroDismiss() {
        mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mAreaScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectareaAndMetroItem(boolean isCity, String id, String name) {
        // Stores the chosen area or metro criterion in the presenter, then reloads from page 1.
        mPresent.setAreaMap(isCity, id, name);
        pageNo = 1;
        mPresent.getInitData(showType, true);

    }

    @Override
    public void doorModelDismiss() {
        mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mDoorModelScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectDoorModelItem(String moduleType) {
        if (moduleType == null) {//为全部 穿0
            mPresent.setModuleType("0");
        }
        // Each known label maps to a fixed code string. A label matching none leaves the
        // presenter's module type as it was, yet the list still reloads from page 1.
        if ("整租".equals(moduleType)) {
            mPresent.setModuleType("1");
        }
        if ("合租".equals(moduleType)) {
            mPresent.setModuleType("2");
        }
        if ("次卧".equals(moduleType)) {
            mPresent.setModuleType("277");
        }
        if ("单间".equals(moduleType)) {
            mPresent.setModuleType("278");
        }
        pageNo = 1;
        mPresent.getInitData(showType, true);

    }

    /**
     * Left empty because sortScreenListener never recolours the sort icon.
     */
    @Override
    public void sortDismiss() {

    }

    @Override
    public void priceDismiss() {
        mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mPriceScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectPriceItem(String priceType) {
        // Stores the chosen rent range in the presenter and reloads from page 1.
        mPresent.setPriceType(priceType);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void moreDismiss() {
        mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mMoreScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectMoreItem(String moreScreenId) {
        // Stores the extra filter ids in the presenter and reloads from page 1.
        mPresent.setMoreIds(moreScreenId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void selectSortItem(String sortId) {
        // Stores the sort choice in the presenter and reloads from page 1, so the list is
        // re-sorted from its first page.
        mPresent.setSortId(sortId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }
}
