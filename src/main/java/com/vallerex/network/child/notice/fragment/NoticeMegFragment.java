package com.vallerex.network.child.notice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.ChatListAdapter;
import com.vallerex.network.child.notice.adapter.NoticeListAdapter;
import com.vallerex.network.child.presenter.ChatListPresenter;
import com.vallerex.network.child.presenter.NoticeListPresenter;
import com.vallerex.network.child.view.ChatListView;
import com.vallerex.network.child.view.INoticeListView;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.NoticeListBean;
import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.bean.kotlin.home.ChatListBean;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.dialog.DialogHint;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers (MyMainActivity, NoticeListPresenter,
 * NoticeListAdapter). The notices tab (通知): the account's messages of every kind, newest page
 * first, with a red dot on the unread ones. The list loads when the tab is first shown and again
 * on each "fjj.net.notice.refresh" broadcast (sent when the tab is tapped); scrolling to the end
 * loads the next page. Tapping a message marks it read and then opens its page, if it has one; a
 * friend request or service invitation asks whether to accept it. Over the notices, the account's
 * chat groups (ChatListPresenter, the first page) with their unread counts, a tap opening the
 * conversation as the chat list (ChatItemActivity) opens it, and the count of unread notices.
 */
public class NoticeMegFragment extends BaseItemMvpFragment<INoticeListView, NoticeListPresenter<INoticeListView>> implements INoticeListView, ChatListView {

    /**
     * mediaType sent to ask for messages of every kind; the kinds themselves are "1" to "7".
     */
    private static final int ALL_TYPES = 0;
    /**
     * Rows in a page, as NoticeListPresenter asks for them.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Titles of the messages that ask for an answer: a friend request and an invitation to serve
     * a company.
     */
    private static final String FRIEND_REQUEST = "好友申请";
    private static final String SERVICE_INVITATION = "服务邀请";

    RecyclerView recyclerView;
    NoticeListAdapter noticeListAdapter;
    /**
     * Page of the next request, returned by pageNum().
     */
    int pageNo = 1;
    /**
     * Set once a page comes back short: there is nothing more to load.
     */
    boolean noMore;
    private BroadcastReceiver refreshReceiver;
    ChatListPresenter<ChatListView> chatListPresenter;
    ChatListAdapter chatListAdapter;
    TextView unreadTv;

    @Override
    protected int getFragmentView() {
        return R.layout.child_notice_meg_fragment;
    }

    @Override
    protected NoticeListPresenter<INoticeListView> createPresent() {
        return new NoticeListPresenter<>(this);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.notice_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        noticeListAdapter = new NoticeListAdapter(null);
        recyclerView.setAdapter(noticeListAdapter);
        View head = LayoutInflater.from(mContext).inflate(R.layout.child_notice_chat_header, recyclerView, false);
        RecyclerView chats = (RecyclerView) head.findViewById(R.id.notice_chat_recycler_view);
        chats.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        chatListAdapter = new ChatListAdapter(null);
        chats.setAdapter(chatListAdapter);
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonManger.CHATID = 3;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("groupId", (int) chatListAdapter.getData().get(position).getId())
                        .withBoolean("isShow", true)
                        .navigation();
            }
        });
        unreadTv = (TextView) head.findViewById(R.id.notice_unread_tv);
        noticeListAdapter.addHeaderView(head);
        chatListPresenter = new ChatListPresenter<>(this);
        noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeListBean bean = noticeListAdapter.getData().get(position);
                mPresent.readMsn((int) bean.getId(), bean.getMediaUrl(), bean.getTitle(), position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !noMore) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
        mContext.registerReceiver(refreshReceiver, new IntentFilter("fjj.net.notice.refresh"));
    }

    @Override
    protected void onFragmentFirstVisible() {
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        mPresent.getMsnList(true, ALL_TYPES);
        chatListPresenter.getChatList(true, null, 0, false);
        chatListPresenter.getMessageNum(true, null, true, false);
    }

    private void loadMore() {
        // The page after the rows already shown, so a failed request is asked for again.
        pageNo = noticeListAdapter.getData().size() / PAGE_SIZE + 1;
        mPresent.getMsnList(false, ALL_TYPES);
    }

    @Override
    public void noticeListSuc(List<NoticeListBean> list, boolean isFresh) {
        if (noticeListAdapter == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isFresh) {
            noticeListAdapter.setNewData(list);
        } else {
            noticeListAdapter.addData(list);
        }
        noMore = list.size() < PAGE_SIZE;
    }

    @Override
    public void noticeListError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void friendOperateSuc() {
        refresh();
    }

    @Override
    public void friendOperateError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * NoticeListPresenter.readMsn hands back the message's id, page url, title and row.
     */
    @Override
    public void readMsnSuc(int id, String url, String title, int position) {
        if (noticeListAdapter == null) {
            return;
        }
        List<NoticeListBean> data = noticeListAdapter.getData();
        // The list may have been reloaded meanwhile; only the same message is marked.
        if (position >= 0 && position < data.size() && data.get(position).getId() == id) {
            // solve true hides the row's red dot.
            data.get(position).setSolve(true);
            noticeListAdapter.notifyItemChanged(position + noticeListAdapter.getHeaderLayoutCount());
            chatListPresenter.getMessageNum(true, null, true, false);
        }
        if (FRIEND_REQUEST.equals(title) || SERVICE_INVITATION.equals(title)) {
            answer(id, title, position < data.size() ? data.get(position).getContent() : title);
        } else if (!TextUtils.isEmpty(url)) {
            startH5Activity(url, title);
        }
    }

    /**
     * A friend request is accepted (status 2) or refused (3) on the server; an invitation to serve
     * a company is joined, or left as read.
     */
    private void answer(int id, String title, String content) {
        DialogHint dialog = new DialogHint(mContext).setContent(content + "，是否同意？");
        if (FRIEND_REQUEST.equals(title)) {
            dialog.setOk(() -> mPresent.friendOperate(String.valueOf(id), 2))
                    .setCancel(() -> mPresent.friendOperate(String.valueOf(id), 3));
        } else {
            dialog.setOk(() -> mPresent.joinService(id)).setCancel();
        }
    }

    @Override
    public void joinServiceSuc(String category) {
        ToastUtils.showShortToast("已加入" + category);
        refresh();
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    /**
     * The first page of chat groups (ChatListPresenter asks for page pageNum(), which is 1 after a
     * refresh).
     */
    @Override
    public void chatListSuc(List<ChatListBean> list, boolean isFresh, int total, boolean isSys) {
        if (chatListAdapter != null) {
            chatListAdapter.setNewData(list == null ? new ArrayList<ChatListBean>() : list);
        }
    }

    @Override
    public void chatListError() {
    }

    @Override
    public void noticeNumSuc(MessageNumBean bean) {
        if (unreadTv != null) {
            unreadTv.setText(bean.getNewMsnCount() > 0 ? "通知（" + bean.getNewMsnCount() + "条未读）" : "通知");
        }
    }

    @Override
    public void noticeNumSuc(MessageNumBean bean, boolean update, String chatId, boolean isSys) {
        noticeNumSuc(bean);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Replies that come after the view is gone are dropped.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onLoadError() {
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshReceiver != null) {
            mContext.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        recyclerView = null;
        noticeListAdapter = null;
        chatListAdapter = null;
        unreadTv = null;
    }
}
