/*
 * Data class for a named, coded entry linked to a parent by integer id.
 */
package lmy.com.utilslib.bean.kotlin.details

data class Floor(
    val code: String?,
    val id: Int,
    val name: String?,
    val parentId: Int
)
