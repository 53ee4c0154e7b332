/*
 * Holds one poster entry as mutable nullable fields: two image paths, codePic, text content, share
 * text and a sort value kept as a string.
 */
package lmy.com.utilslib.bean.child

class PosterListBean {
    var id: Int? = null
    var type: Int? = null
    var name: String? = null
    var picPath: String? = null
    var viewPicPath: String? = null
    var isShow: Boolean? = null
    var sort: String? = null
    var content: String? = null
    var shareContent: String? = null
    var codePic: String? = null
}
