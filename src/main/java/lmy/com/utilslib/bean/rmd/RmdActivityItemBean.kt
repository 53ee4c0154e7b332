/*
 * Holds one activity entry as an immutable data class; every property is nullable, so callers must
 * handle null for any field.
 */
package lmy.com.utilslib.bean.rmd

data class RmdActivityItemBean(

    val buildingGroupId: Int?,
    val buildingGroupName: String?,
    //活动内容
    val content: String?,
    val endDate: Long?,
    val id: Int?,
    //报名人数
    val joinNum: Int?,
    val picPath: String?,
    //服务电话
    val service: String?,
    //标题
    val title: String?,
    //类型
    val type: String?,
    //参与方式
    val useMethod: String?,
    //适用范围
    val useRange: String?
)
