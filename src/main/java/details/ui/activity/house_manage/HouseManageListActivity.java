/*
 * Shows a paginated, searchable list of houses under four tabs. Row clicks and row buttons either
 * open other screens or call the presenter. The presenter loads data through
 * getHouseManageListData, reads the current page from pageNum(), and reports results back through
 * getPromoteList. Every reload reads the same shared state: pageNo, currentTabFlag, isLoad and the
 * search text. A full reload from page 1 happens on resume, pull-to-refresh, search, clearing the
 * search and tab switches, while scrolling to the footer fetches the next page. mShowList is both
 * the adapter's data and the list that every row-level click handler indexes into.
 */
package details.ui.activity.house_manage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.HouseManageListAdapter;
import details.presenter.kotlin.HouseManageListPresenter;
import details.view.kotlin.IHouseManageListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.dialog.DynamicDialog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 房态管理列表
 */
@Route(path = "/details/housemanage/list")
public class HouseManageListActivity extends BaseMvpActivity<IHouseManageListView, HouseManageListPresenter<IHouseManageListView>> implements IHouseManageListView, HouseManageListAdapter.OnBottomClickListener {

    /**
     * These fields are bound by HouseManageListActivity_ViewBinding. There, clicks on the back
     * image, the four tab containers and the two bottom buttons are wired to otherClickListener
     * and tabListener.
     */
    @BindView(R.id.house_manage_title_rl) RelativeLayout mRlTitle;
    @BindView(R.id.house_manage_back_img) ImageView mImgBack;
    @BindView(R.id.house_manage_screen_et) EditText mEditText;
    @BindView(R.id.house_manage_screen_clear_img) ImageView mImgClear;
    @BindView(R.id.house_manage_house_list_sort_img) ImageView mImgSort;

    @BindView(R.id.house_manage_promote_ll) LinearLayout mLlPromote;
    @BindView(R.id.house_manage_promote_tv) TextView mTvPromote;
    @BindView(R.id.house_manage_promote_line) View mViewPromote;

    @BindView(R.id.house_manage_mine_ll) LinearLayout mLlMine;
    @BindView(R.id.house_manage_mine_tv) TextView mTvMine;
    @BindView(R.id.house_manage_mine_line) View mViewMine;

    @BindView(R.id.house_manage_company_ll) LinearLayout mLlCompany;
    @BindView(R.id.house_manage_company_tv) TextView mTvCompany;
    @BindView(R.id.house_manage_company_line) View mViewCompany;

    @BindView(R.id.house_manage_teawork_ll) LinearLayout mLlTeaWork;
    @BindView(R.id.house_manage_teawork_tv) TextView mTvTeaWork;
    @BindView(R.id.house_manage_teawork_line) View mViewTeaWork;

