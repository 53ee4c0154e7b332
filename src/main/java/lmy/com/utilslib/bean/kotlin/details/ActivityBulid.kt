/*
 * Carries one building-group activity as immutable fields, with equality, copy and toString
 * generated from all twelve constructor values.
 */
package lmy.com.utilslib.bean.kotlin.details

data class ActivityBulid(
        val buildingGroupId: Integer,
        val buildingGroupName: String,
        val content: String,
        val joinNum: String,
        val endDate: Long,
        val id: Long,
        val picPath: String,
        val service: String,
        val title : String,
        val type : String,
        val useMethod : String,
        val useRange : String
)
