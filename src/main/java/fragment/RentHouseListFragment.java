/*
 * Shows the current user's rental-house entries under four tabs, loading pages through
 * HouseManageListPresenter and drawing them with HouseManageListAdapter. First-page loads start
 * from onResume, a tab switch, a search, clearing the query, a pull refresh or refreshHouse, and
 * each of them resets pageNo to 1. Scrolling to the end bumps pageNo and asks for the next page.
 * The presenter answers through getPromoteList, which replaces or extends mShowList, the list the
 * adapter shares, and sets isLoad so that a page of fewer than 10 entries stops further loading.
 * Taps on rows and bottom buttons use the clicked entry's ids to open routes or to ask the
 * presenter to refresh an entry or cancel a cooperation.
 */
package fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.telletra.housemodel.R;

import details.adapter.HouseManageListAdapter;
import details.presenter.kotlin.HouseManageListPresenter;
import details.view.kotlin.IHouseManageListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseMvpFragment;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.dialog.DynamicDialog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class RentHouseListFragment extends BaseMvpFragment<IHouseManageListView, HouseManageListPresenter<IHouseManageListView>>
        implements IHouseManageListView, HouseManageListAdapter.OnBottomClickListener {
    @BindView(R.id.house_manage_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R.id.house_manage_back_img)
    ImageView mImgBack;
    @BindView(R.id.house_manage_screen_et)
    EditText mEditText;
    @BindView(R.id.house_manage_screen_clear_img)
    ImageView mImgClear;
    @BindView(R.id.house_manage_house_list_sort_img)
    ImageView mImgSort;
    @BindView(R.id.house_manage_promote_ll)
    LinearLayout mLlPromote;
    @BindView(R.id.house_manage_promote_tv)
    TextView mTvPromote;
    @BindView(R.id.house_manage_promote_line)
    View mViewPromote;
    @BindView(R.id.house_manage_mine_ll)
    LinearLayout mLlMine;
    @BindView(R.id.house_manage_mine_tv)
    TextView mTvMine;
    @BindView(R.id.house_manage_mine_line)
    View mViewMine;
    @BindView(R.id.house_manage_company_ll)
    LinearLayout mLlCompany;
    @BindView(R.id.house_manage_company_tv)
    TextView mTvCompany;
    @BindView(R.id.house_manage_company_line)
    View mViewCompany;
    @BindView(R.id.house_manage_teawork_ll)
    LinearLayout mLlTeaWork;
    @BindView(R.id.house_manage_teawork_tv)
    TextView mTvTeaWork;
    @BindView(R.id.house_manage_teawork_line)
    View mViewTeaWork;
    @BindView(R.id.house_manage_house_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.house_manage_house_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.house_manage_house_one_button_refresh)
    TextView mTvOnButtonRefresh;
    @BindView(R.id.house_manage_house_one_button_add)
    TextView mTvOnButtonAdd;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Holds 1 to 4 for the promote, mine, company and teawork tabs, and is sent with every
     * request. Tabs 2 and 3 change where a row tap leads, tab 4 changes the last bottom button,
     * and only tab 1 shows the refresh button.
     */
    private int currentTabFlag = 1;
    /**
     * The adapter is given this very instance, so it is always changed in place and then followed
     * by a notify call; assigning a new list would disconnect it from the adapter.
     */
    private List<HouseManageListBean> mShowList = new ArrayList<>();
    private ImmersionBar immersionBar;
    HouseManageListAdapter mAdapter;
    /**
     * Visible only while the last page received held at least 10 entries, meaning more may follow.
     */
    View footerView;
    /**
     * True stops load-more; it is set from page sizes in getPromoteList and cleared by a pull
     * refresh or by refreshHouse.
     */
    boolean isLoad;

    @Override
    protected HouseManageListPresenter<IHouseManageListView> createPresent() {
        return new HouseManageListPresenter<>(this);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The two listener setups only read mAdapter when they fire, and initAdapter creates it
        // here before any scroll or refresh can happen.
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
        // Requests bound with this transformer end when the fragment reaches DESTROY.
        return this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_fragment_house_manage_list;
    }

    /**
     * Page counter that starts at 1 and that the presenter reads through pageNum(); first-page
     * loads reset it and load-more increments it before asking.
     */
    int pageNo = 1;

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded every time the fragment resumes, so changes made on the
        // detail screens it opens appear when the user returns.
        getListData();
    }

    private void getListData(){
        // isLoad is not touched here; the refresh branch of getPromoteList sets it again from the
        // size of the first page. The third argument is true for first-page loads, while load-more
        // passes false.
        pageNo = 1;
        mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, true, true);
    }

    private void initAdapter() {
        //设置适配器
        mAdapter = new HouseManageListAdapter(mShowList, "rent");
        mAdapter.setCurrentType(currentTabFlag);
        mAdapter.setOnBottomClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The footer is inflated without a parent and hidden until a full page arrives.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On tabs 2 and 3 a row opens the house-manage screen with the entry id, the tab
                // and releaseId; on other tabs it opens the rent detail screen, passing the id as
                // a long houseId.
                if (currentTabFlag == 2 || currentTabFlag == 3) {
                    ARouter.getInstance().build("/details/house_manage")
                            .withInt("id", mShowList.get(position).getId())
                            .withInt("type", currentTabFlag)
                            .withInt("releaseId",mShowList.get(position).getReleaseId())
                            .withString("tag", "rent")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/details/rent")
                            .withInt("showType",mShowList.get(position).getType())
                            .withInt("releaseId",mShowList.get(position).getReleaseId())
                            .withLong("houseId",mShowList.get(position).getId())
                            .withInt("houseManageType", currentTabFlag)
                            .navigation();
                }
            }
        });
    }

    private void initEditListener(){
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed by returning true, but a reload runs only for
                // a non-empty query; every other editor action returns false and is left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mEditText.getText().toString().equals("")){
                        KeyboardUtils.hideKeyboard(mEditText);
                        getListData();
                    }
                    return true;
                }
                return false;
            }
        });
        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing an already empty query does nothing, which avoids a needless reload.
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText("");
                    getListData();
                }
            }
        });
    }

    private void  initPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh re-enables load-more and then issues the same first-page request
                // as getListData.
                isLoad = false;
                pageNo = 1;
                mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, true, true);
            }
        });
    }

    private void initLoadMoreListener(){
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so that when scrolling stops it holds the last visible
            // adapter position.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The count includes the footer, so with 10 entries plus the footer, 11 items, a
                // last visible position of 10 gives 10 + 1 == 11 and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isLoad) {
                        // pageNo is incremented before the call so that pageNum() already reports
                        // the page being requested.
                        pageNo++;
                        mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, false, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onLoadError() {

    }

    @OnClick({R.id.house_manage_back_img, R.id.house_manage_house_one_button_refresh
            , R.id.house_manage_house_one_button_add})
    public void otherClickListener(View v) {
        // The back image closes the host activity.
        if (v.getId() == R.id.house_manage_back_img) {
            getActivity().finish();
        } else if (v.getId() == R.id.house_manage_house_one_button_refresh) {
            // 开始执行刷新操作
            Calendar calendar = Calendar.getInstance();
            // Today's date is built as year-month-day with no zero padding; Calendar.MONTH counts
            // from 0, hence the + 1.
            String year = calendar.get(Calendar.YEAR) + "";
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            String date = calendar.get(Calendar.DATE) + "";
            String yearMonthDate = year + "-" + month + "-" + date;
            // A refresh is requested only when SPUtils reports no current date or one different
            // from today's string; in both cases today's string is written first, and otherwise
            // only a log line is emitted.
            if (TextUtils.isEmpty(SPUtils.getCurrentDate())) {
                //说明是第一次刷新
                SPUtils.putString("city_id", yearMonthDate);
                getRefreshData();
            } else {
                //刷新过
                if (!SPUtils.getCurrentDate().equals(yearMonthDate)) {
                    //说明不是同一天
                    SPUtils.putString("city_id", yearMonthDate);
                    getRefreshData();
                } else {
                    Log.i("SSSS", "刷新过了");
                }
            }
        }else if(v.getId()==R.id.house_manage_house_one_button_add){
            // The add button opens the web-view route with a fixed page address.
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl","https://h5.house.example/lease/publish/0")
                    .navigation();
        }
    }

    @OnClick({R.id.house_manage_promote_ll, R.id.house_manage_mine_ll, R.id.house_manage_company_ll
            , R.id.house_manage_teawork_ll})
    public void tabListener(View v) {
        // All four tabs are reset to gray with hidden underlines, and then only the tapped one is
        // highlighted, so exactly one tab looks selected after a known id.
        mTvPromote.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvMine.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvCompany.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvTeaWork.setTextColor(getResources().getColor(R.color.color_929da3));
        mViewPromote.setVisibility(View.INVISIBLE);
        mViewMine.setVisibility(View.INVISIBLE);
        mViewCompany.setVisibility(View.INVISIBLE);
        mViewTeaWork.setVisibility(View.INVISIBLE);
        if (v.getId() == R.id.house_manage_promote_ll) {
            mTvOnButtonRefresh.setVisibility(View.VISIBLE);
            currentTabFlag = 1;
            mTvPromote.setTextColor(getResources().getColor(R.color.color_333333));
            mViewPromote.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.house_manage_mine_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 2;
            mTvMine.setTextColor(getResources().getColor(R.color.color_333333));
            mViewMine.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.house_manage_company_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 3;
            mTvCompany.setTextColor(getResources().getColor(R.color.color_333333));
            mViewCompany.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.house_manage_teawork_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 4;
            mTvTeaWork.setTextColor(getResources().getColor(R.color.color_333333));
            mViewTeaWork.setVisibility(View.VISIBLE);
        }
        // The adapter learns the new tab before the reload, so the rows that come back are drawn
        // for that tab.
        mAdapter.setCurrentType(currentTabFlag);
        getListData();
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void getPromoteList(List<? extends HouseManageListBean> list, int discount, boolean isRefresh) {
        if (isRefresh) {
            mShowList.clear();
            mShowList.addAll(list);
            mAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            if (mShowList.size() < 10) {
                isLoad =true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            //第一步先放数据,
            if (list.size() > 0) {
                mShowList.addAll(list);

                mAdapter.notifyItemRangeInserted(mShowList.size() - list.size(), list.size());
                //如果长度小于10
                if (list.size() < 10) {
                    //说明没数据了
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                } else {
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty page also ends load-more.
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }
        }

        // The placeholder image shows only while no entries are listed, for refresh and append
        // results alike.
        if (mShowList.size() == 0) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }


    @Override
    public void refreshHouse() {
        // Reloads the first page with load-more re-enabled, just like a pull refresh.
        isLoad = false;
        pageNo = 1;
        mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, true, true);
    }

    @Override
    public void cancelCooperationSuc() {
        ToastUtils.showShortToast("取消合作成功");
    }

    @Override
    public void onBottomCooperationClick(int index, int position) {
        //查看合作
        Log.i("SSSS", "查看合作");
        // The cooperation list is opened with the entry's releaseId, not its id.
        ARouter.getInstance().build("/details/house_manage/check_cooperation_list").withInt("id", mShowList.get(position).getReleaseId()).navigation();
    }

    @Override
    public void onBottomSoldOutClick(int index, int position) {
        //卖出
        ARouter.getInstance().build("/details/house_manage/sold_out").withInt("id", mShowList.get(position).getReleaseId()).navigation();
    }

    @Override
    public void onBottomDynamicClick(int index, final int position) {
        new DynamicDialog(mContext)
                .setOnDynamicDialogClick(new DynamicDialog.OnDynamicDialogClick() {
                    @Override
                    public void onDynamicDialogClick(int choice) {
                        // Choice 2 sets CommonManger.VIDEO_TAG to 1 and goes through the camera
                        // permission check; any other choice opens the publish route, passing the
                        // choice itself as "id" and the entry id as "ids".
                        if (choice != 2) {
                            ARouter.getInstance()
                                    .build("/details/house_manage/publish_dynameic")
                                    .withInt("id", choice)
                                    .withInt("ids", mShowList.get(position).getId())
                                    .navigation();
                        } else {
                            CommonManger.VIDEO_TAG = 1;
                            //启动相机
                            startCamera(mShowList.get(position).getId());
                        }
                    }
                });
    }

    @Override
    public void onBottomLastClick(int index, int position) {
        // On tab 4 the last button cancels the entry's cooperation by cooperationId. Elsewhere a
        // released entry is refreshed by its id, and an unreleased one opens promotion with type 1
        // on tab 2 and type 2 otherwise.
        if (currentTabFlag == 4) {
            //取消合作
            mPresent.cancelCooperation("" + mShowList.get(position).getCooperationId());
        } else {
            if (mShowList.get(position).getIsRelease()) {
                mPresent.refreshHouse("" + mShowList.get(position).getId());
            } else {
                //发布推广
                ARouter.getInstance()
                        .build("/details/house_manage/promote_house")
                        .withInt("id", mShowList.get(position).getId())
                        .withInt("type", currentTabFlag == 2 ? 1 : 2)
                        .withString("saying", mShowList.get(position).getSaying())
                        .withString("remark", mShowList.get(position).getRemark())
                        .navigation();
            }
        }
    }

    //打开相机
    @SuppressLint("CheckResult")
    private void startCamera(final int ids) {
        // The three permissions are requested together and the emitted Boolean is true only when
        // all of them are granted; if any is denied, nothing opens.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance().build("/recodeHousing/video/pager")
                                    .withInt("ids", ids)
                                    .navigation();
                        }
                    }
                });
    }

    private void getRefreshData() {
        // Joins the ids of all listed entries with commas, so ids 5, 8 and 13 give "5,8,13"; an
        // empty list produces an empty string, and no request is sent.
        String ids = "";
        for (int i = 0; i < mShowList.size(); i++) {
            if (ids.equals("")) {
                ids = mShowList.get(i).getId() + "";
            } else {
                ids = ids + "," + mShowList.get(i).getId();
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            //开始执行刷新
            mPresent.refreshHouse(ids);
        }
    }
}
