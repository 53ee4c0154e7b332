/*
 * Immutable chat entry; unReadNum is 0 when a caller omits it.
 */
package lmy.com.utilslib.bean.kotlin.chat

data class MessageChatBean(
        val canJoin: Int,
        val groupName: String,
        val picPath: String,
        val id: Int,
        val lastMsn: String,
        val lastMsnDate: Long,
        val unReadNum: Int=0
)
