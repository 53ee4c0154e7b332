package lmy.com.utilslib.bean.kotlin.find

import java.io.Serializable

/**
 * Serializable bean for several list item kinds; any field may be absent for a given kind, so most
 * are nullable with null defaults.
 */
class FindDataBean : Serializable {


    /**
     * id : 资讯ID
     * logo : 头像
     * read_num:阅读数
     * pic_num:点赞数
     * name:楼盘名称
     * distance:距离
     * metro:地铁信息
     * bus:公交信息
     * restaurant:美食
     * market:集市
     * other:其他配套
     */
    var other: String? = null
    /**

     * newsId : 咨询id
     * newsTitle : 标题
     * attachment : 区域位置
     * saleType : 1待售
     * peripheryPic :附加图例
     * estate:楼盘名称
     * address:楼盘地址
     * areaAddress:详细位置
     * logo:头像
     * buildingType:类型
     * totalPrice:项目总价
     * firstRate:首付比
     * beginSellDes:拟开盘开盘价格｜延期倒计时／实际开盘日期 状态
     * beginSellDate：开盘时间实际开盘时间为空使用拟开盘实例
     * price 价格
     * attachType 1展示2上市3全部
     * houseServiceIds:房屋配套服务
     * dealTimeInfo 开盘时间 状态
     * room_type:仅需展示一个，拼接在一起展示自定义样式
     * view_type
     * room_area:建筑面积
     *
     */

    var newsId: Int = 0
    /**
     * newsId, attachType, price and id default to 0 instead of null, so 0 also means not supplied.
     */
    var newsTitle: String? = null
    var content: String? = null
    var roomType: String? = null
    var logo: String? = null
    /**
     * readNum and picNum are kept as strings, so numeric use needs parsing that copes with null or
     * non-digits.
     */
    var readNum: String? = null
    var picNum: String? = null
    var attachment: String? = null
    var attachType: Int = 0
    var peripheryPic: String? = null
    var saleType: String? = null
    var estate: String? = null
    var address: String? = null
    var areaAddress: String? = null
    var houseServiceIds: String? = null
    var buildingType: String? = null
    var totalPrice: String? = null
    var dealTimeInfo: String? = null
    var beginSellDate: String? = null
    var price: Int = 0
    var beginSellDes: String? = null
    var firstRate: String? = null
    var id: Int = 0
    /**

     * viewType 0二手房，短租一室一厅2短租合租3短租一室4付费编号
     * lng 经度
     * lat 纬度
     */
    var viewType: String? = null
    /**
     * viewType is a string here even though its documented values are digits.
     */
    var tags: String? = null
    /**
     * lat and lng are strings; parse them before any distance or map use, and expect null.
     */
    var lat: String? = null
    var lng: String? = null
    var distance: String? = null
    var panorama: String? = null
    var bus: String? = null
    var metro: String? = null
    var restaurant: String? = null
    var market: String? = null
    var roomArea: String? = null
    var name: String? = null
    var cityName: String? = null
    var provinceName: String? = null

    /**
    "activityTypeName":"活动名称"活动类型 1官方2成交通知3折息4特惠
    "activityTypePic":"活动类型图片地址"活动类型图片地址
    "cityName":"城市名称"城市地址
    "estate":"楼盘名称"楼盘名称
    "logo": "logo图片地址",头像
    "picNum":"点赞次数"点赞数
    "provinceName":"省份名称"国家地址
    "readNum":"阅读次数",浏览次数
     */
    var activityTypeName: String? = null
    var activityTypePic: String? = null
}
