/*
 * Wraps a single success flag passed to the constructor; the field stays public and writable.
 */
package lmy.com.utilslib.bean.wallet;

public class RxReMoney {
    public boolean isReSuccess;

    public RxReMoney(boolean isReSuccess) {
        this.isReSuccess = isReSuccess;
    }
}
