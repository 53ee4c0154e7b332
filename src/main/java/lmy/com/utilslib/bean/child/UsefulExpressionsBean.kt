/*
 * Describes one stored expression: id, text, a String sort key and flags.
 */
package lmy.com.utilslib.bean.child

class UsefulExpressionsBean {
    var id:Int? = null
    var sort:String? = null
    var content:String? = null
    var isDelete:Boolean? = null
    var isShow:Boolean? = null
}
