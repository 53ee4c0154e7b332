/*
 * Signals that a poster was generated; the callback carries no data.
 */
package details.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 生成海报
 */
public interface GeneratePosterView extends IBaseMvpView {
    void generatePosterSuc();

}
