/*
 * Describes one coupon. Every field is nullable, so a value that was never set stays null instead
 * of taking a default.
 */
package lmy.com.utilslib.bean.child

class CouponBean {

    var id: Int? = null
    var buildingGroupId: Int? = null
    var name: String? = null
    var price: String? = null
    var content: String? = null
    var buildingGroupName: String? = null
    var endDate: Long? = null
    var isGet: Boolean? = null
    var expire: Boolean? = null
    var used: Boolean? = null
}
