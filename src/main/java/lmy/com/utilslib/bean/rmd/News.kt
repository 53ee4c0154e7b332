package lmy.com.utilslib.bean.rmd

/**
 * Every field is nullable, so a payload that omits any of them still builds a News; readers must
 * handle null for each.
 */
data class News(
    //内容
    val content: String?,
    //创建日期
    val createDateFormat: String?,
    //新闻标题
    val headline: String?,
    val id: Int?,
    //新闻图片
    val picPath: String?,
    //新闻阅读数
    val readNum: Int?,

    val resource: String?,
    //新闻摘要
    val zhaiyao: String?
)
