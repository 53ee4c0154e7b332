/*
 * Holds area, prices, type id and name; the prices stay as Strings.
 */
package lmy.com.utilslib.bean.kotlin.details

data class BuildType(
        val area: String,
        val price: String,
        val totalPrice: String,
        val typeId: Integer,
        val typeName: String
)
