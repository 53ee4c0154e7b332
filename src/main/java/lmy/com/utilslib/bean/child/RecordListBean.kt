package lmy.com.utilslib.bean.child

/**
 * One visit record; status holds the follow-up codes above as a string, not an int.
 */
class RecordListBean {
    /**
     * address : 场所地址
     * appointmentDate : 来访日期
     * userName : 客户名字
     * carNo : 车牌号
     * visitorNum : 来访人数
     * phone : 电话
     * buildingGroupName : 楼盘名字
     * status : 最近跟进 0未跟进 1 3天以内跟进 2 3~7天跟进 3 7天以上跟进 4 7天以上未跟进
     * specialCarTime : 专车实际上车时间
     * id : 拜访Id
     * firstGroupId : 案场Id
     * firstGroupName : 案场名称
     */
    var address: String? = null
    var appointmentDate: String? = null
    var userName: String? = null
    var carNo: String? = null
    var visitorNum: Int? = null
    var phone: String? = null
    var buildingGroupName: String? = null
    var remark: String? = null
    var status: String? = null
    var specialCarTime: String? = null
    var id: Int? = null
    var customerId: Int? = null
    var reportId: Int? = null
    var firstVisitTime: String? = null
    var avatar: String? = null
    var firstGroupId: Int? = null
    var firstGroupName: String? = null

    /**
     * Fields from here on are not covered by the list above.
     */
    var content: String? = null
    var createTime: String? = null
    var reportTime: String? = null
    var visitType: String? = null
    var sex: Int? = null
    /**
     * username sits beside userName above; they are separate fields and are not merged.
     */
    var username: String? = null
    var backPhone: String? = null
    var accountId: Int? = null
}
