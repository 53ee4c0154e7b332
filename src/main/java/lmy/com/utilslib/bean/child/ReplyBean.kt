/*
 * Holds a reply id and a contract URL, both nullable and null until set.
 */
package lmy.com.utilslib.bean.child

class ReplyBean {
    var id: Int? = null
    var contractUrl: String? = null
}
