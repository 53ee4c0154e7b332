/*
 * Holds one headline item; id alone is non-null, and picPath2 and picPath3 default to empty
 * strings when not passed.
 */
package lmy.com.utilslib.bean.rmd

data class RmdHeadItemBean(
    //创建时间
    val createDateFormat: String?,
    //新闻标题
    val headline: String?,
    val id: Int,
    //新闻图片
    val picPath: String?,
    val picPath2: String? = "",
    val picPath3: String? = "",
    //新闻转发数
    val shareNum: Int?,
    //新闻阅读数
    val readNum: Int?,
    //来源
    val resource: String?,
    //新闻摘要
    val zhaiyao: String?
)
