/*
 * Mutable holder for one help entry; every field is nullable and starts as null.
 */
package lmy.com.utilslib.bean.kotlin.home

class HelpBean {

    var id: Int? = null
    var headline: String? = null
    var zhaiyao: String? = null
    var content: String? = null
    var picPath: String? = null
    var sort: String? = null
    var isShow: Boolean? = null
    var isDelete: Boolean? = null
    var type: Int? = null
}
