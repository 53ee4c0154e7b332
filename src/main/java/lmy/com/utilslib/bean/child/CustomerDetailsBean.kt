/*
 * Holds one customer's details together with a report count and a list of log entries about that
 * customer, all as mutable properties with null or 0 defaults.
 */
package lmy.com.utilslib.bean.child

class CustomerDetailsBean {
    /**
     * The count is kept as a String, not a number.
     */
    var reportNum: String? = null //报备数量

    var customer: Customer? = null

    var customerLogList: List<CustomerLogList>? = null

    class Customer {

        /**
         * Ids and counts are Long and start at 0, so a missing id and a zero id look the same.
         */
        var id: Long = 0
        var houseNum: Long = 0
        var loanNum: Long = 0
        var companyId: Long = 0
        var levelId: Long = 0
        var marryed: Long = 0
        var industryId: Long = 0
        var positonId: Long = 0
        var buyReasonId: Long = 0
        var username: String? = null //姓名
        var phone: String? = null //电话号码
        var backphone: String? = null //备用电话
        var gender: String? = null //性别
        var levelName: String? = null //意向级别
        var industryName: String? = null //行业
        var positonName: String? = null //职位
        var censusAddress: String? = null //户籍
        var homeAddress: String? = null //家庭
        var workAddress: String? = null //工作地址
        var buyReasonName: String? = null //购房目的
        var content: String? = null //备注
        var commendUser: String? = null //推荐人
        var agent: String? = null //经纪人
    }

    class CustomerLogList {

        var id: Long = 0
        var customerId: Long = 0
        var logType: Long = 0
        var times: Long = 0
        var userName: String? = null
        var customerName: String? = null
        /**
         * createDate is kept as text here, while logType and times are Long values that default to
         * 0.
         */
        var createDate: String? = null
        var content: String? = null
        var picPath: String? = null
        var voicePath: String? = null
    }
}
