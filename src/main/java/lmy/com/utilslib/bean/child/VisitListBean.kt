/*
 * Links a visit type, given by id and name, to a building group, with text content.
 */
package lmy.com.utilslib.bean.child

class VisitListBean {
    var id:Int? = null
    var visitTypeId:Int? = null
    var visitTypeName:String? = null
    var buildingGroupId:Int? = null
    var buildingGroupName:String? = null
    var content:String? = null
}
