/*
 * Drives a chat screen's message list and its shortcut phrases. Each request method builds a call,
 * runs it through HttpUtil's builder bound to the view's lifecycle, and hands the decoded result
 * to the IChatSecretView held in mGroupView. The view supplies the request bodies:
 * queryMessageBody for loading more and refreshMessageBody for refreshing. Both message loads
 * report through onSuccess with the bean, its msnList and a flag that tells the two paths apart.
 * listenerKeyBoard is separate and only forwards keyboard pop-ups to the view.
 */
package com.taltanor.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.taltanor.mvp.view.IChatSecretView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class ChatSecretPresenter<T> extends BasePresenter<IChatSecretView> {

    /**
     * Set once in the constructor; it supplies request bodies and the lifecycle binding, and it
     * receives every result callback.
     */
    private final IChatSecretView mGroupView;


    public ChatSecretPresenter(IChatSecretView groupView) {
        this.mGroupView = groupView;
    }


    @Override
    public void requestData() {
        Log.e("requestData","加载更多");
        // Loading more always uses the group message endpoint, whatever the chat type, with the
        // view's query body.
        Observable<BaseHttpResult<ChatSearedMessageBean>> call = Api.getDefault().getGroupMsnList(mGroupView.queryMessageBody());
        HttpUtil.getInstance().getBuilder()
                .create(call)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean dataBean) {
                        List<ChatSearedMessageBean.SecretMessageBean> notify = dataBean.msnList;
                        // Passing true marks this as a load-more result; refreshData passes false
                        // to the same callback.
                        mGroupView.onSuccess(dataBean, notify, true);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    public void refreshData() {
        Log.e("refreshData","获取数据");
        Observable<BaseHttpResult<ChatSearedMessageBean>> call = null;
        // the message list endpoint depends on the current chat type
        switch (CommonManger.CHATID) {
            // CHATID 1 selects the chat endpoint, 2 the company endpoint, and 3 and 4 share the
            // group endpoint; every branch sends the same refresh body.
            case 1:
                call = Api.getDefault().getChatMsnList(mGroupView.refreshMessageBody());
                break;
            case 2:
                call = Api.getDefault().getCompanyMsnList(mGroupView.refreshMessageBody());
                break;
            case 3:
            case 4:
                call = Api.getDefault().getGroupMsnList(mGroupView.refreshMessageBody());
                break;
        }

        HttpUtil.getInstance().getBuilder()
                .create(call)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean dataBean) {
                        List<ChatSearedMessageBean.SecretMessageBean> notify = dataBean.msnList;
                        // Passing false marks a refresh result, so the view can tell it apart from
                        // requestData's load-more page.
                        mGroupView.onSuccess(dataBean, notify, false);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * 群内常用语列表
     */
    public void getGroupTempList() {
        // Only page 1 with a page size of 10 is ever requested, and both numbers are sent as JSON
        // strings.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        Observable call = Api.getDefault().getGroupTempList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(call)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<UsefulExpressionsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<UsefulExpressionsBean> data) {
                        mGroupView.getGroupTempListSuc(data);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                        // Unlike the message loads, a failure here is shown to the user as a short
                        // toast.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    public void listenerKeyBoard(ImmersionBar immersionBar) {
        // init() applies the configured chain, so keyboardEnable and the listener must come before
        // it. Only a pop-up (isPopup true) reaches keyShow; a hide event and keyboardHeight are
        // ignored.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            mGroupView.keyShow();
                        }
                    }
                })
                .init();
    }
}
