/*
 * Nullable bank card record. isShow and isDelete are Boolean?, so an unset flag is null rather
 * than false.
 */
package lmy.com.utilslib.bean.child

class BankBean {
    var id: Int? = null
    var bankName: String? = null
    var trueName: String? = null
    var cardNo: String? = null
    var openingBank: String? = null
    var createDate: Long? = null
    var modifyDate: Long? = null
    var isShow: Boolean? = null
    var isDelete: Boolean? = null
}
