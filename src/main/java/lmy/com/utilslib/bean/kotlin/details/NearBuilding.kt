/*
 * Data class for one building listing, holding its location, price, room, sale and activity
 * details, all non-null.
 */
package lmy.com.utilslib.bean.kotlin.details

data class NearBuilding (
    val id: Long,
    val attachType: Long,
    val address: String,
    val buildingType: String,
    val cityName: String,
    val distance: String,
    val logo: String,
    val name: String,
    val price: Long,
    val provinceName: String,
    val roomArea: String,
    val roomType: String,
    val saleType: String,
    val newsTitle: String,
    var areaAddress: String,
    val tags: String,
    val activityTypeName: String,
    val totalPrice: String,
    var activityTypePic: String,
    val content: String
)
