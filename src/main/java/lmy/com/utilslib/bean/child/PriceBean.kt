/*
 * Holds two nullable strings, fName and sName, which stay null until set.
 */
package lmy.com.utilslib.bean.child

class PriceBean {
    var fName: String? = null
    var sName: String? = null
}
