/*
 * Mutable holder of one item's fields plus three nullable flags, each starting as false rather
 * than null.
 */
package lmy.com.utilslib.bean.home

class PersonBean {
    var code: String? = null
    var id: Long = 0
    var logo: String? = null
    var name: String? = null
    var parentId: Long = 0
    var sort: String? = null
    var value: String? = null
    var isShow: Boolean? = false
    var isDelete: Boolean? = false
    var isSelect: Boolean? = false
}
