/*
 * Carries one success flag, set through the constructor and readable as a public field.
 */
package lmy.com.utilslib.bean.wallet;

public class PostReMoney {
    public boolean isReSuccess;

    public PostReMoney(boolean isReSuccess) {
        this.isReSuccess = isReSuccess;
    }
}
