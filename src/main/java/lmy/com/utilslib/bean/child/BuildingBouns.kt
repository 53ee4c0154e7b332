/*
 * Holds settled and unsettled totals as strings, plus a nullable list of per-report entries.
 */
package lmy.com.utilslib.bean.child

class BuildingBouns {

    var settledTotalBouns: String? = null
    var unsettledTotalBouns: String? = null
    var bounsList: List<BounsList>? = null

    class BounsList {
        /**
         * reportId is a non-null Long that defaults to 0, while every other field defaults to
         * null.
         */
        var reportId: Long = 0
        var buildingGroupName: String? = null
        var userName: String? = null
        var sex: String? = null
        var bouns: String? = null
        var createDate: Long? = null
        var status: String? = null
    }
}
