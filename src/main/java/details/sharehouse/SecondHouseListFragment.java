/*
 * Shows a paged, filterable list of house listings and relays each user action to the presenter,
 * whose results come back through getInitListDate, getScreenDate and onLoadError. Every filter,
 * search, clear, pull-to-refresh or city change sets pageNo to 1 and requests with the pull flag
 * true, which replaces the list. Scrolling to the bottom increments pageNo and requests with
 * false, which appends. The isLoad flag gates load-more: it is set while a page loads and stays
 * set once a page returns fewer than 10 items. The area, door-model, price and more popups open
 * only after screenListModel exists, highlight their label while open, and their dismiss callbacks
 * restore the grey style.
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

/**
 * Serves as the presenter's view and as the listener for all five filter popups, so popup choices
 * arrive through the select callbacks at the end of the class.
 */
public class SecondHouseListFragment extends BaseItemMvpFragment<SecondHouseListView, ShareSecondHouseListPresenter<SecondHouseListView>>
        implements SecondHouseListView, AreaAndMetroPopupwindow.OnAreaAndMetroScreenListener, DoorModelPopupWindow.OnDoorModelScreenListener,
        PricePopupWindow.OnPriceScreenListener, MorePopupWindow.OnMoreScreenListener, SortPopupWindow.OnSortScreenListener{

    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.recommend_ry_title)
    LinearLayout mTitleLl;
    @BindView(R2.id.screen_ll)
    LinearLayout mScreenLl;
    @BindView(R2.id.area_screen_tv)
    TextView mAreaScreenTv;
    @BindView(R2.id.area_screen_img)
    ImageView mAreaScreenImg;
    @BindView(R2.id.area_screen_ll)
    LinearLayout mAreaScreenLl;
    @BindView(R2.id.door_model_screen_tv)
    TextView mDoorModelScreenTv;
    @BindView(R2.id.door_model_screen_img)
    ImageView mDoorModelScreenImg;
    @BindView(R2.id.door_model_ll)
    LinearLayout mDoorModelLl;
    @BindView(R2.id.price_screen_tv)
    TextView mPriceScreenTv;
    @BindView(R2.id.price_screen_img)
    ImageView mPriceScreenImg;
    @BindView(R2.id.price_screen_ll)
    LinearLayout mPriceScreenLl;
    @BindView(R2.id.more_screen_tv)
    TextView mMoreScreenTv;
    @BindView(R2.id.more_screen_img)
    ImageView mMoreScreenImg;
    @BindView(R2.id.more_screen_ll)
    LinearLayout mMoreScreenLl;
    @BindView(R2.id.sort_img)
    ImageView mSortImg;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.second_house_back_img)
    ImageView second_house_back_img;
    @BindView(R2.id.screen_et)
    EditText mScreenEt;
    @BindView(R2.id.clear_img)
    ImageView mClearImg;

    /**
     * Built in initAdapter; getInitListDate dereferences it and footerView, so initAdapter must
     * have run before the first result is delivered.
     */
    private RentHouseListAdapter mSecondHouseListAdapter;
    /**
     * The same list instance is handed to the adapter, so getInitListDate mutates it in place and
     * then notifies the adapter.
     */
    private List<EstateListBean> estateList = new ArrayList<>();

    private AreaAndMetroPopupwindow mAreaPopup;
    private DoorModelPopupWindow mDoorModelPopup;

    private PricePopupWindow mPricePopupWindow;
    private MorePopupWindow mMorePopupWindow;
    /**
     * Unlike the other popups, this one is rebuilt on every sort click.
     */
    private SortPopupWindow mSortPopupWindow;

    private List<FindSachaMoreBean> screenDateList;
    /**
     * Null until getScreenDate runs; while it is null the filter click handlers do nothing.
     */
    private SecondHouseListModel screenListModel;

    /**
     * Filled by ARouter injection in initView; the value 1 selects the door-model label text and
     * the moduleType filter path.
     */
    @Autowired
    int showType ;
    /**
     * One-based page number, exposed through getPageNum.
     */
    int pageNo = 1;
    /**
     * Load-more footer, shown only after a full page of 10 or more items.
     */
    View footerView;
    /**
     * True blocks load-more: either a page request is in flight or the last page returned fewer
     * than 10 items.
     */
    boolean isLoad;

    @Override
    protected int getFragmentView() {
        return R.layout.de_activity_secondhouse_list;
    }

    @Override
    protected void initView() {
        second_house_back_img.setVisibility(View.GONE);
        // Default that the injection on the next lines overwrites with the argument value.
        showType = 1;
        mTvLocation.setVisibility(View.GONE);
        ARouter.getInstance().inject(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTitleLl.getLayoutParams();
        mTitleLl.setLayoutParams(lp);

        // Checked after injection, so this follows the "showType" argument.
        if (showType == 1){
            mDoorModelScreenTv.setText("户型");
        }

        // Whenever a city-location event with a non-null city name is posted, the presenter gets
        // the new city id and page 1 is reloaded.
        Disposable disposable = RxBus.getInstanceBus().doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>() {
            @Override
            public void accept(H5CityLocationBean bean) throws Exception {
                String cityId = bean.cityIds;
                String zoneId = bean.districtId;
                String cityName = bean.cityNames;

                if (cityName != null) {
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
        // Registered under the event class so onDestroy can release it by that same class.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class, disposable);
    }

    @Override
    protected void initData() {
        // The first page request goes out before initAdapter, so the adapter and footer must exist
        // by the time its result reaches getInitListDate.
        mPresent.getInitData(showType, true);
        mPresent.areaScreenDate(null, showType);
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
        initEditListener();
    }

    @Override
    public void onLoadError() {
        // Clears the in-flight flag so the next scroll to the bottom can start another load-more.
        isLoad = false;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Binds presenter streams to this fragment so they are disposed at DESTROY.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    protected ShareSecondHouseListPresenter<SecondHouseListView> createPresent() {
        return new ShareSecondHouseListPresenter<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the city-location subscription added in initView.
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }

    @OnClick(R2.id.clear_img)
    public void clearScreen(){
        // Passes null in place of search text and reloads page 1; emptying the box afterwards
        // hides the clear icon through the text watcher.
        mPresent.setOrderMap(null);
        pageNo = 1;
        mPresent.getInitData(showType, true);
        mScreenEt.setText("");
    }

    @OnClick(R2.id.tv_location)
    public void setLocation(){
        // Opens the map route; the location label that triggers it is hidden in initView.
        ARouter.getInstance().build("/map/baidu")
                .withInt("showFragmentType", 1)
                .navigation();
    }

    @OnClick(R2.id.area_screen_ll)
    public void areaScreenListener() {
        // The popup is created once from the model's area list and reused on later clicks.
        if (screenListModel != null) {
            if (mAreaPopup == null) {
                mAreaPopup = new AreaAndMetroPopupwindow(getActivity(), getActivity(), screenListModel.getAreaScreenList());
                mAreaPopup.setOnAreaAndMetroScreenListener(this);
            }
            mAreaPopup.showAsDropDown(mScreenLl);
            // Highlights the label while the popup is open; areaAndMetroDismiss restores the grey
            // style.
            mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mAreaScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.door_model_ll)
    public void doorModelScreenListener() {
        if (screenListModel != null) {
            // Same create-once pattern as the area filter, using the door-model list.
            if (mDoorModelPopup == null) {
                mDoorModelPopup = new DoorModelPopupWindow(getActivity(), screenListModel.getDoorModelScreenList());
                mDoorModelPopup.setOnDoorModelScreenListener(this);
            }
            mDoorModelPopup.showAsDropDown(mScreenLl);
            mDoorModelScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mDoorModelScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.price_screen_ll)
    public void priceScreenListener() {
        if (screenListModel != null) {
            // Same create-once pattern, using the price list.
            if (mPricePopupWindow == null) {
                mPricePopupWindow = new PricePopupWindow(getActivity(), screenListModel.getPriceScreenList());
                mPricePopupWindow.setOnPriceScreenListener(this);
            }
            mPricePopupWindow.showAsDropDown(mScreenLl);
            mPriceScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mPriceScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.more_screen_ll)
    public void moreScreenListener() {
        if (screenListModel != null) {
            // Same create-once pattern, using the more list.
            if (mMorePopupWindow == null) {
                mMorePopupWindow = new MorePopupWindow(getActivity(), screenListModel.getMoreScreenList());
                mMorePopupWindow.setOnMoreScreenListener(this);
            }
            mMorePopupWindow.showAsDropDown(mScreenLl);
            mMoreScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            mMoreScreenImg.setImageResource(R.drawable.drop_down_icon_oa);
        }
    }

    @OnClick(R2.id.sort_img)
    public void sortScreenListener() {
        if (screenListModel != null) {
            // Built anew on every click, so it reflects the latest screenListModel.
            mSortPopupWindow = new SortPopupWindow(getActivity(), screenListModel.getSortScreenList());
            mSortPopupWindow.setOnSortScreenListener(this);
        }
        // screen data may not have arrived yet
        if (mSortPopupWindow != null) {
            mSortPopupWindow.showAsDropDown(mScreenLl);
        }
    }

    @OnClick(R2.id.second_house_back_img)
    public void backImage(){

    }

    private void initAdapter(){
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // showType is passed by value here, as it stands after injection.
        mSecondHouseListAdapter = new RentHouseListAdapter(estateList, showType);

        mRvList.setAdapter(mSecondHouseListAdapter);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        // The footer counts as an adapter item, which the bottom check in initLoadMoreListener
        // relies on.
        mSecondHouseListAdapter.addFooterView(footerView);
        View view = View.inflate(getActivity(), R.layout.recycler_empty_view, null);
        mSecondHouseListAdapter.setEmptyView(view);
        mSecondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes estateList directly, since the adapter was built
                // over this same list.
                if (estateList != null) {
                    Log.i("SSSS", "releaseId==" + estateList.get(position).getReleaseId());
                    Log.i("SSSS", "showType==" + showType);
                    Log.i("数据", new Gson().toJson(estateList.get(position)));
                    Intent intent = new Intent(getActivity(), SecondDetailHouseActivity_Share.class);
                    // The detail screen receives houseId under the "releaseId" key and the item's
                    // type minus one as showType; type 2, for example, is sent as 1.
                    intent.putExtra("releaseId", estateList.get(position).houseId);
                    intent.putExtra("showType", estateList.get(position).getType()-1);
                    startActivity(intent);
                }
            }
        });
    }

    private void initPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the gate so load-more works again after a refresh, then reloads page 1,
                // replacing the list.
                isLoad = false;
                pageNo = 1;
                mPresent.getInitData(showType, true);
            }
        });
    }

    private void initLoadMoreListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated on every scroll and read when scrolling
            // stops.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped with the last adapter item visible; with
                // 10 listings plus the footer the count is 11, so position 10 must be on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mSecondHouseListAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    } else {
                        // Set before the request so later idle events cannot start a second load;
                        // getInitListDate or onLoadError clears it.
                        isLoad = true;
                        // Advanced before the request so getPageNum reports the new page while it
                        // loads.
                        pageNo = pageNo + 1;
                        mPresent.getInitData(showType, false);
                    }

                }
            }
        });
    }

    private void initEditListener() {
        mScreenEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query sends nothing, yet the search action is still consumed by
                    // returning true.
                    if (!mScreenEt.getText().toString().equals("")) {
                        KeyboardUtils.hideKeyboard(mScreenEt);
                        // The typed text goes to the presenter and the list restarts at page 1.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box holds text; INVISIBLE keeps its space in
                // the layout.
                if (!mScreenEt.getText().toString().equals("")){
                    mClearImg.setVisibility(View.VISIBLE);
                }else{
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
    public void getInitListDate(List<EstateListBean> summerRentHouseBeanList, boolean isPull) {

        // A pull result replaces the whole list; fewer than 10 items is taken as the last page, so
        // 7 items, for example, set isLoad true and hide the footer.
        if (isPull) {
            estateList.clear();
            estateList.addAll(summerRentHouseBeanList);
            mSecondHouseListAdapter.notifyDataSetChanged();
            // Stops the refresh spinner for every pull result, including ones not started by a
            // swipe.
            swipeRefreshLayout.setRefreshing(false);
            if (estateList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // A load-more result appends; an empty page also blocks further loading.
            if (summerRentHouseBeanList.size() > 0) {
                estateList.addAll(summerRentHouseBeanList);
                // The insert range starts where the old list ended: a list of 10 receiving 10 more
                // grows to 20 and notifies positions 10 through 19.
                mSecondHouseListAdapter.notifyItemRangeInserted(estateList.size() - summerRentHouseBeanList.size(), summerRentHouseBeanList.size());

                if (summerRentHouseBeanList.size() < 10) {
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
    public void getScreenDate(List<FindSachaMoreBean> findSachaMoreBeanList) {
        screenDateList = findSachaMoreBeanList;
        // Built with the current showType; from here on the filter click handlers open their
        // popups.
        screenListModel = new SecondHouseListModel(screenDateList, showType);
    }

    @Override
    public void areaAndMetroDismiss() {
        mAreaScreenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mAreaScreenImg.setImageResource(R.drawable.jiantou_grray_icon);
    }

    @Override
    public void selectareaAndMetroItem(boolean isArea, String id, String getItemName) {
        // Area or metro choice goes to the presenter, then page 1 reloads.
        mPresent.setAreaMap(isArea, id, getItemName);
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
        // With showType 1 the chosen name is sent as a module type; otherwise it is matched by
        // name against the door-model list, the last match's id is sent as the more-ids filter,
        // and no match sends an empty string.
        if (showType == 1){
            mPresent.setModuleType(moduleType);
        }else{
            String moreIds = "";
            // screenListModel is non-null here because this popup is only created after
            // getScreenDate.
            for (int i = 0; i < screenListModel.getDoorModelScreenList().size(); i++){
                if (screenListModel.getDoorModelScreenList().get(i).getName().equals(moduleType)){
                    moreIds = "" + screenListModel.getDoorModelScreenList().get(i).getId();
                }
            }
            mPresent.setMoreIds(moreIds);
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
    public void selectMoreItem(String moreId) {
        mPresent.setMoreIds(moreId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }

    @Override
    public void sortDismiss() {
    }

    @Override
    public void selectSortItem(String sortId) {
        // Sort choice goes to the presenter and page 1 reloads with it.
        mPresent.setSortId(sortId);
        pageNo = 1;
        mPresent.getInitData(showType, true);
    }
}
