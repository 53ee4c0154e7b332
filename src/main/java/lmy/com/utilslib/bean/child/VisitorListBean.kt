/*
 * Holds a list of visitor records plus three counts. By their docs, typeNum1, typeNum2 and
 * typeNum3 match the recordType codes 1, 2 and 3 on each VisitorList entry. Nothing here computes
 * these counts from the list.
 */
package lmy.com.utilslib.bean.child

class VisitorListBean {
    /**
     * 客源列表
     */
    var list: List<VisitorList>? = null

    /**
     * 到访人数
     */
    var typeNum1: Int? = null

    /**
     * 跟进人数
     */
    var typeNum2: Int? = null

    /**
     * 预计到访
     */
    var typeNum3: Int? = null

    /**
     * Every property is nullable. Only username starts as an empty string, so a new entry prints
     * username= with nothing after it, while the other properties print null.
     */
    class VisitorList {
        /**
         * id
         */
        var id: Int? = null

        /**
         * 楼盘id
         */
        var buildingGroupId: Int? = null

        /**
         * 记录类型  1到访  2跟进  3预计到访
         */
        var recordType: Int? = null

        /**
         * 报备id
         */
        var recordNum: Int? = null

        /**
         * 客户id
         */
        var customerId: Int? = null

        /**
         * 接待人id
         */
        var accountId: Int? = null

        /**
         * 到访时间
         */
        var createDate: Long? = null

        /**
         * 楼盘名字
         */
        var buildingGroupName: String? = null

        /**
         * 微信名
         */
        var wxName: String? = null

        /**
         * 客户名
         */
        var username: String? = ""

        /**
         * 客户头像
         */
        var avatar: String? = null

        /**
         * 客户标签
         *
         * 0:新客户 1:跟进客户
         */
        var type: String? = null

        /**
         * Lists each property by hand, so a new property shows up here only if it is added to this
         * string.
         */
        override fun toString(): String {
            return "VisitorList(id=$id, buildingGroupId=$buildingGroupId, recordType=$recordType, recordNum=$recordNum, customerId=$customerId, accountId=$accountId, createDate=$createDate, buildingGroupName=$buildingGroupName, wxName=$wxName, username=$username, avatar=$avatar, type=$type)"
        }


    }


}
