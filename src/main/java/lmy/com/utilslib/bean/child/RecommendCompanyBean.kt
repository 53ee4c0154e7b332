/*
 * Holds one recommended company's contact details, image path and distance, with distance kept as
 * text.
 */
package lmy.com.utilslib.bean.child

class RecommendCompanyBean {
    var id: Int? = null
    var companyname: String? = null
    var address: String? = null
    var phone: String? = null
    var distance: String? = null
    var picPath: String? = null
}
