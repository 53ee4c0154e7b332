/*
 * Immutable user profile; all six constructor parameters are required and non-null.
 */
package lmy.com.utilslib.bean.kotlin.chat

data class MessageUserBean(
        val accountId: Int,
        val age: Int,
        val avatar: String,
        val gender: Int,
        val signature: String,
        val userName: String
)
