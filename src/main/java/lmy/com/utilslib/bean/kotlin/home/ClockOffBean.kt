/*
 * Mutable holder for one clock-off record; ids and status default to zero.
 */
package lmy.com.utilslib.bean.kotlin.home

class ClockOffBean {

    var accountId: Long = 0
    var companyId: Long = 0
    var address: String? = null
    var status: Long = 0
    var remark: String? = null
    var id: Long = 0
    var sheetDate:String? = null
    var sheetTime:String? = null
}
