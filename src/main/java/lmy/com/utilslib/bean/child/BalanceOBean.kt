/*
 * Holds a balance and a coupon as nullable strings, so amounts stay as text.
 */
package lmy.com.utilslib.bean.child

class BalanceOBean {
    var balance: String? = null
    var coupon: String? = null
}
