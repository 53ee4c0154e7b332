/*
 * Holds one model type entry; its ids are Long, while area, price and room count stay Strings.
 */
package lmy.com.utilslib.bean.kotlin.details

data class BuildingModelType(
    val area: String,
    val buildingGroupId: Long,
    val id: Long,
    val modelTypeName: String,
    val picPath: String,
    val price: String,
    val roomNum: String,
    val saleType: String,
    val title: String
)
