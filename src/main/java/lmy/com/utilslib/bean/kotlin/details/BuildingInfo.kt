/*
 * Holds one building listing's detail data as a Kotlin data class, which supplies equals,
 * hashCode, toString, copy and component functions over every constructor property; it has no
 * logic of its own.
 */
package lmy.com.utilslib.bean.kotlin.details

/**
 * Only panorama, peripheryPic and newsId accept null. Only attachType, viewType, developerId,
 * newsId and lat can be reassigned after construction. The whole-number fields use
 * java.lang.Integer rather than Kotlin Int, and lng and lat are stored as strings.
 */
data class BuildingInfo(
		var attachType: Integer,
		var viewType: Integer,
		val firstRate: Integer,
		/* id  */
		val id: Integer,
		var developerId: Integer,
		val activityTypeName: String,
		/* 动态图*/
		val activityTypePic: String,
		val address: String,
		/* 佣金信息*/
		val attachment: List<Attachment>,
		val beginSellDate: Long,
		val beginSellDes: String,
		val buildingType: String,
		val bus: String,
		/* 行政区*/
		val cityName: String,
		/* 物业服务*/
		val estate: String,
		val dealTimeInfo: String,
		val houseServiceIds: String,
		val logo: String,
		val market: String,
		val metro: String,
		/* 名称*/
		val name: String,
		/* 开发商服务*/
		val other: String,
		val contractUrl: String,
		/* 图片数量*/
		val picNum: String,
		val price: String,
		val provinceName: String,
		val roomArea: String,
		/* 户型*/
		val roomType: String,
		val saleType: String,
		/* 楼盘标签*/
		val tags: String,
		/* 总价*/
		val totalPrice: String,
		val panorama: String?,
		/* 周边配套*/
		val peripheryPic: String?,
		/* 新闻id*/
		var newsId: String?,
		/* 新闻标题*/
		val newsTitle: String,
		val distance: String,
		/* 经度*/
		val lng: String,
		/* 纬度*/
		var lat: String
)
