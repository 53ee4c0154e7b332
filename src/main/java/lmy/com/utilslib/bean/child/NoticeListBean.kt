/*
 * Holds one notice list entry; the ids default to zero, the other fields to null, and createTime
 * stays text.
 */
package lmy.com.utilslib.bean.child

class NoticeListBean {
    var id: Long = 0
    var mediaType: String? = null
    var mediaId: Long = 0
    var title: String? = null
    var content: String? = null
    var mediaUrl: String? = null
    var createTime: String? = null
    var createId: String? = null
    var solve: Boolean? = null
}
