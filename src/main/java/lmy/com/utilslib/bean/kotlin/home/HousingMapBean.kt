/*
 * Serializable holder for one district's map marker: name, coordinates as text, and a count.
 */
package lmy.com.utilslib.bean.kotlin.home

import java.io.Serializable

class HousingMapBean :Serializable{
    var districtId = 0
    var districtName: String? = null
    var latitude: String? = null//纬度
    var longitude: String? = null//经度
    var countNum: Int = 0
}
