/*
 * Signals a successful poster edit; no result data is passed.
 */
package details.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 编辑海报
 */
public interface EditPosterView extends IBaseMvpView {
    void editPosterSuc();
}
