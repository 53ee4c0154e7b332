/*
 * Holds one entry's mostly nullable text fields, with non-null numeric id, attachType and price.
 */
package lmy.com.utilslib.bean.kotlin.details

/**
 * activityTypeName defaults to null; areaAddress and activityTypePic are var, so they can change
 * after construction.
 */
data class PriceAndBuildChild(
    val address: String?,
    val buildingType: String?,
    val cityName: String?,
    val distance: String?,
    val id: Long,
    val attachType: Long,
    val logo: String?,
    val name: String?,
    val price: Long,
    val provinceName: String?,
    var areaAddress: String?,
    val roomArea: String?,
    val roomType: String?,
    val saleType: String?,
    val newsTitle: String?,
    val tags: String?,
    val totalPrice: String?,
    val activityTypeName: String? = null,
    var activityTypePic: String?,
    val content: String?
)
