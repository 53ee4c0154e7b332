/*
 * Carries one user's profile fields plus a list of TypeList id and name pairs, all as mutable
 * properties with null or zero defaults.
 */
package lmy.com.utilslib.bean.child

import java.io.Serializable

class FriendBean :Serializable{

    var id: Long = 0
    var accountId: Long = 0
    var userName: String? = null
    var avatar: String? = null

    var age: Long = 0
    var identifier: String? = null
    var followStatus: String? = null

    var signature: String? = null
    var type : Long = 0
    var gender: String? = null
    var title: String? = null
    var companyName: String? = null
    var memberDate: String? = null
    var typeList: List<TypeList>? = null

    /**
     * Also Serializable, so list elements can be serialized along with FriendBean.
     */
    class TypeList: Serializable {
        var id: Long = 0
        var name: String? = null
    }
}
