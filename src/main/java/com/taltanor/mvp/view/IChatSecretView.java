package com.taltanor.mvp.view;

import java.util.List;

import lmy.com.utilslib.bean.BBSNewsBean;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

import okhttp3.RequestBody;

/**
 * Missing from the first commit; written from its callers.
 * A chat screen (private/company/report chat, group chat, company forum) as its presenter and its
 * "+" panel (ChatReleaseButton) see it.
 */
public interface IChatSecretView extends IBaseMvpView {

    /**
     * Body of the message being sent.
     */
    RequestBody sendMessageBody();

    /**
     * Body asking for the page of older messages (load more).
     */
    RequestBody queryMessageBody();

    /**
     * Body asking for the latest page of messages.
     */
    RequestBody refreshMessageBody();

    /**
     * A page of messages arrived; isMore is true for a page of older messages, false for the
     * latest page.
     */
    void onSuccess(ChatSearedMessageBean messageBean, List<ChatSearedMessageBean.SecretMessageBean> messages, boolean isMore);

    /**
     * The message was sent.
     */
    void onSendSuccess();

    /**
     * Sending failed.
     */
    void txtError();

    /**
     * The soft keyboard opened.
     */
    void keyShow();

    /**
     * Account of the other party of the conversation.
     */
    int getOtherAccountId();

    int getGroupId();

    /**
     * "+" panel: pick a picture from the album.
     */
    void startAblum();

    /**
     * "+" panel: take a photo.
     */
    void startPicture();

    /**
     * "+" panel: send a place.
     */
    void startLocation();

    /**
     * "+" panel: record a video (the panel opens the recorder).
     */
    void startVideo();

    /**
     * "+" panel: send a building.
     */
    void startBuilding();

    /**
     * Sends a recorded video message, once cover and video are uploaded.
     */
    void sendVideo(String picPath, String videoPath);

    /**
     * The quick replies arrived.
     */
    void getGroupTempListSuc(List<UsefulExpressionsBean> data);

    /**
     * The forum's notices arrived.
     */
    void getBBSNewsList(List<BBSNewsBean> list);
}
