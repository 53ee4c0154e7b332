/*
 * Bill record with a date, price, picture path and status, plus an optional Cvo that holds invoice
 * and bank details.
 */
package lmy.com.utilslib.bean.child

import java.io.Serializable

class BrokerageBillBean {

    var date: Long? = null
    var price: String? = null
    var picPath: String? = null
    var status: String? = null
    var cvo: Cvo? = null

    /**
     * Only Cvo implements Serializable, so it can go into a Bundle as Serializable while the outer
     * bean cannot.
     */
    class Cvo : Serializable {
        var fullname: String? = null
        var address: String? = null
        var phone: String? = null
        var invoiceTitle: String? = null
        var companyNo: String? = null
        var bankName: String? = null
        var cardNo: String? = null
        var openingBank: String? = null
    }
}
