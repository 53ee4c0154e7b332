/*
 * Lets a progress dialog tell its owner it was dismissed.
 */
package lmy.com.utilslib.net;

public interface ProgressCancelListener {
    /**
     * 取消弹框时，取消网络请求
     */
    void onCancelProgress();

}
