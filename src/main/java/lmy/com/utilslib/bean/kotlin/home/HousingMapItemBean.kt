package lmy.com.utilslib.bean.kotlin.home

import java.io.Serializable

//{
//          "address": "",
//          "cityName": "北京",
//          "dealTimeInfo": "",
//          "id": 22,
//          "lat": "",
//          "lng": "",
//          "newsId": 0,
//          "newsTitle": "楼市资讯测试数据",
//          "picNum": "0",
//          "price": 0,
//          "provinceName": "北京",
//          "readNum": "0",
//          "remark": "",
//          "roomType": "Array"
        //  "tags": "[\"tag1\",\"tag2\"]",
        //}


class HousingMapItemBean :Serializable{

    var address: String? = null
    var cityName: String? = null
    var dealTimeInfo: String? = null
    /**
     * Serializable map/list item. Several keys are typed differently from the home bean: here
     * picNum and readNum are String, price is Int and firstRate is String.
     */
    var id: Int = 0
    var lat: String? = null
    var lng: String? = null
    var name: String? = null
    var newsId: Int = 0
    var newsTitle: String? = null
    var picNum: String? = null
    var price: Int = 0
    var provinceName: String? = null
    /**
     * String here, while the home bean holds readNum as Int. Convert before comparing the two.
     */
    var readNum: String? = null
    var roomType: String? = null
    /**
     * The sample holds a JSON array encoded as a string, for example "[\"tag1\",\"tag2\"]", so it
     * must be parsed separately.
     */
    var tags: String? = null
    var logo:String?=null//楼盘图片
    var saleType:String?=null//销售状态

    var firstRate:String?=null
    var attachment:String?=null//	链接地址
    var estate:String?=null//	房地产中介
    var market:String?=null//	营销中介
    var panorama:String?=null//	全景地址
    var attachType:String?=null
    var metro:String?=null//	地铁
    var restaurant:String?=null//	餐厅
    var bus:String?=null//	公交
    var other:String?=null//	其他
    var activityTypeName:String?=null//	活动类型
    var beginSellDes:String?=null//	预售开始
    var beginSellDate:String?=null//	预售开始
    var distance:String?=null//	距离
    var houseServiceIds:String?=null
    /**
     * Int here, but String in BuildGroupVo. The two beans cannot share a mapping for this key.
     */
    var activityTypePic:Int =0//	活动图片
    var buildingType:String?=null//	楼盘类型
    var peripheryPic:String?=null
    var roomArea:String?=null
    var totalPrice:String?=null
    var viewType:String?=null

}
