/*
 * Shows the signed-in account's chat list in a pull-to-refresh RecyclerView and opens a chat
 * screen when a row is tapped. initData starts getMyChatList, which posts the account id, login
 * token, the page number held by loadMoreDataClass and a page size of 20 as JSON. On success
 * setChatItemData hands the page to loadMoreDataClass through a listener whose callbacks either
 * replace or append the adapter's rows. On failure an error page is shown, and its retry calls
 * initData again. loadMoreDataClass must be built in init before initData runs, because the
 * request reads its page number.
 */
package com.taltanor.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.taltanor.R;
import com.taltanor.adapter.ChatItemAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.more.LoadMoreDataClass;
import lmy.com.utilslib.base.more.OnLoadErrListenerAdapter;
import lmy.com.utilslib.base.more.OnLoadMoreDateListener;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.chat.MessageChatBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;

@Route(path = "/chatHousing/message/chat/my", extras = 1010001)
public class ChatItemActivity extends BaseTitleActivity {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private ChatItemAdapter chatItemAdapter;
    /**
     * Shared by the request and every callback; it is built in init after the adapter is attached,
     * because it wraps the adapter, the list and the refresh view.
     */
    private LoadMoreDataClass loadMoreDataClass;

    @Override
    protected int getContentView() {
        return R.layout.recycle_swipe_refresh;

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; every page arrives later through setNewData or addData.
        chatItemAdapter = new ChatItemAdapter(null);
        recycleView.setAdapter(chatItemAdapter);
        loadMoreDataClass = new LoadMoreDataClass(mContext, chatItemAdapter, recycleView,
                swipeRefresh);
        chatItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's current data, so the cast relies on
                // every row being a MessageChatBean, as setChatItemData loads them.
                MessageChatBean bean = (MessageChatBean) chatItemAdapter.getData().get(position);
                // A shared static is set to 3 before each navigation; the target screen gets the
                // row's id as groupId and isShow as true.
                CommonManger.CHATID = 3;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("groupId", bean.getId())
                        .withBoolean("isShow", true)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        getMyChatList();
    }

    /**
     * 获取我的聊天列表
     */
    public void getMyChatList() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        // The page number is read when the request is built, so a retry that calls initData asks
        // for whichever page loadMoreDataClass holds at that moment.
        map.put("pageNo", loadMoreDataClass.getPagerNum());
        map.put("pageSize", "20");
        // Gson turns the map into one JSON object, and the page size goes out as the string "20".
        Gson gson = new Gson();
        String s = gson.toJson(map);
        Observable<BaseHttpResult<List<MessageChatBean>>> myChatList = Api.getDefault().getMyChatList(Api.postJson(s));
        HttpUtil.getInstance()
                .getBuilder()
                .create(myChatList)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<List<MessageChatBean>>() {
                    @Override
                    protected void onLoadSuccess(List<MessageChatBean> messageChatBeans) {
                        setChatItemData(messageChatBeans);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // A new retry listener is set on every failure; its superRequestData
                        // reruns the whole request through initData.
                        loadMoreDataClass.setOnLoadMoreErrorListener(new OnLoadErrListenerAdapter() {
                            @Override
                            protected void superRequestData() {
                                initData();
                            }
                        });
                        loadMoreDataClass.setErrPagerView();
                    }
                });
    }

    private void setChatItemData(List<MessageChatBean> messageChatBeans) {
        // A new listener is set for every loaded page and captures that page's list.
        // loadMoreDataClass calls onNewData to replace the rows with it or onAddData to append it,
        // and gets the page's length from dataSize.
        loadMoreDataClass.setOnLoadMoreSuccessListener(new OnLoadMoreDateListener() {
            @Override
            protected void superRequestData() {
                initData();
            }

            @Override
            protected void onNewData() {
                chatItemAdapter.setNewData(messageChatBeans);
            }

            @Override
            protected void onAddData() {
                chatItemAdapter.addData(messageChatBeans);
            }

            @Override
            protected int dataSize() {
                return messageChatBeans.size();
            }
        });
    }

    @Override
    protected String setTextTitle() {
        return "聊天列表";
    }
}
