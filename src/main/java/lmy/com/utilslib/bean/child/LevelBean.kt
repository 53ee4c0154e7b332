/*
 * Flat mutable record of ids, text fields and two flags, defaulting to zero, null or false.
 */
package lmy.com.utilslib.bean.child

class LevelBean {
    var id: Long = 0
    var parentId: Long = 0
    var name: String? = null
    var code: String? = null
    var value: String? = null
    var sort: String? = null
    var isShow: Boolean = false
    var isDelete: Boolean = false

}
