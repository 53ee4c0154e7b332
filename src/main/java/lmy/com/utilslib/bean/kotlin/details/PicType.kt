/*
 * Immutable record pairing code, id, name, parent id, sort and value.
 */
package lmy.com.utilslib.bean.kotlin.details

data class PicType(
    val code: String?,
    val id: Int,
    val name: String?,
    val parentId: Int,
    val sort: Int,
    val value: String?
)
