/*
 * Immutable attachment record for a building group; all nine non-null properties must be supplied
 * when constructing.
 */
package lmy.com.utilslib.bean.kotlin.details

data class Attachment(
        val buildingGroupId: Integer,
        val sort: Integer,
        val type: Integer,
        val id: Integer,
        val isDelete: Boolean,
        val isShow: Boolean,
        val picPath: String,
        val url: String,
        val video: String
)
