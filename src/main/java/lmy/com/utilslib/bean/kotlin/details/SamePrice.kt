/*
 * Holds one listing's location, building, room, price, tag and activity fields as non-null values,
 * with price stored as a number and totalPrice kept as text.
 */
package lmy.com.utilslib.bean.kotlin.details

/**
 * Equality, hashCode and copy cover all twenty fields, including areaAddress, activityTypePic and
 * content, the only ones that can be reassigned after construction.
 */
data class SamePrice(
        val address: String,
        val buildingType: String,
        val cityName: String,
        val distance: String,
        val id: Long,
        val attachType: Long,
        val logo: String,
        val name: String,
        val price: Long,
        val provinceName: String,
        var areaAddress: String,
        val roomArea: String,
        val roomType: String,
        val saleType: String,
        val newsTitle: String,
        val tags: String,
        val totalPrice: String,
        val activityTypeName: String,
        var activityTypePic: String,
        var content: String
)
