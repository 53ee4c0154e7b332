/*
 * Holds an account balance as a double and a password-set flag, exposed through plain getters and
 * setters with no checks.
 */
package lmy.com.utilslib.bean.wallet;

public class BalancBean {
    private double balance;
    private int pwSet;// 1有密码 2 未设置密码

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPwSet() {
        return pwSet;
    }

    public void setPwSet(int pwSet) {
        this.pwSet = pwSet;
    }
}
