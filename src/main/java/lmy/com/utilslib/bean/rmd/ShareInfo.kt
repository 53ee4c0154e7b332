/*
 * Holds the title, description, image URL and link of an item to share; any of them may be null.
 */
package lmy.com.utilslib.bean.rmd

data class ShareInfo(val description: String?, val imageUrl: String?,
                          val title: String?, val url: String?)
