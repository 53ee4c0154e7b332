/*
 * Mutable holder for one chat group's fields, with no behaviour of its own.
 */
package lmy.com.utilslib.bean.kotlin.home

class ChatListBean {
    var groupName: String? = null
    var groupType: Long = 0
    /**
     * Nullable, unlike the Long fields, so an unset value stays distinguishable from zero.
     */
    var buildingGroupId: Int? = null
    var description: String? = null
    var id: Long = 0
    var picPath: String? = null
    var memberNum: Long = 0
    var reportId: Int? = null
    var lastMsn: String? = null
    var joinNum: Long = 0
    var lastMsnDate: Long = 0
    var sort: String? = null
    var canJoin: String? = null
    var unReadNum: Long = 0
}
