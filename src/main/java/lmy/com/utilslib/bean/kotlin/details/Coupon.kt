package lmy.com.utilslib.bean.kotlin.details

/**
 * Id fields use nullable java.lang.Integer; counts and face value arrive as strings.
 */
data class Coupon(
    val id: Integer,//优惠券id
    val buildingGroupId: Integer,//项目群id
    val name: String,//优惠券名称
    val getNum: String,//已领取数量
    val price: String,//面额
    val content: String,//优惠券说明
    val buildingGroupName: String,//项目群名称
    val endDate: Long//有效期
)
