/*
 * Contact person record. Every field, including numeric codes such as sex and typeId, is nullable
 * and starts null.
 */
package lmy.com.utilslib.bean.child

class ButtManBean {

    var id: Int? = null
    var companyId: Int? = null
    var buildGroupId: Int? = null
    var sex: Int? = null
    var typeId: Int? = null
    var userName: String? = null
    var phone: String? = null
    var typeName: String? = null
}
