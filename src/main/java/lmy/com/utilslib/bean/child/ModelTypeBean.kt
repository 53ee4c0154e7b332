/*
 * Holds one floor-plan type's data as mutable nullable fields that stay null until assigned; area
 * and price are kept as text, not numbers.
 */
package lmy.com.utilslib.bean.child

class ModelTypeBean {
    var id: Int? = null
    var buildingGroupId: Int? = null
    var modelTypeName: String? = null
    var area: String? = null//户型面积
    var price: String? = null//起价
    var picPath: String? = null
    var title: String? = null//标题
    var buildingGroupName: String? = null
    var saleType: String?=null
    var roomNum: Int?=null//室数
}
