/*
 * Mutable holder for one collected item, covering both news-style fields and property-listing
 * fields such as price, location and sale details; every field has a default, so an instance can
 * be created empty and filled in piecemeal.
 */
package lmy.com.utilslib.bean.kotlin.home

class CollectBean {

    var id: Long = 0
    var newsId: Long = 0
    var type: Int? = null
    var name: String? = null
    var newsTitle: String? = null
    var logo: String? = null
    var shopId: Long = 0
    var attachType: Long = 0
    var developerId: Int? = null
    var buildingType: String? = null
    /**
     * Defaults to an empty string rather than null, unlike the other text fields.
     */
    var content: String? = ""
    /**
     * check and tag are nullable Booleans starting at false, so they become null only by explicit
     * assignment.
     */
    var check: Boolean? = false
    var tag: Boolean? = false

    /**
     * companyId is text here, while shopId and developerId are numeric.
     */
    var companyId: String? = null
    var address: String? = null
    var estate: String? = null
    var cityName: String? = null
    var areaAddress: String? = null
    var price: Long = 0
    var bus: String? = null
    var metro: String? = null
    var market: String? = null
    var restaurant: String? = null
    var distance: String? = null
    var peripheryPic: String? = null
    var roomArea: String? = null
    var roomType: String? = null
    var saleType: String? = null
    var totalPrice: String? = null
    var panorama: String? = null
    var dealTimeInfo: String? = null
    var uini: String? = null
    var beginSellDate: String? = null
    var beginSellDes: String? = null
    var firstRate: String? = null
    var other: String? = null
    var houseServiceIds: String? = null
    var viewType: String? = null
    var tags: String? = null
    var lat: String? = null
    var lng: String? = null
    var activityTypePic: String? = null
    var activityTypeName: String? = null
    var provinceName: String? = null
    var readNum: Long = 0
    var picNum: Long = 0

}
