/*
 * Shows a paged, searchable list of house listings split over four tabs, and routes taps to
 * detail, promotion, cooperation and media screens. Every load goes through
 * mPresent.getHouseManageListData with the search text, currentTabFlag and a refresh flag. The
 * presenter reads the page from pageNum() and hands results back through getPromoteList. Resume,
 * tab switches, search, clear and pull-to-refresh reset pageNo to 1 and replace the list, while
 * settling the scroll at the end raises pageNo and appends. isLoad and footerView record whether
 * another page may exist, and the click handlers read items from mShowList by position.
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
import com.telletra.housemodel.R2;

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
import lmy.com.utilslib.view.dialog.MyDialog;

/**
 * Acts both as the presenter's view, receiving list results and action callbacks, and as the
 * adapter's listener for the buttons at the bottom of each row.
 */
public class OldHouseListFragment  extends BaseMvpFragment<IHouseManageListView,HouseManageListPresenter<IHouseManageListView>> implements IHouseManageListView, HouseManageListAdapter.OnBottomClickListener {
    @BindView(R2.id.house_manage_back_img)
    ImageView mImgBack;//返回
    @BindView(R2.id.house_manage_promote_ll)
    LinearLayout mLlPromote;
    @BindView(R2.id.house_manage_promote_tv)
    TextView mTvPromote;
    @BindView(R2.id.house_manage_promote_view)
    View mViewPromote;
    @BindView(R2.id.house_manage_mine_ll)
    LinearLayout mLlMine;
    @BindView(R2.id.house_manage_mine_tv)
    TextView mTvMine;
    @BindView(R2.id.house_manage_mine_view)
    View mViewMine;
    @BindView(R2.id.house_manage_company_ll)
    LinearLayout mLlCompany;
    @BindView(R2.id.house_manage_company_tv)
    TextView mTvCompany;
    @BindView(R2.id.house_manage_company_view)
    View mViewCompany;
    @BindView(R2.id.house_manage_teawork_ll)
    LinearLayout mLlTeaWork;
    @BindView(R2.id.house_manage_teawork_tv)
    TextView mTvTeaWork;
    @BindView(R2.id.house_manage_teawork_view)
    View mViewTeaWork;
    @BindView(R2.id.house_manage_house_one_button_refresh)
    TextView mTvOnButtonRefresh;//手动刷新
    @BindView(R2.id.house_manage_house_one_button_add)
    TextView mTvOnButtonAdd;//一键发布
    @BindView(R2.id.house_manage_house_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.house_manage_list_rcy)
    RecyclerView mRecyclerView;
    @BindView(R2.id.image)
    ImageView iv;
    @BindView(R2.id.house_manage_search_img_sort)
    ImageView mImgSort;
    @BindView(R2.id.house_manage_search_ed)
    EditText mEditText;
    @BindView(R2.id.hom_manage_search_clear)
    ImageView mImgClear;
    @BindView(R2.id.house_manage_title_rl)
    RelativeLayout mRlTitle;
    private int currentTabFlag = 1;  //1:推广 2：我的 3：公司 4：同行
    /**
     * The same list instance is given to the adapter, so every change to it here must be followed
     * by a notify call on mAdapter.
     */
    private List<HouseManageListBean> mShowList = new ArrayList<>();
    /**
     * One-based page index; the presenter reads it through pageNum() instead of taking it as an
     * argument, so it must be set before each request.
     */
    int pageNo = 1;
    /**
     * True once a page shorter than 10 items arrives; while true, reaching the end of the list
     * requests nothing more.
     */
    boolean isLoad;
    HouseManageListAdapter mAdapter;
    /**
     * Stays hidden until a full page of 10 or more items suggests more may follow.
     */
    View footerView;
    private ImmersionBar immersionBar;
    @Override
    protected HouseManageListPresenter<IHouseManageListView> createPresent() {
        return new HouseManageListPresenter<>(this);
    }

