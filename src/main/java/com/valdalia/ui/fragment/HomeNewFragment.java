/*
 * Home screen fragment that fills a top banner, a five-column icon menu, a middle ad strip and a
 * recommendation list from one presenter response, and turns taps on them into ARouter
 * navigations. The presenter loads data through getHomeNewData, reads the current page back
 * through onPagerNum and hands the result to onSuccess, which rebuilds each section. A
 * pull-to-refresh, onCityName or a matching EventBus string event each reset pageNo to 1 and
 * request fresh data. Banner and menu links follow the same routing: https links open a web view,
 * fixed app-scheme links map to routes, and links carrying ids are parsed into typed extras.
 */
package com.valdalia.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.zenreza.baidu.LocationPresenter;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.HomeMenuAdapter;
import com.valdalia.adapter.HomePageNewAdapter;
import com.valdalia.adapter.HomePageTabAdapter;
import com.valdalia.face.MinAdsType;
import com.valdalia.presenter.HomeNetworkPresenter;
import com.valdalia.ui.activity.HomeCityActivity;
import com.valdalia.view.IHomeNetworkView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingNearyBean;
import lmy.com.utilslib.dialog.VersionDialog;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.utils.VersionUtil;
import lmy.com.utilslib.utils.ViewMeasureUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the home page. The base class injects the bound views, supplies mContext and
 * mPresent, and calls initView and initData. The presenter talks back only through the
 * IHomeNetworkView callbacks implemented here.
 */
