/*
 * Holds a plan response as mutable properties. It has a cooperation flag and a list of plan
 * entries, and each entry carries its own list of room items, each with a list of attachment
 * picture paths.
 */
package lmy.com.utilslib.bean.child

class ComPlanBean {

    var cooperation: Boolean = false
    var list: List<ListType>? = null

    class ListType {

        /**
         * Numeric fields start at 0 and text fields at null, so an unset value reads as 0 or null.
         */
        var acceptType: Long = 0
        var dealRate: String? = null
        var feeRule: String? = null
        var bouns: String? = null
        var title: String? = null
        var ruleContent: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var list: List<ListType_2>? = null

        class ListType_2 {

            var id: Long = 0
            var roomNum: Long = 0
            var buildingGroupId: Long = 0
            var title: String? = null
            var modelTypeName: String? = null
            var buildingGroupName: String? = null
            var area: String? = null
            var price: String? = null
            var picPath: String? = null
            var saleType: String? = null
            var attachment: List<Attachment>? = null

            class Attachment {

                var picPath: String? = null
            }
        }
    }
}
