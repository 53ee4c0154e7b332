/*
 * Wraps a list of PriceAndBuildChild entries as a single value.
 */
package lmy.com.utilslib.bean.kotlin.details

data class PriceListAndBuildList(
    val priceAndBuildChild: List<PriceAndBuildChild>
)
