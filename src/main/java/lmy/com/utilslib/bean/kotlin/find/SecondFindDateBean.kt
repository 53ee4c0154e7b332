package lmy.com.utilslib.bean.kotlin.find

import java.io.Serializable

/**
 * Serializable bean for one estate marker; countNum and estateId default to 0, coordinates are
 * strings that may be null.
 */
class SecondFindDateBean : Serializable {

    /**
     *  "count_num"		楼盘的个数
     *  "estate_id"		楼盘的id
     *  "estate_name"	楼盘的名称
     *  "latitude"		纬度
     *  "longitude"		经度
     *
     */
    var countNum: Int = 0
    var estateId: Int = 0
    var estateName: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
