/*
 * Holds the same six fields, with matching types, as PicType.
 */
package lmy.com.utilslib.bean.kotlin.details

data class SaleStatus(
    val code: String?,
    val id: Int,
    val name: String?,
    val parentId: Int,
    val sort: Int,
    val value: String?
)
