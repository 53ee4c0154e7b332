/*
 * Adds only detailsMoreId(), so the presenter can read the screen's integer id from the view.
 */
package details.view.kotlin

import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IDetailsMoreView: IBaseMvpView {
    fun detailsMoreId(): Int
}
