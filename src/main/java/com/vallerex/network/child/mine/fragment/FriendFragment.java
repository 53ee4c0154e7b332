/*
 * Shows a paged list of friends for one category, opens a chat when a row is tapped, and lets a
 * row start an identity-setting flow. The "tag" argument maps to the request category cTag, and
 * page 1 is loaded each time the fragment becomes visible, on pull-to-refresh and after
 * IdentitySetActivity returns OK; stopping a scroll at the end loads the next page. friendData
 * keeps the isLoad flag and the footer in step with the page sizes returned. initView must run
 * before initData, because initAdapter attaches the footer that initView inflates.
 */
package com.vallerex.network.child.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.IdentitySetActivity;
import com.vallerex.network.child.mine.adapter.FriendAdapter;
import com.vallerex.network.child.presenter.FriendPresenter;
import com.vallerex.network.child.view.FriendView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.Serializable;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.dialog.CommonalityDialog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class FriendFragment extends BaseItemMvpFragment<FriendView, FriendPresenter<FriendView>> implements FriendView {
    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    FriendAdapter friendAdapter;
    CommonalityDialog commonalityDialog;

    View footerView;
    int tag;
    int cTag;
    /**
     * One-based page number exposed through pageNum(); load-more raises it before requesting.
     */
    int pageNo = 1;
    /**
     * Set when a page shows that no more data follows; scroll-triggered loads are skipped until a
     * refresh or a page-1 result clears it.
     */
    boolean isLoad;

    @Override
    protected FriendPresenter<FriendView> createPresent() {
        return new FriendPresenter<>(this);
    }

    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);

        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing "tag" argument fails here, because the cast unboxes a null value.
        tag = (Integer) getArguments().get("tag");
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            pageNo = 1;
            // Tags 1 to 6 map to categories 6, 7, 8, 8, 9 and 10; any other tag requests category
            // 0.
            switch (tag) {
                case 1:
                    cTag = 6;
                    mPresent.getFriendsData(cTag, true);
                    break;
                case 2:
                    cTag = 7;
                    mPresent.getFriendsData(cTag, true);
                    break;
                case 3:
                    cTag = 8;
                    mPresent.getFriendsData(cTag, true);
                    break;
                case 4:
                    cTag = 8;
                    mPresent.getFriendsData(cTag, true);
                    break;
                case 5:
                    cTag = 9;
                    mPresent.getFriendsData(cTag, true);
                    break;
                case 6:
                    cTag = 10;
                    mPresent.getFriendsData(cTag, true);
                    break;
                default:
                    cTag = 0;
                    mPresent.getFriendsData(cTag, true);
                    break;
            }
        }
    }


    /**
     * 初始化下啦刷新
     */
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad and resetting the page lets a list that had reached its end load
                // again after a refresh.
                isLoad = false;
                pageNo = 1;
                mPresent.getFriendsData(cTag, true);
            }
        });
    }

    /**
     * 加载数据
     */
    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount includes the footer, so the request fires only when the footer is
                // the last visible item and scrolling has stopped; with 20 friends that is
                // position 20 of a count of 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == friendAdapter.getItemCount()) {
                    if (isLoad) return;
                    pageNo = pageNo + 1;
                    mPresent.getFriendsData(cTag, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        friendAdapter = new FriendAdapter(null);
        houseFraRecycleView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter position is used directly as the data index; the footer is the only
                // extra view, and it follows the rows.
                FriendBean bean = (FriendBean) friendAdapter.getData().get(position);

                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("otherAccountId", (int) bean.getAccountId())
                        .withBoolean("isShow", true)
                        .navigation();
            }
        });

        // This overload takes FriendAdapter's own listener, separate from the row click listener
        // above, and receives a row's identity list and id for the invite action.
        friendAdapter.setOnItemClickListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void invite(List<FriendBean.TypeList> list, int id) {
                // With an empty list, a toast reports that this user has no identity-setting
                // permission instead of opening the next screen.
                if (list.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    // The cast requires the list instance to be Serializable; request code 1015
                    // ties the result back to onActivityResult.
                    bundle.putSerializable("list", (Serializable) list);
                    startNextActivity(bundle, IdentitySetActivity.class, 1015);
                } else {
                    ToastUtils.showShortToast("此用户没有设置身份设置权限");
                }
            }
        });

        friendAdapter.addFooterView(footerView);

    }

    @Override
    protected int getFragmentView() {
        return R.layout.friend_activity;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void friendData(List<FriendBean> friendList, boolean isInitData) {
        if (isInitData) {
            swipeRefreshLayout.setRefreshing(false);
            friendAdapter.setNewData(friendList);
            // A first page under 20 items means the end, so loading stops and the footer stays
            // hidden; with exactly 20 the footer shows and one more page is tried.
            if (friendList.size() < 20) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            friendAdapter.addData(friendList);
            // Only an empty follow-up page ends paging; any non-empty page keeps load-more
            // enabled.
            if (friendList.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void personAccountSuc(AccountBean bean, List<FriendBean.TypeList> list, int id) {

        // The dialog is built only when the account's company status equals "2".
        if (bean.getAccount().getCompany().getStatus().equals("2")) {
            commonalityDialog = new CommonalityDialog(mContext, list, "身份设置", "邀请");
            commonalityDialog.OnRemarkListener(new CommonalityDialog.OnRemarkListener() {
                @Override
                public void remark(String remark, int identId) {
                    // The friend id and the chosen identity id are sent as strings through
                    // friendInvite, whose outcome arrives in friendInviteSuc or friendInviteError.
                    mPresent.friendInvite("" + id, "" + identId);
                }
            });
        }
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void friendInviteSuc() {
        ToastUtils.showShortToast("邀请已经发出，等待对方同意");
    }

    @Override
    public void friendInviteError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the screen started with code 1015 reloads page 1 of the current
        // category.
        if (resultCode == Activity.RESULT_OK && requestCode == 1015) {
            pageNo = 1;
            mPresent.getFriendsData(cTag, true);
        }
    }

    @Override
    public void onLoadError() {

    }
}
