/*
 * Pairs a rule text with a building group id that defaults to 0.
 */
package lmy.com.utilslib.bean.child

class ComRuleBean {
    var rule: String? = null //规则
    var buildingGroupId: Long = 0 //楼盘id
}
