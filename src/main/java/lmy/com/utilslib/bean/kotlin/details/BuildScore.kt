/*
 * Holds an id pair and score values, each kept as a String, so nothing checks that they are
 * numeric.
 */
package lmy.com.utilslib.bean.kotlin.details

data class BuildScore(
        val buildingGroupId: Integer,
        val id: Integer,
        val environmentScore: String,
        val matchingScore: String,
        val priceScore: String,
        val scoreNum: String,
        val sectionScore: String,
        val trafficScore: String
)