    @Override
    public void onLoadError() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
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
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_fragment_house_manage_list;
    }
    @Override
    public void onResume() {
        super.onResume();
        getListData();
    }

    private void getListData() {
        // isLoad is not cleared here; getPromoteList sets it again from the size of the first
        // page.
        pageNo = 1;
        mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, true, false);
    }

    private void initAdapter() {
        mAdapter = new HouseManageListAdapter(mShowList);
        mAdapter.setCurrentType(currentTabFlag);
        mAdapter.setOnBottomClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated without a parent and added as the adapter footer, so getItemCount counts it as
        // one extra row.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tabs 2 and 3 open the management detail with a fixed houseManageType of 1; tabs
                // 1 and 4 open the listing display and pass the tab number as houseManageType.
                if (currentTabFlag == 2 || currentTabFlag == 3) {
                    ARouter.getInstance()
                            .build("/details/house_manage")
                            .withInt("id", mShowList.get(position).getId())
                            .withInt("type", currentTabFlag)
                            .withInt("releaseId", mShowList.get(position).getReleaseId())
                            .withInt("houseManageType", 1)
                            .navigation();
                } else {
                    Log.e("currentTabFlag", currentTabFlag + "...");
                    ARouter.getInstance()
                            .build("/details/business_house_show")
                            .withInt("showType", mShowList.get(position).getType())
                            .withInt("releaseId", mShowList.get(position).getReleaseId())
                            .withLong("houseId", mShowList.get(position).getId())
                            .withInt("houseManageType", currentTabFlag)
                            .navigation();
                }
            }
        });
    }



    private void initEditListener() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search action the event is always consumed by returning true, but a
                // reload happens only when text is present, so searching with an empty box does
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mEditText.getText().toString().equals("")) {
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
            public void onClick(View view) {
                // Reloads only if there was text to clear, which avoids a repeat request for an
                // unchanged query.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mEditText.setText("");
                    getListData();
                }
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad lets paging resume after a refresh; the spinner is stopped in
                // getPromoteList.
                isLoad = false;
                pageNo = 1;
                mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, true, false);
            }
        });
    }

    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step so the state-change callback can tell whether the final
            // row is on screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: 10 items plus the footer give a count of 11 and the footer sits at
                // index 10, so 10 + 1 == 11 triggers the next page once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Incremented before the call because the presenter reads pageNo through
                    // pageNum().
                    pageNo++;
                    mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag, false, false);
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

    @OnClick({R2.id.house_manage_back_img, R2.id.house_manage_house_one_button_refresh, R2.id.house_manage_house_one_button_add})
    public void otherClickListener(View view) {
        if (view.getId() == R.id.house_manage_back_img) {
            getActivity().finish();
        } else if (view.getId() == R.id.house_manage_house_one_button_refresh) {
            // Builds today's date as year-month-day with no zero padding, adding 1 to the month
            // because Calendar.MONTH counts from zero.
            Calendar calendar = Calendar.getInstance();
            String year = calendar.get(Calendar.YEAR) + "";
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            String date = calendar.get(Calendar.DATE) + "";
            String time = year + "-" + month + "-" + date;
            // A refresh happens only when SPUtils.getCurrentDate() is empty or differs from
            // today's string; today's string is stored first, and otherwise only a log line is
            // written.
            if (TextUtils.isEmpty(SPUtils.getCurrentDate())) {
                SPUtils.putString("city_id", time);
                getRefreshData();
            } else if (!SPUtils.getCurrentDate().equals(time)) {
                SPUtils.putString("city_id", time);
                getRefreshData();
            } else {
                Log.i("SSSS", "刷新过了");
            }
        } else if (view.getId() == R.id.house_manage_house_one_button_add) {
            // Opens the in-app web view on a fixed publish page.
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.example/second/publish/0").navigation();
        }
    }

    @OnClick({R2.id.house_manage_promote_ll, R2.id.house_manage_mine_ll, R2.id.house_manage_company_ll, R2.id.house_manage_teawork_ll})
    public void tabListener(View view) {
        // Every tab is reset to the grey label and hidden underline first, so exactly one tab ends
        // up highlighted.
        mTvPromote.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvMine.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvCompany.setTextColor(getResources().getColor(R.color.color_929da3));
        mTvTeaWork.setTextColor(getResources().getColor(R.color.color_929da3));

        mViewPromote.setVisibility(View.INVISIBLE);
        mViewMine.setVisibility(View.INVISIBLE);
        mViewCompany.setVisibility(View.INVISIBLE);
        mViewTeaWork.setVisibility(View.INVISIBLE);

        if (view.getId() == R.id.house_manage_promote_ll) {
            // The manual refresh button appears only on tab 1 and is hidden on the other three.
            mTvOnButtonRefresh.setVisibility(View.VISIBLE);
            currentTabFlag = 1;
            mTvPromote.setTextColor(getResources().getColor(R.color.color_333333));
            mViewPromote.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.house_manage_mine_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 2;
            mTvMine.setTextColor(getResources().getColor(R.color.color_333333));
            mViewMine.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.house_manage_company_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 3;
            mTvCompany.setTextColor(getResources().getColor(R.color.color_333333));
            mViewCompany.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.house_manage_teawork_ll) {
            mTvOnButtonRefresh.setVisibility(View.GONE);
            currentTabFlag = 4;
            mTvTeaWork.setTextColor(getResources().getColor(R.color.color_333333));
            mViewTeaWork.setVisibility(View.VISIBLE);
        }
        // The adapter must know the new tab before the reload so rows are drawn for that tab; the
        // search text is kept across tab changes.
        mAdapter.setCurrentType(currentTabFlag);
        getListData();
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void getPromoteList(List<? extends HouseManageListBean> list, int pageNum, boolean isRefresh) {
        // A refresh replaces the list. A page shorter than 10 items is taken as the last one; for
        // example, 7 results set isLoad and hide the footer, while 10 results show it and allow
        // page 2.
        if (isRefresh) {
            mShowList.clear();
            mShowList.addAll(list);
            mAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            if (mShowList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i("SSSS", list.size() + "");
            if (list.size() > 0) {
                mShowList.addAll(list);
                // New rows start at the old size; for example, 10 existing rows plus 5 new give a
                // size of 15, so the insert starts at index 10 with a count of 5.
                mAdapter.notifyItemRangeInserted(mShowList.size() - list.size(), list.size());
                if (list.size() < 10) {
                    isLoad = true;
                    footerView.setVisibility(View.GONE);
                } else {
                    isLoad = false;
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty extra page stops further paging.
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }
        }
        // iv is shown only when no items are loaded after either kind of update.
        if (mShowList.size() == 0) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshHouse() {
        //刷新个人房源
        isLoad=false;
        // Same reset as pull-to-refresh: paging is reopened and page 1 is requested as a refresh.
        pageNo=1;
        mPresent.getHouseManageListData(mEditText.getText().toString(), currentTabFlag,true,false);
    }

    @Override
    public void cancelCooperationSuc() {
        // Only a toast; the list is not reloaded here.
        ToastUtils.showShortToast("取消合作成功");
    }

    @Override
    public void onBottomCooperationClick(int type, int position) {
        Log.i("SSSS", "查看合作");
        // The cooperation list is opened with the row's releaseId as "id", not its house id.
        ARouter.getInstance().build("/details/house_manage/check_cooperation_list").withInt("id", mShowList.get(position).getReleaseId()).navigation();
    }

    @Override
    public void onBottomSoldOutClick(int type, int position) {
        ARouter.getInstance().build("/details/house_manage/sold_out").withInt("id", mShowList.get(position).getReleaseId()).navigation();
    }

    @Override
    public void onBottomDynamicClick(int type, final int pos) {
        // Type 2 from the dialog goes to the camera path after setting CommonManger.VIDEO_TAG to
        // 1; any other type opens the publish-dynamic screen with that type as "id" and the house
        // id as "ids".
        DynamicDialog dynamicDialog = new DynamicDialog(mContext);
        dynamicDialog.setOnDynamicDialogClick(new DynamicDialog.OnDynamicDialogClick() {
            @Override
            public void onDynamicDialogClick(int type) {
                if (type != 2) {
                    ARouter.getInstance().build("/find/publish/dynamic").withInt("id",
                            type).withInt("ids", mShowList.get(pos).getId()).navigation();
                } else {
                    CommonManger.VIDEO_TAG=1;
                    startCamera(mShowList.get(pos).getId());
                }
            }
        });
    }

    @Override
    public void onBottomLastClick(int type, final int pos) {
        // On tab 4 the last button asks whether to cancel a cooperation; on other tabs it
        // refreshes a released house by id, or opens the promote screen for one not yet released.
        if (currentTabFlag == 4) {
            final MyDialog cancelDialog = new MyDialog(getActivity(), R.layout.dialog_quxiaohezuo, new int[]{R.id.tvSure, R.id.tvCancel});
            cancelDialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(MyDialog dialog, View view) {
                    if (view.getId() == R.id.tvSure) {
                        // Choosing confirm sends the cooperation id rather than the house id.
                        mPresent.cancelCooperation(mShowList.get(pos).getCooperationId() + "");
                    } else if (view.getId() == R.id.tvCancel) {
                        cancelDialog.dismiss();
                    }
                }
            });
            cancelDialog.show();
        } else {
            if (mShowList.get(pos).getIsRelease()) {
                mPresent.refreshHouse(mShowList.get(pos).getId() + "");
            } else {
                // The promote screen gets type 1 only from tab 2 and type 2 from any other tab,
                // for example 2 from tab 3.
                ARouter.getInstance().build("/details/house_manage/promote_house")
                        .withInt("id", mShowList.get(pos).getId())
                        .withInt("type",
                                (currentTabFlag != 2) ? 2 : 1)
                        .withString("saying", mShowList.get(pos).getSaying())
                        .withString("remark", mShowList.get(pos).getRemark()).navigation();
            }


        }
    }

    /**
     * The annotation suppresses the warning about the ignored subscription result.
     */
    @SuppressLint("CheckResult")
    private void startCamera(final int ids){
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single true here only if all three permissions are granted; on
        // denial nothing happens.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ARouter.getInstance().build("/recodeHousing/video/pager").withInt("ids",ids).navigation();
                        }

                    }
                });


    }
    //获取刷新的request_id
    private void getRefreshData() {
        // Joins the ids of every loaded row with commas in list order; for example, ids 12, 7 and
        // 30 give "12,7,30". Only pages already loaded are included.
        String requestId = "";
        for (int i = 0; i < mShowList.size(); i++) {
            if (requestId.equals("")) {
                requestId = mShowList.get(i).getId() + "";
            } else {
                requestId = requestId + "," + mShowList.get(i).getId();
            }
        }
        // With an empty list the string stays empty and no request is made.
        if (!TextUtils.isEmpty(requestId)) {
            mPresent.refreshHouse(requestId);
        }

    }
}
