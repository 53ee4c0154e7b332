/*
 * Wraps a nullable list of coupon records. Each record keeps an id, a title, a Long creation time
 * and some nullable flags.
 */
package lmy.com.utilslib.bean.child

class CouponRecordBean {

    var couponRecord: List<CouponRecord>? = null

    class CouponRecord {
        var id: Int? = null
        var title: String? = null
        var createDate: Long? = null
        var coupon: String? = null
        var type: String? = null
        var isShow: Boolean? = null
        var accountId: Int? = null
        var isDelete: Boolean? = null
    }
}
