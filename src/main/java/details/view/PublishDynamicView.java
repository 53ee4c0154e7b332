/*
 * Signals that a post was published; the callback carries no data.
 */
package details.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 发布说说
 */
public interface PublishDynamicView extends IBaseMvpView {
    void publishDynanicSuc();
}
