/*
 * Holds a notice's title and message, plus a src number that defaults to zero.
 */
package lmy.com.utilslib.bean.child

class NoticeBean {
    var title: String? = null
    var msg: String? = null
    var src: Long = 0
}
