/*
 * Models one report as three nullable parts: the Detail record, its follow-up LogList entries and
 * its CouponList entries. Every class here only holds mutable properties and has no logic, so an
 * empty instance can be built and then filled property by property. The time fields in Detail
 * default to 0, while most other properties start as null and need null checks. Codes such as
 * status, verifystatus and backPhone mean something only through the values listed in their docs,
 * and backPhone holds its codes as text.
 */
package lmy.com.utilslib.bean.child

class ReportDetailBean {
    /**
     * 报备详情
     *
     */
    var detail: Detail? = null

    /**
     * 报备跟进详情
     *
     */
    var logList: List<LogList>? = null

    /**
     * 优惠券列表
     *
     */
    var couponList: List<CouponList>? = null

    /**
     * 报备详情
     */
    class Detail {
        /**
         * Detail fields mix types: the ids are nullable Int, while createTime, firstVisitTime and
         * specialCarTime are non-null Long values that read as 0 when never set.
         */
        var id: Int? = null

        /**
         * 报备时间
         *
         */
        var createTime: Long = 0

        /**
         * 客户id
         */
        var customerId: Int? = null

        /**
         * 接待人员id
         *
         */
        var accountId: Int? = null

        /**
         * 集团id
         */
        var firstGroupId: Int? = null

        /**
         * 状态
         * 0 推荐中
         * 1 已到访
         * 2 已带看
         * 3 无效
         * 4 成交
         */
        var status: Int? = null

        /**
         * 备注内容
         */
        var content: String? = null

        /**
         * 地址
         */
        var address: String? = null

        /**
         * 失败原因
         */
        var reason: String? = null

        /**
         * 性别
         * 0
         * 1
         */
        var sex: Int? = null

        /**
         * 客户电话
         */
        var phone: String? = null

        /**
         * 客户姓名
         */
        var username: String? = null

        /**
         * 报备车牌号
         */
        var carNo: String? = null

        /**
         * 报备人数
         */
        var visitorNum: Int? = null

        /**
         * 报备目的
         */
        var visitType: String? = null

        /**
         * 审核状态 0 未通过 1 已通过 2 审核中 3 待推荐 4 无效
         *
         */
        var verifystatus: Int? = null

        /**
         * 首次到访时间
         *
         */
        var firstVisitTime: Long = 0

        /**
         * 专车时间
         *
         */
        var specialCarTime: Long = 0

        /**
         * 增值项目
         *
         */
        var houseServiceIds: String? = null

        /**
         * 是否可以关闭是
         *
         */
        var canClose: Boolean? = null

        /**
         * 备注
         */
        var remark: String? = null

        /**
         * 组id
         */
        var groupId: Int? = null

        /**
         * 报备公司名
         */
        var reportCompanyname: String? = null

        /**
         * 推荐人
         */
        var reportUserName: String? = null

        /**
         * 集团名
         */
        var firstGroupName: String? = null

        /**
         * 回电状态
         * 1:已回电 0:未回电
         */
        var backPhone: String? = null

        /**
         * 带看人员id
         */
        var takeLookAccountId:Int? = null;

    }

    /**
     * 跟进记录
     */
    class LogList {
        var id: Int? = null

        /**
         * 报备id
         */
        var buildingReportId: Int? = null

        /**
         * 登陆人员id
         */
        var accountId: Int? = null
        var phone: String? = null
        var content: String? = null
        /**
         * Unlike Detail.createTime, this time is nullable, so an entry with no time gives null,
         * not 0.
         */
        var createTime: Long? = null

        /**
         * 状态
         */
        var status: Int? = null
        /**
         * The creator is stored as text, while accountId is a number.
         */
        var createBy: String? = null
    }

    /**
     * 优惠券
     */
    class CouponList {
        /**
         * Outside this class, CouponList properties can be read but not assigned; isGet is the
         * only one with a public setter.
         */
        var id: Int? = null
            private set

        /**
         * 楼盘名称
         */
        var name: String? = null
            private set
        var buildingGroupId: Int? = null
            private set
        var buildingGroupName: String? = null
            private set
        var isGet: Boolean? = null

        /**
         * 金额
         */
        var price: String? = null
            /**
             * The amount is text, so it must be parsed before any arithmetic.
             */
            private set

        /**
         * 领取人数
         */
        var getNum: String? = null
            private set
        var content: String? = null
            private set
        /**
         * The end date is nullable and stays null when absent.
         */
        var endDate: Long? = null
            private set
    }
}
