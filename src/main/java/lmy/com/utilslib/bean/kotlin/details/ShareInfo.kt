/*
 * Carries the image, title, description and URL of one share, all non-null and fixed.
 */
package lmy.com.utilslib.bean.kotlin.details

data class ShareInfo(
        val imageUrl: String,
        val title: String,
        val description: String,
        val url: String
)
