package lmy.com.utilslib.bean.child

import java.io.Serializable

/**
 * Serializable so it can be passed as a whole, for example between screens.
 */
class PrivateWorkStaffBean : Serializable {
    /**
     * gender : 性别(0=男1=女)
     * levelId : 人员层级(1=普通员工，2=主管//部门负责人，3=副总//经理,4=总经理，5=董事，6=董事长)
     * marryed : 婚姻状况(0=未婚1=已婚)
     * industryId : 行业背景(1=房产，2=金融，3=工程//施工，4=销售，5=自营，6=其它)
     * positonId : 职业
     * censusAddress : 户籍地址
     * homeAddress : 家庭地址
     * workAddress : 工作地址
     * buyReasonId : 需求( 1=首次购房，2=升级改善//首次换房,3=非首次置业)
     * houseNum : 住房数量(0=无房1=1套房2=2套房3=3套房及以上)
     * loanNum : 贷款数量(0=无贷款1=一个房贷)
     * commendUser : 推荐人
     * agent : 经纪号
     */
    var id: Long = 0
    /**
     * Numeric ids default to 0 when absent, unlike the nullable string fields.
     */
    var companyId: Long = 0
    var backphone: String? = null
    var accountId: Long = 0
    var username: String? = null
    var logContent: String? = null
    var phone: String? = null
    /**
     * Coded fields such as gender, levelId and houseNum hold the codes above as strings, not ints.
     */
    var gender: String? = null
    var levelId: String? = null
    /**
     * levelName, industryName, positonName and buyReasonName are the display names for their
     * matching ids.
     */
    var levelName: String? = null
    var marryed: String? = null
    var industryId: String? = null
    var industryName: String? = null
    var positonId: String? = null
    var positonName: String? = null
    var censusAddress: String? = null
    var homeAddress: String? = null
    var workAddress: String? = null
    var buyReasonId: String? = null
    var buyReasonName: String? = null
    var houseNum: String? = null
    var loanNum: String? = null
    var content: String? = null
    var commendUser: String? = null
    var agent: String? = null
    var createDate: String? = null
}
