/*
 * Presenter for a group chat screen built on IChatSecretView. It loads older messages and
 * refreshes the list from the group message endpoint, fetches the first page of shortcut phrases,
 * and forwards keyboard pop-ups to the view. Each request is built from a body the view provides
 * and run through HttpUtil's builder bound to the view's lifecycle, and its decoded result goes to
 * the view held in mGroupView. The two message loads share onSuccess and differ only in the body
 * used and the boolean passed.
 */
package com.taltanor.mvp.presenter;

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
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class GroupChatPresenter<T> extends BasePresenter<IChatSecretView> {

    /**
     * Set once in the constructor; it supplies request bodies and the lifecycle, and it receives
     * every result.
     */
    private final IChatSecretView mGroupView;


    public GroupChatPresenter(IChatSecretView groupView) {
        this.mGroupView = groupView;
    }


    @Override
    public void requestData() {
        // queryMessageBody drives paging, and the result is reported with true so the view treats
        // it as a load-more page.
        Observable<BaseHttpResult<ChatSearedMessageBean>> call = Api.getDefault().getGroupMsnList(mGroupView.queryMessageBody());
        HttpUtil.getInstance().getBuilder()
                .create(call)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean dataBean) {
                        List<ChatSearedMessageBean.SecretMessageBean> notify = dataBean.msnList;
                        mGroupView.onSuccess(dataBean, notify, true);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * A refresh always uses the group message endpoint here, regardless of CommonManger.CHATID.
     */
    public void refreshData() {
        Observable<BaseHttpResult<ChatSearedMessageBean>> call = null;
        call = Api.getDefault().getGroupMsnList(mGroupView.refreshMessageBody());

        HttpUtil.getInstance().getBuilder()
                .create(call)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean dataBean) {
                        List<ChatSearedMessageBean.SecretMessageBean> notify = dataBean.msnList;
                        // Passing false marks a refresh result, paired with refreshMessageBody
                        // rather than queryMessageBody.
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
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // Only page 1 with a page size of 10 is ever requested, and the numbers are sent as JSON
        // strings.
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

                        // Errors on the phrase list are shown as a toast, whereas failed message
                        // loads produce no feedback here.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    public void listenerKeyBoard(ImmersionBar immersionBar) {
        // init() applies the chain, so keyboardEnable and the listener must come before it. Only
        // isPopup true reaches keyShow, and keyboardHeight is not used.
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
