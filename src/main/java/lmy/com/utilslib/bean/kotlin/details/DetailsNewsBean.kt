/*
 * Immutable data class holding one news article's text, headline, id, read count and picture path.
 */
package lmy.com.utilslib.bean.kotlin.details

data class DetailsNewsBean(
    val content: String,
    val headline: String,
    val id: Long,
    val readNum: Long,
    val picPath: String,
    val zhaiyao: String
)
