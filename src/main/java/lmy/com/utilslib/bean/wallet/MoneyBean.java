package lmy.com.utilslib.bean.wallet;

import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * Wallet page (getMyList): the balance, whether a payment password is set (0 = not set) and one
 * page of payments.
 */
public class MoneyBean {

    private double balance;
    private int payPwdSet;
    private List<Payment> payments;

    public double getBalance() {
        return balance;
    }

    public int getPayPwdSet() {
        return payPwdSet;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public static class Payment {

        private String paymentName;
        private double payMoney;
        /**
         * Milliseconds.
         */
        private long payTime;

        public String getPaymentName() {
            return paymentName;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public long getPayTime() {
            return payTime;
        }
    }
}
