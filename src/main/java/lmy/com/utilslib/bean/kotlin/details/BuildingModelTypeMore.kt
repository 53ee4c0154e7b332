/*
 * Holds model type figures as Int values; only the three String fields accept null.
 */
package lmy.com.utilslib.bean.kotlin.details

data class BuildingModelTypeMore(
        val area: Int,
        val buildingGroupId: Int,
        val id: Int,
        val modelTypeName: String?,
        val picPath: String?,
        val price: Int,
        val roomNum: Int,
        val title: String?
)
