/*
 * Pairs a unit id with its name, which may be null.
 */
package lmy.com.utilslib.bean.kotlin.details

data class BuildingUnit(
        val id: Int,
        val unitName: String?
)