public class HomeNewFragment extends BaseItemMvpFragment<IHomeNetworkView, HomeNetworkPresenter<IHomeNetworkView>> implements IHomeNetworkView {
    @BindView(R2.id.home_page_top_ll)
    LinearLayout mHomePageTopLl;
    @BindView(R2.id.tab_recyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R2.id.menu_recyclerView)
    RecyclerView menuRecyclerView;
    @BindView(R2.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R2.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @BindView(R2.id.search_ll_view)
    FrameLayout searchLlView;
    @BindView(R2.id.search_left_button)
    TextView searcLeftButton;
    @BindView(R2.id.search_right_button)
    TextView searcRightButton;
    @BindView(R2.id.search_edt)
    EditText searchEdt;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppbar;
    @BindView(R2.id.banner_view)
    Banner bannerView;
    /**
     * Created on the first successful load and reused afterwards, so later loads only refill
     * mDataList and notify it.
     */
    private HomePageNewAdapter mListNewAdapter;
    /**
     * Fixed labels for the horizontal tab strip, refilled by addTabView; the tab click handler
     * routes by index, not by label.
     */
    private List<String> mTabList = new ArrayList<>();
    /**
     * Backing list for mListNewAdapter. It is cleared and refilled on each load, so it holds only
     * the latest response's recommendations.
     */
    private List<HousingHomeBean.CommendListBean> mDataList = new ArrayList<>();
    /**
     * Created lazily by location() on first use and reused for later location requests.
     */
    private LocationPresenter locationPresenter;
    HomeMenuAdapter homeMenuAdapter;

    @Override
    protected HomeNetworkPresenter<IHomeNetworkView> createPresent() {
        // The presenter gets this fragment as its view, so its callbacks land in the methods
        // below.
        return new HomeNetworkPresenter<>(this);
    }

    @Override
    protected void initView() {
        // The search bar is made visible here because the three listeners below and the margin
        // measurement depend on it.
        searchLlView.setVisibility(View.VISIBLE);
        searcLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumperCityPager();
            }
        });
        searcRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumperMapPager();
            }
        });
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumperSearchPager();
            }
        });
        // ImmersionBar pads the search bar for the status bar. It runs before the margin below, so
        // the measured bar height includes that padding.
        ImmersionBar.setTitleBar(getActivity(), searchLlView);
        ImmersionBar.with(this).init();
        // Inflated with a null root, so it is not attached to any parent here. It starts hidden,
        // and onSuccess toggles it from the size of each response.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mHomePageTopLl.getLayoutParams();
        // Pushes the top content down by the search bar's height, as returned by ViewMeasureUtils,
        // plus 28 pixels, so the floating search bar does not cover it. The existing params object
        // is changed in place.
        layoutParams.setMargins(0, ViewMeasureUtils.getInstance().getViewHeight(searchLlView) + 28, 0, 0);
    }

    @Override
    protected void initData() {
        // Tabs are set up before the pull-refresh listener is attached, so the tab strip works
        // even before any data arrives.
        addTabView();
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground. EventBus throws if the
        // same subscriber registers twice, hence the check. The matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initPullRefresh() {
        homeSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page and clears the
                // no-more-data flag before asking the presenter for new data.
                isLoad = false;
                pageNo = 1;
                mPresent.getHomeNewData(true, false);
            }
        });
    }

    /**
     * Set true when a response looks like the last page: fewer than 10 recommendations on a full
     * load, or none on the other path. Cleared on pull-to-refresh and when a page comes back full.
     */
    boolean isLoad;
    View footerView;
    /**
     * Page index the presenter reads through onPagerNum; it is reset to 1 whenever data is
     * reloaded from scratch.
     */
    int pageNo = 1;

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Rx streams composed with this transformer end when the fragment's view is destroyed, not
        // when the fragment itself is destroyed, so no result arrives after the bound views are
        // gone.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initAdapter() {

    }


    private void initLoadMoreListener() {

    }

    @Override
    protected int getFragmentView() {
        return R.layout.home_title_new_recycle_view;
    }

    @Override
    public int onPagerNum() {
        // Called by the presenter to learn which page to request; it reflects the pageNo resets
        // done by refresh and onCityName.
        return pageNo;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onSuccess(HousingHomeBean housingHomeBean, boolean isSucccess, boolean isref) {
        // Taken before any branch because both paths below decide the footer and isLoad from this
        // list's size.
        final List<HousingHomeBean.CommendListBean> recordsBeans = housingHomeBean.getCommendList();
        // Refresh is finished only when a pull gesture started it. Loads from onCityName or the
        // EventBus event arrive without a refreshing state, and then nothing is finished.
        if (homeSwipe.getState() == RefreshState.Refreshing) {
            homeSwipe.finishRefresh();
        }
        Log.e("homeNetworkBean", housingHomeBean.toString());
        // Poster and version dialogs are handled only when the presenter marks the response as a
        // refresh, not for later pages.
        if (isref) {
            if (housingHomeBean.getPosterAds() != null) {
                mPresent.showDialogPoster(housingHomeBean.getPosterAds());
            }
            // The global VERSION_DIALOG flag is cleared after one call, so the version dialog is
            // set up at most once per process even if the home page reloads. It is only set up
            // when the server's version tag is greater than the installed version code.
            if (CommonManger.VERSION_DIALOG && CommonManger.VERSION_UPDATING_TAG > Utils.getVersionCode()) {
                showDialog();
                CommonManger.VERSION_DIALOG = false;
            }
        }
        if (isSucccess) {
            // The banner, menu and middle ads are rebuilt before the null check on the list. A
            // response without recommendations still updates those sections, but leaves the list,
            // the footer and isLoad as they were.
            addBannerView(housingHomeBean.getTopAds());
            addMenuView(housingHomeBean.getIconLink());
            addMinAdsTypeView(housingHomeBean.getMiddleAds());
            if (recordsBeans == null) return;
            addCommendList(housingHomeBean.getCommendList());
            // 10 is the page size the full load compares against. For example, 7 items mark the
            // end (isLoad true, footer hidden), while exactly 10 keep the footer visible and
            // isLoad false.
            if (recordsBeans.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("加载更多", "加载");
            if (recordsBeans == null) return;
            // On this path only an empty result marks the end. The records are not added to
            // mDataList here, only the footer and isLoad change.
            if (recordsBeans.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addBannerView(final List<HousingHomeBean.TopAdsBean> topAdsList) {
        // Image URLs and link URLs are collected in parallel, so a banner position indexes both
        // lists alike. A null list yields an empty banner whose clicks never fire.
        List<String> listUrl = new ArrayList<>();
        final List<String> linkList = new ArrayList<>();
        if (topAdsList != null) {
            for (HousingHomeBean.TopAdsBean topAdsBean : topAdsList) {
                listUrl.add(topAdsBean.getPicPath());
                linkList.add(topAdsBean.getLinkUrl());
            }
        }
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked link is stored in the shared one-slot url array before routing, so
                // the field always holds the last banner link tapped.
                url[0] = linkList.get(position);
                Log.i("url", "position" + position + "url==" + url[0]);
                if (TextUtils.isEmpty(url[0])) return;
                if (url[0].contains("https://")) {
                    ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url[0]).navigation();
                } else {
                    // Exact app-scheme links are matched first. Because the cases only break,
                    // control still reaches the contains chain below. None of the exact strings
                    // contains one of the id prefixes, so at most one navigation happens per tap.
                    switch (url[0]) {
                        case "jrfw://jrfw/news/icon":
                            ARouter.getInstance().build("/home/head/news").navigation();
                            break;
                        case "jrfw://jrfw/houseInsert/icon":
                            ARouter.getInstance().build("/housing/home/house_rent").navigation();
                            break;
                        case "jrfw://jrfw/mapSearch/icon":
                            ARouter.getInstance().build("/map/baidu").navigation();
                            break;
                        case "jrfw://jrfw/help/icon":
                            // The tutorial route is opened with an empty content extra.
                            ARouter.getInstance().build("/child/new/tutorial").withString("content", "").navigation();
                            break;
                        case "jrfw://jrfw/houseSearch/icon?type=1":
                            ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 1).navigation();
                            break;
                        case "jrfw://jrfw/houseSearch/icon?type=2":
                            ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 2).navigation();
                            break;
                        case "jrfw://jrfw/houseSearch/icon?type=3":
                            ARouter.getInstance().build("/details/RENT_HOUSE_LIST/list").navigation();
                            break;

                        case "jrfw://jrfw/intention/icon":
                            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.housing-portal.example/intention?navHidden=1").navigation();
                            break;
                        case "jrfw://jrfw/buildingSearch/icon":
                            ARouter.getInstance().build("/building/search/icon").navigation();
                            break;
                        case "jrfw://jrfw/more/icon":
                            // This link is recognised but deliberately opens nothing.
                            break;
                    }
                    if (url[0].contains("jrfw://jrfw/avtivity/icon?id=")) {
                        String url2 = url[0].substring("jrfw://jrfw/avtivity/icon?id=".length(), url[0].length());
                        ARouter.getInstance().build("/home/hot").withInt("typeId", Integer.parseInt(url2)).navigation();
                    } else if (url[0].contains("jrfw://jrfw/buildingSearch/icon?id=")) {
                        String url2 = url[0].substring("jrfw://jrfw/buildingSearch/icon?id=".length(), url[0].length());
                        ARouter.getInstance().build("/building/search/icon").withInt("id", Integer.parseInt(url2)).navigation();
                    } else if (url[0].contains("jrfw://houseDetail?id=")) {
                        String url2 = url[0].substring("jrfw://houseDetail?id=".length(), url[0].length());
                        String[] strings = new String[0];
                        String[] releaseId = new String[0];
                        String[] showType = new String[0];
                        if (url2.contains("&")) {
                            strings = url2.split("&");
                            if (strings.length > 1 && strings[1].contains("=")) {
                                releaseId = strings[1].split("=");
                            }
                            if (strings.length > 2 && strings[2].contains("=")) {
                                showType = strings[2].split("=");
                            }
                        }
                        // A link without an ampersand, or with fewer than three segments, leaves
                        // one of these arrays empty, and the tap is dropped before any parsing.
                        if (showType.length < 2 || releaseId.length < 2) return;
                        int showTypes = Integer.parseInt(showType[1]);
                        int releaseIds = Integer.parseInt(releaseId[1]);
                        // The house id is parsed as an int and then widened to long for the
                        // withLong extra, so it must fit in an int.
                        long houseId = Integer.parseInt(strings[0]);
                        ARouter.getInstance().build("/details/business_house_show").withInt("showType", showTypes).withInt("releaseId", releaseIds).withLong("houseId", houseId).navigation();
                    } else if (url[0].contains("jrfw://houseInspection?id=")) {
                        // inspection links are not opened here
                    }
                }
            }
        });
        // GlideImageLoader loads each image URL. start() rebuilds the banner from listUrl on every
        // successful load.
        bannerView.setImageLoader(new GlideImageLoader()).setImages(listUrl).start();
    }

    /**
     * One-element array holding the last banner link tapped. As a final field its slot can still
     * be written from the anonymous banner listener.
     */
    final String[] url = new String[1];

    private void addMenuView(final List<HousingHomeBean.IconLinkBean> menuIconList) {
        // Nested scrolling is turned off so the grid scrolls with the outer page instead of on its
        // own.
        menuRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager;
        layoutManager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on every successful load, so the click listener below is attached
        // to the current adapter each time.
        homeMenuAdapter = new HomeMenuAdapter(menuIconList);
        menuRecyclerView.setAdapter(homeMenuAdapter);
        // With a null or empty icon list the grid stays empty and no click listener is attached.
        if (menuIconList == null || menuIconList.size() <= 0) return;
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The link is read from the adapter's own data at the clicked index, so it matches
                // the list the grid currently shows.
                String linkUrl = homeMenuAdapter.getData().get(i).getLinkUrl();
                Log.i("SSSS", "url==" + linkUrl);
                if (TextUtils.isEmpty(linkUrl)) return;
                if (linkUrl.contains("https://")) {
                    ARouter.getInstance().build("/app/web/view").withString("pagerUrl", linkUrl).navigation();
                } else {
                    // Same routing as the banner, with fewer exact links: there are no news-free
                    // tutorial or help cases here. The id-link chain below runs after the switch
                    // in the same way.
                    switch (linkUrl) {
                        case "jrfw://jrfw/news/icon":
                            ARouter.getInstance().build("/home/head/news").navigation();
                            break;
                        case "jrfw://jrfw/houseInsert/icon":
                            ARouter.getInstance().build("/housing/home/house_rent").navigation();
                            break;
                        case "jrfw://jrfw/mapSearch/icon":
                            ARouter.getInstance().build("/map/baidu").navigation();
                            break;
                        case "jrfw://jrfw/intention/icon":
                            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.housing-portal.example/intention?navHidden=1").navigation();
                            break;

                        case "jrfw://jrfw/houseSearch/icon?type=1":
                            ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 1).navigation();
                            break;
                        case "jrfw://jrfw/houseSearch/icon?type=2":
                            ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 2).navigation();
                            break;
                        case "jrfw://jrfw/houseSearch/icon?type=3":
                            ARouter.getInstance().build("/details/RENT_HOUSE_LIST/list").navigation();
                            break;
                        case "jrfw://jrfw/buildingSearch/icon":
                            ARouter.getInstance().build("/building/search/icon").navigation();
                            break;
                        case "jrfw://jrfw/more/icon":
                            break;
                    }
                    if (linkUrl.contains("jrfw://jrfw/avtivity/icon?id=")) {
                        String url2 = linkUrl.substring("jrfw://jrfw/avtivity/icon?id=".length(), linkUrl.length());
                        ARouter.getInstance().build("/home/hot").withInt("typeId", Integer.parseInt(url2)).navigation();
                    } else if (linkUrl.contains("jrfw://jrfw/buildingSearch/icon?id=")) {
                        String url2 = linkUrl.substring("jrfw://jrfw/buildingSearch/icon?id=".length(), linkUrl.length());
                        ARouter.getInstance().build("/building/search/icon").withInt("id", Integer.parseInt(url2)).navigation();
                    } else if (linkUrl.contains("jrfw://houseDetail?id=")) {
                        String url2 = linkUrl.substring("jrfw://houseDetail?id=".length(), linkUrl.length());
                        String[] strings = new String[0];
                        String[] releaseId = new String[0];
                        String[] showType = new String[0];
                        if (url2.contains("&")) {
                            strings = url2.split("&");
                            if (strings.length > 1 && strings[1].contains("=")) {
                                releaseId = strings[1].split("=");
                            }
                            if (strings.length > 2 && strings[2].contains("=")) {
                                showType = strings[2].split("=");
                            }
                        }
                        if (showType.length < 2 || releaseId.length < 2) return;
                        int showTypes = Integer.parseInt(showType[1]);
                        int releaseIds = Integer.parseInt(releaseId[1]);
                        long houseId = Integer.parseInt(strings[0]);
                        ARouter.getInstance().build("/details/business_house_show").withInt("showType", showTypes).withInt("releaseId", releaseIds).withLong("houseId", houseId).navigation();
                    } else if (linkUrl.contains("jrfw://houseInspection?id=")) {
                        // inspection links are not opened here
                    }
                }
            }
        });
    }

    private void addTabView() {
        // Cleared first, so calling this again does not duplicate the five labels.
        mTabList.clear();
        mTabList.add("推荐");
        mTabList.add("新房");
        mTabList.add("二手房");
        mTabList.add("租赁");
        mTabList.add("头条");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置为横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        tabRecyclerView.setLayoutManager(layoutManager);
        HomePageTabAdapter homePageTabAdapter = new HomePageTabAdapter(mTabList);
        tabRecyclerView.setAdapter(homePageTabAdapter);
        homePageTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing is by index. Position 0, the first tab, matches no case and does
                // nothing. Position 2 opens the same list as the houseSearch type=1 link, with
                // showType 1.
                switch (position) {
                    case 1:
                        ARouter.getInstance().build("/building/search/icon").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 1).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/details/RENT_HOUSE_LIST/list").navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/home/head/news").navigation();
                        break;
                }
            }
        });
    }

    private void addMinAdsTypeView(List<HousingHomeBean.MiddleAdsBean> screenAdsBean) {
        // A fresh MinAdsType is created for each load and given the context and the middle-ad list
        // to build its view.
        MinAdsType minAdsType = new MinAdsType();
        minAdsType.initView(mContext, screenAdsBean);
    }

    private void addCommendList(List<HousingHomeBean.CommendListBean> listBean) {
        // The list is replaced, not appended to, so every successful load shows only the latest
        // recommendations.
        mDataList.clear();
        mDataList.addAll(listBean);
        // On first use the adapter is built over mDataList and attached with a
        // WrapContentLinearLayoutManger. Later calls refill that same list and only notify the
        // existing adapter.
        if (mListNewAdapter == null) {
            mListNewAdapter = new HomePageNewAdapter(mDataList);
            listRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(getActivity()));
            listRecyclerView.setAdapter(mListNewAdapter);
        } else {
            mListNewAdapter.notifyDataSetChanged();
        }
        mListNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's type chooses which nested object is read: 1 a building group, 2 a
                // house listing, 3 a news item, 4 a building activity. Any other type does
                // nothing.
                switch (mListNewAdapter.getData().get(position).getType()) {
                    case 1:
                        List<HousingHomeBean.CommendListBean> data = mListNewAdapter.getData();
                        ARouter.getInstance().build("/details/property").withInt("id", data.get(position).getBuildGroupVo().getId()).withString("housesTitle", data.get(position).getBuildGroupVo().getName()).navigation();
                        break;
                    case 2:
                        if (mListNewAdapter.getData().get(position).getHouseListVo().isRent()) {
                            // The listing's type is shifted down by one to form showType; for
                            // example type 2 opens showType 1. Rent listings go to the rent detail
                            // route, the others to the business detail route.
                            ARouter.getInstance().build("/details/rent").withInt("showType", mListNewAdapter.getData().get(position).getHouseListVo().getType() - 1).withInt("releaseId", mListNewAdapter.getData().get(position).getHouseListVo().getId()).withLong("houseId", Long.valueOf(mListNewAdapter.getData().get(position).getHouseListVo().getHouseId())).navigation();
                        } else {
                            ARouter.getInstance().build("/details/business_house_show").withInt("showType", mListNewAdapter.getData().get(position).getHouseListVo().getType() - 1).withInt("releaseId", mListNewAdapter.getData().get(position).getHouseListVo().getId()).withLong("houseId", Long.valueOf(mListNewAdapter.getData().get(position).getHouseListVo().getHouseId())).navigation();
                        }
                        break;
                    case 3:
                        // The news page URL is the ECONOMIC_HEADLINE base followed by the news id,
                        // and the same id is also passed on as a string extra.
                        ARouter.getInstance().build("/app/web/news_view").withString("pagerUrl", AppUrl.ECONOMIC_HEADLINE + mListNewAdapter.getData().get(position).getNewsVo().getId())
                                .withString("pagerHouses", "yes").withString("webTitle", mListNewAdapter.getData().get(position).getNewsVo().getHeadline()).withString("newsid", mListNewAdapter.getData().get(position).getNewsVo().getId() + "").navigation();
                        break;
                    case 4:
                        // The activity page gets the extra pagerTitle only when the stored company
                        // id is the string "-1". Otherwise it opens with the URL alone.
                        if (SPUtils.getCompanyId().equals("-1")) {
                            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.POPULAR_ACTIVITYS + mListNewAdapter.getData().get(position).getBuildingGroupActivityVo().getId()).withString("pagerTitle", "activity").navigation();
                        } else {
                            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.POPULAR_ACTIVITYS + mListNewAdapter.getData().get(position).getBuildingGroupActivityVo().getId()).navigation();
                        }
                        break;
                }
            }
        });
    }

    private ObjectAnimator rotation;

    private void location() {
        // The first call creates the presenter, attaches the callbacks and starts locating. Later
        // calls reuse it and ask it to locate again.
        if (locationPresenter == null) {
            locationPresenter = new LocationPresenter(mContext);
            locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
                @Override
                public void onLocationCity(String cityName, String cityCode, double lat, double lng) {
                    // A located city passes its code and coordinates to the presenter to fetch
                    // nearby buildings. The city name is not used here.
                    mPresent.getNearBuilding(cityCode, lat, lng);
                }

                @Override
                public void onLocationErr() {
                    // On failure any running rotation animation is stopped before the toast, so
                    // the view does not keep animating.
                    if (rotation != null) rotation.cancel();
                    ToastUtils.showLongToast("定位失败,请重试");
                }
            });
            locationPresenter.startLocation();
        } else {
            locationPresenter.againLocation();
        }
    }

    @Override
    public void onCityName(String cityName) {

        // Changing city restarts from the first page and shows the new name on the left search
        // button before reloading.
        pageNo = 1;
        searcLeftButton.setText(cityName);
        mPresent.getHomeNewData(true, true);
    }

    @Override
    public void jumperCityPager() {
        // Opens the city picker with request code 10000. Its result comes back through
        // onActivityResult.
        startNextActivity(HomeCityActivity.class, 10000);
    }


    @Override
    public void locationSuc(HousingNearyBean housingNearyBean, String cityCode) {
        // A successful nearby-building result only stops the rotation animation here.
        if (rotation != null) {
            rotation.cancel();
        }
    }

    public void jumperMapPager() {
        ARouter.getInstance().build("/map/baidu").navigation();
    }

    public void jumperSearchPager() {
        ARouter.getInstance().build("/home/search/record").navigation();
    }

    VersionDialog versionDialog;

    private void showDialog() {
        // The dialog is created once and reused. The update listener is replaced on each call, and
        // agreeing starts an update for this app's own package.
        if (versionDialog == null) {
            versionDialog = new VersionDialog(mContext);
        }
        versionDialog.setVersionListener(new VersionDialog.OnVersionListener() {
            @Override
            public void agree() {
                VersionUtil.updateApp(mContext, Utils.getPackgeName());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, including the city picker's, is forwarded to the presenter
        // without being looked at here.
        mPresent.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs on the main thread, so onCityName can touch views directly. Only this exact string
     * event reloads the page, using the city name stored in InitApplication; any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String str) {
        if ("城市id".equals(str)) {
            onCityName(InitApplication.currentCityName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only if registered, so a fragment that never reached onStart does not make
        // EventBus fail. The presenter is then cleared with setClear.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresent.setClear();
    }


}
