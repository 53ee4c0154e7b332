/*
 * Groups the full city list and the hot-city list, each entry holding only an id and name.
 */
package lmy.com.utilslib.bean.kotlin.home

class HousingCityBean {

    var cityList: List<CityListBean>? = null
    var hotCity: List<CityHotListBean>? = null

    class CityListBean {
        var id: Int = 0
        var name: String? = null
    }

    class CityHotListBean {
        var id: Int = 0
        var name: String? = null

    }
}
