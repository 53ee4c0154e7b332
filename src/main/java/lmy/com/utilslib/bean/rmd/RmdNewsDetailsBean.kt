/*
 * Pairs a News record with its ShareInfo; either may be null.
 */
package lmy.com.utilslib.bean.rmd

data class RmdNewsDetailsBean(
    val news: News?,
    val shareInfo: ShareInfo?
)
