/*
 * Shows a paged, filterable list of rental listings and turns each filter, search, refresh or city
 * change into a page-1 reload through the presenter. Popups for area/metro, rental type, price,
 * extra filters and sort are built from a model made when the presenter delivers filter data, and
 * they report choices back through listener callbacks that set presenter state. Scrolling to the
 * end asks for the next page. The presenter's list callback then replaces or appends to the shared
 * estateList, and its size against a 10-item page decides whether more pages are fetched. A bus
 * subscription reloads the list when a city-location event arrives.
 */
package details.sharehouse;

import android.content.Context;
import android.content.Intent;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.model.SecondHouseListModel;
import com.vallerex.network.child.view.SecondHouseListView;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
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

public class RentHouseListFragment extends BaseItemMvpFragment<SecondHouseListView, ShareRentHouseListPresenter<SecondHouseListView>>
        implements SecondHouseListView, AreaAndMetroPopupwindow.OnAreaAndMetroScreenListener, DoorModelPopupWindow.OnDoorModelScreenListener,
        PricePopupWindow.OnPriceScreenListener, MorePopupWindow.OnMoreScreenListener,
        SortPopupWindow.OnSortScreenListener {

    /**
     * Passed with every getInitData call and into the adapter and filter model. It is assigned in
     * initView and then overwritten by the ARouter injection from the fragment arguments.
     */
    @Autowired
    int showType;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.second_house_back_img)
    ImageView second_house_back_img;
    @BindView(R2.id.tv_location)
    TextView   mTvLocation;
    @BindView(R2.id.screen_et)
    EditText   mScreenEt;
    @BindView(R2.id.clear_img)
    ImageView  mClearImg;
    @BindView(R2.id.area_screen_img)
    ImageView  mAreaScreenImg;
    @BindView(R2.id.area_screen_tv)
    TextView   mAreaScreenTv;
    @BindView(R2.id.area_screen_ll)
    LinearLayout mAreaScreenLl;
    @BindView(R2.id.door_model_screen_img)
    ImageView    mDoorModelScreenImg;
    @BindView(R2.id.door_model_screen_tv)
    TextView     mDoorModelScreenTv;
    @BindView(R2.id.door_model_ll)
    LinearLayout mDoorModelLl;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.sort_img)
    ImageView    mSortImg;
    @BindView(R2.id.more_screen_img)
    ImageView    mMoreScreenImg;
    @BindView(R2.id.more_screen_tv)
    TextView     mMoreScreenTv;
    @BindView(R2.id.more_screen_ll)
    LinearLayout mMoreScreenLl;
    @BindView(R2.id.price_screen_img)
    ImageView    mPriceScreenImg;
    @BindView(R2.id.price_screen_tv)
    TextView     mPriceScreenTv;
    @BindView(R2.id.price_screen_ll)
    LinearLayout mPriceScreenLl;
    @BindView(R2.id.screen_ll)
    LinearLayout mScreenLl;
    @BindView(R2.id.title_ll)
    LinearLayout mTitleLl;

    /**
     * Backing list handed to the adapter once; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<EstateListBean> estateList = new ArrayList<>();
    private RentHouseListAdapter mSecondHouseListAdapter;

    /**
     * Raw filter data from the presenter; screenListModel is rebuilt from it each time it arrives.
     */
    private List<FindSachaMoreBean> screenDateList;

    /**
     * Stays null until getScreenDate runs; every filter-popup click handler returns early while it
     * is null.
     */
    private SecondHouseListModel screenListModel;

    private AreaAndMetroPopupwindow mAreaPopup;
    private DoorModelPopupWindow    mDoorModelPopup;
    private PricePopupWindow        mPricePopupWindow;
    private MorePopupWindow         mMorePopupWindow;
    private SortPopupWindow         mSortPopupWindow;

    /**
     * True once a response shows there are no further pages; the scroll listener then stops
     * requesting pages. Pull-to-refresh resets it to false.
     */
    boolean isLoad;
    View    footerView;
    /**
     * 1-based page index read by the presenter through getPageNum. It is reset to 1 before every
     * reload and incremented before a load-more request.
     */
    int pageNo = 1;
    private ImmersionBar immersionBar;

    @Override
    protected void initData() {
        // The first list request and the filter-data request are independent; filter popups stay
        // inert until the second one answers.
        mPresent.getInitData(showType, true);
        mPresent.areaScreenDate(null, showType);
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
        initEditListener();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    protected ShareRentHouseListPresenter<SecondHouseListView> createPresent() {
        return new ShareRentHouseListPresenter<>(this);
    }

    @Override
    protected void initView() {
        second_house_back_img.setVisibility(View.GONE);
        mTvLocation.setVisibility(View.GONE);
        // This default comes before the inject call below, so a value from the fragment arguments
        // replaces it.
        showType = 1;
        mDoorModelScreenTv.setText("出租类型");
        mPriceScreenTv.setText("租金");
        // Must run before showType is used by initData's requests and the adapter, or they see the
        // hard-coded value.
        ARouter.getInstance().inject(this);

        // Pushes the title bar down by the status bar height so it is not drawn underneath the
        // status bar.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mTitleLl.getLayoutParams();
        layoutParams1.setMargins(0, immersionBar.getStatusBarHeight(getActivity()), 0, 0);
        mTitleLl.setLayoutParams(layoutParams1);

        // A location event with a non-null cityNames switches the presenter's city and reloads
        // page 1. Events with a null cityNames are ignored.
        Disposable s = RxBus.getInstanceBus().doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>() {
            @Override
            public void accept(H5CityLocationBean response) throws Exception {
                String cityIds = response.cityIds;
                String districtId = response.districtId;
                String cityNames = response.cityNames;
                if (cityNames != null) {
                    mPresent.setCityId(cityIds);
                    pageNo = 1;
                    mPresent.getInitData(showType, true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Registered under the event class so onDestroy can release it by that same key.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class,s);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_activity_secondhouse_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription registered in initView; without it a later location event
        // would reach this destroyed fragment.
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }

    @OnClick(R2.id.clear_img)
    public void clearScreen() {
        // Passing null clears the keyword filter. Emptying the text afterwards also makes the text
        // watcher hide this clear icon.
        mPresent.setOrderMap(null);
        pageNo = 1;
        mPresent.getInitData(showType, true);
        mScreenEt.setText("");
    }

    @OnClick(R2.id.tv_location)
    public void setLocation() {
        ARouter.getInstance().build("/map/baidu")
                .withInt("showFragmentType",1).navigation();
    }

    @OnClick(R2.id.area_screen_ll)
    public void areaScreenListener() {
        if (screenListModel == null) {
            return;
        }
        // Popup is created once and reused, so it keeps the filter list from the first
        // screenListModel even if filter data arrives again.
        if (mAreaPopup == null) {
            //这里有两个context。。。
            mAreaPopup = new AreaAndMetroPopupwindow(getActivity(), getActivity(), screenListModel.getAreaScreenList());
            mAreaPopup.setOnAreaAndMetroScreenListener(this);
        }
        mAreaPopup.showAsDropDown(mScreenLl);
        // Highlights the tab while the popup is open; areaAndMetroDismiss restores the grey look.
        mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
        mAreaScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
    }

    @OnClick(R2.id.door_model_ll)
    public void doorModelScreenListener() {
        if (screenListModel == null) {
            return;
        }
        if (mDoorModelPopup == null) {
            mDoorModelPopup = new DoorModelPopupWindow(getActivity(), screenListModel.rentSharenList);
            mDoorModelPopup.setOnDoorModelScreenListener(this);
        }
        mDoorModelPopup.showAsDropDown(mScreenLl);
        mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
        mDoorModelScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
    }

    @OnClick(R2.id.price_screen_ll)
    public void priceScreenListener() {
        if (screenListModel == null) {
            return;
        }
        if (mPricePopupWindow == null) {
            mPricePopupWindow = new PricePopupWindow(getActivity(), screenListModel.rentPriceSharenList);
            mPricePopupWindow.setOnPriceScreenListener(this);
        }
        mPricePopupWindow.showAsDropDown(mScreenLl);
        mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
        mPriceScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
    }

    @OnClick(R2.id.more_screen_ll)
    public void moreScreenListener() {
        if (screenListModel == null) {
            return;
        }
        if (mMorePopupWindow == null) {
            mMorePopupWindow = new MorePopupWindow(getActivity(), screenListModel.getMoreScreenList());
            mMorePopupWindow.setOnMoreScreenListener(this);
        }
        mMorePopupWindow.showAsDropDown(mScreenLl);
        mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
        mMoreScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
    }

    @OnClick(R2.id.sort_img)
    public void sortScreenListener() {
        if (screenListModel == null) {
            return;
        }

        // Unlike the other popups, the sort popup is rebuilt on each tap and gets no highlight;
        // sortDismiss does nothing.
        mSortPopupWindow = new SortPopupWindow(getActivity(), screenListModel.getSortScreenList());
        mSortPopupWindow.setOnSortScreenListener(this);
        mSortPopupWindow.showAsDropDown(mScreenLl);
    }

    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapter shares estateList, so later changes to that list only need notify calls rather
        // than a new adapter.
        mSecondHouseListAdapter = new RentHouseListAdapter(estateList, showType,true);
        mRvList.setAdapter(mSecondHouseListAdapter);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        // Footer starts hidden; getInitListDate shows it only when a full 10-item page suggests
        // more data.
        footerView.setVisibility(View.GONE);
        mSecondHouseListAdapter.addFooterView(footerView);
        View view = View.inflate(getActivity(), R.layout.recycler_empty_view, null);
        // Shown by the adapter whenever estateList is empty.
        mSecondHouseListAdapter.setEmptyView(view);
        mSecondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (estateList!=null){
                    Log.i("SSSS","releaseId=="+estateList.get(position).getReleaseId());
                    Log.i("SSSS","showType=="+showType);
                    Log.i("数据",new Gson().toJson(estateList.get(position)));
                    Log.e("类型", estateList.get(position).getType()+".....");
                    Intent intent;
                    intent = new Intent(getActivity(), RentHouseShowActivity_Share.class);
                    intent.putExtra("releaseId", estateList.get(position).houseId);
                    // The detail screen receives houseId under the "releaseId" key and the item's
                    // type minus one; for example, type 2 is passed as showType 1.
                    intent.putExtra("showType", estateList.get(position).getType() - 1);
                    startActivity(intent);
                }
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-data flag so scrolling can page again after the fresh first
                // page.
                isLoad = false;
                pageNo = 1;
                mPresent.getInitData(showType, true);
            }
        });
    }

    private void initLoadMoreListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // BaseQuickAdapter counts the footer in getItemCount. With 10 listings plus the
                // footer the count is 11, so coming to rest with position 10 visible triggers the
                // next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mSecondHouseListAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Incremented before the call so the presenter reads the new page number
                    // through getPageNum.
                    pageNo++;
                    mPresent.getInitData(showType, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recorded on every scroll step and used when scrolling stops.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initEditListener() {
        mScreenEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returns true for the search action even when the text is empty, so the keyboard
                // action is consumed without a reload.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mScreenEt.getText().toString().equals("")) {
                        KeyboardUtils.hideKeyboard(mScreenEt);
                        mPresent.setOrderMap(mScreenEt.getText().toString());
                        pageNo = 1;
                        mPresent.getInitData(showType, true);
                    }
                    return true;
                }
                return false;
            }
        });

        mScreenEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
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
        return pageNo;
    }

    @Override
    public void getInitListDate(List<EstateListBean> list, boolean isRefresh) {
        // A refresh replaces the whole list. A load-more appends to it, and only the new range is
        // announced to the adapter.
        if (isRefresh) {
            estateList.clear();
            estateList.addAll(list);
            mSecondHouseListAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            // With 7 results the list has fewer than 10 items, so isLoad becomes true and paging
            // stops at the first page.
            if (estateList.size() < 10) {//当总数不足十条  不加载
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.size() > 0) {
                estateList.addAll(list);
                // Insert start is the old size; 10 existing plus 10 new gives inserted positions
                // 10 through 19.
                mSecondHouseListAdapter.notifyItemRangeInserted(estateList.size() - list.size(), list.size());
                // A short page, for example 4 items, is taken as the last one. An empty page stops
                // paging too, but pageNo is not rolled back.
                if (list.size() < 10) {//最后一页不加载
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                } else {
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                isLoad = true;//没有数据时 不加载
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getScreenDate(List<FindSachaMoreBean> screenDateList) {
        this.screenDateList = screenDateList;
        //对筛选数据进行赋值
        screenListModel = new SecondHouseListModel(this.screenDateList, showType);
    }

    @Override
    public void areaAndMetroDismiss() {
        mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mAreaScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectareaAndMetroItem(boolean isSelected, String areaId, String metroId) {
        // Presenter stores the area/metro selection; the reload then starts again from page 1.
        mPresent.setAreaMap(isSelected, areaId, metroId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void doorModelDismiss() {
        mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mDoorModelScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void selectDoorModelItem(String modelType) {
        // A null choice maps to "0". A label that matches none of the five checks leaves the
        // presenter's module type unchanged but still triggers the reload below.
        if (modelType == null) {
            mPresent.setModuleType("0");
        }
        if ("整租".equals(modelType)) {
            mPresent.setModuleType("1");
        }
        if ("合租".equals(modelType)) {
            mPresent.setModuleType("2");
        }
        if ("次卧".equals(modelType)) {
            mPresent.setModuleType("277");
        }
        if ("单间".equals(modelType)) {
            mPresent.setModuleType("278");
        }
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void priceDismiss() {
        mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mPriceScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectPriceItem(String priceType) {
        // Price, extra-filter and sort choices are passed to the presenter as strings, unchanged,
        // followed by a page-1 reload.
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
    public void selectMoreItem(String moreIds) {
        mPresent.setMoreIds(moreIds);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void sortDismiss() {

    }

    @Override
    public void selectSortItem(String sortId) {
        // Sort selection resets paging so the new order starts from the first page.
        mPresent.setSortId(sortId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }
}