    @BindView(R.id.house_manage_house_swipe_ref) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.house_manage_house_list_rv) RecyclerView mRecyclerView;
    @BindView(R.id.house_manage_house_one_button_refresh) TextView mTvOnButtonRefresh;
    @BindView(R.id.house_manage_house_one_button_add) TextView mTvOnButtonAdd;
    /**
     * Footer row added to the adapter in initAdapter. It is visible only while more pages may
     * exist, as decided in getPromoteList.
     */
    View footerView;

    //当前tab：1、promote；2、mine；3、company；4、teawork
    private int currentTabFlag = 1;
    /**
     * Same list handed to the adapter. It is changed in place and followed by notify calls, and
     * positions from click callbacks index into it.
     */
    private List<HouseManageListBean> mShowList = new ArrayList<>();
    /**
     * True means the last page has been reached, so scrolling to the bottom requests nothing more.
     * It is set by getPromoteList and cleared by pull-to-refresh and refreshHouse.
     */
    boolean isLoad ;
    HouseManageListAdapter mAdapter;
    private ImmersionBar immersionBar;

    @Override
    protected HouseManageListPresenter<IHouseManageListView> createPresent() {
        return new HouseManageListPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_house_manage_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ARouter injects any routed extras before the status bar is set up.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        // The status bar is made transparent with dark icons, and the window does not fit system
        // windows, so content is drawn behind the status bar.
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // The title bar is pushed down by exactly the status bar height so it stays visible. The
        // cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.setMargins(0,ImmersionBar.getStatusBarHeight(this),0,0);
        mRlTitle.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // Listeners are registered before the adapter exists. The scroll listener reads mAdapter
        // only when a scroll event arrives, and by then initAdapter has run.
        initPullRefresh();
        initLoadMoreListener();
        initAdapter();
        initEditListener();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter subscriptions composed with this transformer end when the activity is
        // destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the screen returns to the foreground, so
        // changes made on screens opened from here appear on return.
        getListData();
    }

    /**
     * Page number the presenter reads through pageNum(). Every full reload resets it to 1, and the
     * load-more listener increments it.
     */
    int pageNo = 1;
    /**
     * 获取房态列表数据
     */
    private void getListData() {
        pageNo = 1;
        // The third argument is true here and false only in the load-more listener, matching the
        // replace and append branches of getPromoteList.
        mPresent.getHouseManageListData(mEditText.getText().toString(),currentTabFlag,true,false);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new HouseManageListAdapter(mShowList);
        // The adapter receives the starting tab, and tabListener sends it the new tab on every
        // switch.
        mAdapter.setCurrentType(currentTabFlag);
        mAdapter.setOnBottomClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout,null);
        footerView.setVisibility(View.GONE);
        // The footer is counted by getItemCount, so the last adapter position is the footer. The
        // load-more check relies on this.
        mAdapter.addFooterView(footerView);//添加上拉加载更多Item
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tabs 2 and 3 open the management detail with the row id and tab. Tabs 1 and 4
                // open the show page, passing the row type, the release id, and the id as a long
                // under houseId.
                if(currentTabFlag == 2 || currentTabFlag == 3){
                    ARouter.getInstance().build("/details/house_manage")
                            .withInt("id",mShowList.get(position).getId())
                            .withInt("type",currentTabFlag)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType",(mShowList.get(position).getType()))
                            .withInt("releaseId",mShowList.get(position).getReleaseId())
                            .withLong("houseId",(mShowList.get(position).getId()))
                            .withInt("houseManageType",currentTabFlag)
                            .navigation();
                }
            }
        });
    }

    /**
     * 监听edittext
     */
    private void initEditListener() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. The search key is consumed even when the box
                // is empty, but only non-empty text hides the keyboard and reloads.
                if (actionId == 3) {
                    if(!mEditText.getText().toString().equals("")){
                        KeyboardUtils.hideKeyboard(mEditText);
                        //搜索网络请求
                        getListData();
                    }
                    return true;
                }
                return false;
            }
        });
        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Reloads only when there was text to clear, so tapping clear on an empty box
                // sends no request.
                if(!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText("");
                    getListData();
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(){
                // Clears the end-of-list flag so load more works again after the refreshed page
                // arrives. These are the same steps as refreshHouse.
                isLoad = false;
                pageNo = 1;
                mPresent.getHouseManageListData(mEditText.getText().toString(),currentTabFlag,true,false);
            }
        });
    }

    /**
     * 加载更多
     */
    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated from the layout manager on every scroll and read when scrolling stops.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling comes to rest with the last adapter position visible. For
                // example, 10 rows plus the footer give 11 items, so position 10 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    //已滑到最底部
                    if(isLoad){
                        return;
                    }
                    // The page is advanced before the request, and the call passes false so the
                    // results are appended.
                    pageNo ++;
                    mPresent.getHouseManageListData(mEditText.getText().toString(),currentTabFlag,false,false);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 监听所有其他的点击事件
     */
    @OnClick({R.id.house_manage_back_img, R.id.house_manage_house_one_button_refresh, R.id.house_manage_house_one_button_add})
    public void otherClickListener(View view){
        if(view.getId() == R.id.house_manage_back_img){
            finish();
        }else if(view.getId() == R.id.house_manage_house_one_button_refresh){//一键刷新
            // Builds today's key as year-month-day without zero padding. Calendar's 0-based month
            // is raised by 1, so month index 2 becomes 3, and day 9 stays 9 rather than 09.
            Calendar calendar = Calendar.getInstance();
            String y = calendar.get(Calendar.YEAR)+"";
            String m = (calendar.get(Calendar.MONTH) + 1) +"";
            String d = calendar.get(Calendar.DAY_OF_MONTH)+"";
            String toDay = y+"-"+m+"-"+d;
            // The one-key refresh runs at most once per day as judged by SPUtils.getCurrentDate().
            // It proceeds when no date is stored or the stored date differs from today, writing
            // today under the city_id key first. Otherwise only a log line is written.
            if(TextUtils.isEmpty(SPUtils.getCurrentDate())){
                SPUtils.putString("city_id",toDay);
                getRefreshData();
            }else{
                if(!SPUtils.getCurrentDate().equals(toDay)){
                    SPUtils.putString("city_id",toDay);
                    getRefreshData();
                }else{
                    Log.i("SSSS","刷新过了");
                }
            }
        }else if(view.getId() == R.id.house_manage_house_one_button_add){//添加房源
            ARouter.getInstance().build("/details/publish").navigation();
        }
    }

    /**
     * 切换tab
     */
    @OnClick({R.id.house_manage_promote_ll, R.id.house_manage_mine_ll, R.id.house_manage_company_ll, R.id.house_manage_teawork_ll})
    public void tabListener(View view){
        // All four tabs are first reset to grey text with a hidden underline, then the clicked tab
        // is highlighted.
        mTvPromote.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvMine.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvCompany.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvTeaWork.setTextColor(getResources().getColor(R.color.color_929da3));
        mViewPromote.setVisibility(View.INVISIBLE);
        mViewMine.setVisibility(View.INVISIBLE);
        mViewCompany.setVisibility(View.INVISIBLE);
        mViewTeaWork.setVisibility(View.INVISIBLE);
        if(view.getId() == R.id.house_manage_promote_ll){
            // The one-key refresh button is shown only on tab 1.
            mTvOnButtonRefresh.setVisibility(View.VISIBLE);
            currentTabFlag = 1;
            mTvPromote.setTextColor(getResources().getColor(R.color.color_333333));
            mViewPromote.setVisibility(View.VISIBLE);
        }else if(view.getId() == R.id.house_manage_mine_ll){
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 2;
            mTvMine.setTextColor(getResources().getColor(R.color.color_333333));
            mViewMine.setVisibility(View.VISIBLE);
        }else if(view.getId() == R.id.house_manage_company_ll){
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 3;
            mTvCompany.setTextColor(getResources().getColor(R.color.color_333333));
            mViewCompany.setVisibility(View.VISIBLE);
        }else if(view.getId() == R.id.house_manage_teawork_ll){
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 4;
            mTvTeaWork.setTextColor(getResources().getColor(R.color.color_333333));
            mViewTeaWork.setVisibility(View.VISIBLE);
        }
        // The adapter is updated before getListData, so it already has the new tab when the fresh
        // page arrives.
        mAdapter.setCurrentType(currentTabFlag);
        getListData();
    }

    @Override
    public void getPromoteList(@NotNull List<? extends HouseManageListBean> data, int pageNum, boolean isRefresh) {
        // A refresh replaces the whole list, and fewer than 10 rows is treated as the last page.
        // For example, 7 rows set isLoad and hide the footer, while 10 rows show the footer and
        // let the next scroll ask for page 2.
        if(isRefresh){
            mShowList.clear();
            mShowList.addAll(data);
            mAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            if(mShowList.size()<10){
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }else{
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }else{
            // Appended pages notify only the inserted range, starting at the old size. For
            // example, 10 existing rows plus 4 new ones insert at position 10 with count 4 and end
            // paging. An empty page also ends paging.
            if(data.size()>0){
                mShowList.addAll(data);
                mAdapter.notifyItemRangeInserted(mShowList.size()-data.size(), data.size());
                if (data.size() < 10) {
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                }else{
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            }else{
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshHouse() {
        // Reloads page 1 with the current search and tab and re-enables paging, the same as
        // pull-to-refresh.
        isLoad = false;
        pageNo = 1;
        mPresent.getHouseManageListData(mEditText.getText().toString(),currentTabFlag,true,false);
    }

    @Override
    public void cancelCooperationSuc() {
        // Only shows a toast; the list is not reloaded here.
        ToastUtils.showShortToast("取消合作成功");
    }

    @Override
    public void onBottomCooperationClick(int parentPosition, int position) {
        /*
        * 查看合作记录
        * */
        Log.i("SSSS","查看合作");
        // position indexes mShowList and parentPosition is not used. The cooperation record list
        // is opened with the row's release id.
        ARouter.getInstance().build("/details/house_manage/check_cooperation_list")
                .withInt("id",mShowList.get(position).getReleaseId())
                .navigation();
    }

    @Override
    public void onBottomSoldOutClick(int parentPosition, int position) {
        // Opens the sold-out screen with the row's release id; as elsewhere, position indexes
        // mShowList.
        ARouter.getInstance().build("/details/house_manage/sold_out").withInt("id",mShowList.get(position).getReleaseId()).navigation();
    }

    @Override
    public void onBottomDynamicClick(int parentPosition, int pos) {
        new DynamicDialog(mContext).setOnDynamicDialogClick(new DynamicDialog.OnDynamicDialogClick() {
            @Override
            public void onDynamicDialogClick(int type) {
                // Any dialog choice other than 2 opens the publishing screen with the choice as id
                // and the row id as ids. Choice 2 sets CommonManger.VIDEO_TAG and goes through the
                // permission request first.
                if(type != 2){
                    ARouter.getInstance().build("/details/house_manage/publish_dynameic")
                            .withInt("id",type).withInt("ids",mShowList.get(pos).getId()).navigation();

                }else{
                    CommonManger.VIDEO_TAG = 1;
                    startCamera(mShowList.get(pos).getId());
                }
            }
        });
    }

    @Override
    public void onBottomLastClick(int parentPosition, int position) {
        /*
        * 底部最后一个按钮事件
        * tab 4---取消合作
        * 其他tab：已发布---刷新；未发布---推广
        * */
        if(currentTabFlag == 4){
            // Tab 4 cancels the cooperation, sending the row's cooperation id as a string.
            mPresent.cancelCooperation(mShowList.get(position).getCooperationId()+"");
        }else{
            // On other tabs, a released row is refreshed by its id. An unreleased row opens the
            // promotion screen with type 1 from tab 2 and type 2 from tabs 1 and 3, carrying its
            // saying and remark.
            if(mShowList.get(position).getIsRelease()) {
                mPresent.refreshHouse(mShowList.get(position).getId() + "");
            }else{
                ARouter.getInstance().build("/details/house_manage/promote_house")
                        .withInt("id",mShowList.get(position).getId())
                        .withInt("type",currentTabFlag == 2?1:2)
                        .withString("saying",mShowList.get(position).getSaying())
                        .withString("remark",mShowList.get(position).getRemark())
                        .navigation();
            }
        }
    }

    /**
     * 申请相机、录音、存储权限后进入视频录制页面
     */
    @SuppressLint("CheckResult")
    private void startCamera(final int ids) {
        // request emits one Boolean that is true only when all three permissions are granted; on
        // denial nothing happens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ARouter.getInstance().build("/recodeHousing/video/pager").withInt("ids",ids).navigation();
                        }
                    }
                });

    }

    @Override
    public void onLoadError() {

    }

    private void getRefreshData() {
        // Joins the ids of all loaded rows with commas, so rows 5, 8 and 13 give "5,8,13". Only
        // pages already loaded are included, and an empty list sends no request.
        String ids = "";
        for (int i = 0; i < mShowList.size(); i++) {
            if ("".equals(ids)) {
                ids = mShowList.get(i).getId() + "";
            } else {
                ids = ids + "," + mShowList.get(i).getId();
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            mPresent.refreshHouse(ids);
        }
    }
}
