/*
 * Adds the success callback that the presenter calls after a post is published.
 */
package com.example.findmodule.activity;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface PublishDynamicView extends IBaseMvpView {
    /**
     * 发布成功
     */
    void publishDynanicSuc();
}
