/*
 * Links an account to a building group with three immutable boolean flags.
 */
package lmy.com.utilslib.bean.kotlin.details

data class Booking(
        val id: Integer,
        val accountId: Integer,
        val buildGroupId: Integer,
        val discount: Boolean,
        val sale: Boolean,
        val news: Boolean
)
