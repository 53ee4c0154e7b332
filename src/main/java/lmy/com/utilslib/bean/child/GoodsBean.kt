/*
 * Pairs a list of purchasable entries with a list of memberType strings. Each entry has a name,
 * money amounts, a description and a nullable selection flag, all mutable with null defaults.
 */
package lmy.com.utilslib.bean.child

class GoodsBean{

    var memberList: List<MemberList>? = null

    var myMember: List<MyMember>? = null

    class MemberList {
        var id: Int? = null
        var goodsName: String? = null
        var payMoney: Int? = null
        var promotioMoney: Int? = null
        var description: String? = null
        var isSelect: Boolean? = null

    }

    class MyMember {
        var memberType: String? = null
    }
}
