/*
 * Holds one nearby listing. Every constructor field is non-null and must be supplied, while id
 * sits outside the constructor.
 */
package lmy.com.utilslib.bean.kotlin.home

//附近房源
class HousingNearyBean(
    var address: String,
    var buildingType: String,
    var cityName: String,
    //距离
    var distance: String,
    var logo: String,
    //房源标题
    var name: String,
    var price: Int,
    var provinceName: String,
    //房型描述
    var roomArea: String,
    var roomType: String,
    var saleType: String,
    //标签
    var tags : String,
    //总价
    var totalPrice: String
) {
    /**
     * Defaults to 0 until it is assigned after construction.
     */
    var id: Int = 0
}
