/*
 * Pairs one text value with a sort number; both start null.
 */
package lmy.com.utilslib.bean.child

class ShareBean {
    var value:String? = null
    var sort:Int? = null

}
