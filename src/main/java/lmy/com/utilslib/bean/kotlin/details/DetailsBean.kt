package lmy.com.utilslib.bean.kotlin.details

/**
 * Immutable snapshot of one building's detail screen, except booking, buildingModelTypeSize and
 * devCompanName, which stay var so they can be reassigned after construction. detailInfo and
 * bounsNum are custom fields, kept as strings.
 */
data class DetailsBean(

        val buildScore: BuildScore,//楼盘综合评分
        var booking: Booking,//盘信息
        val buildTypeList: List<BuildType>,
        val activity: ActivityBulid,//活动信息(客户预约的选看房的活动id传空)
        val buildingNews: DetailsNewsBean,
        val buildingInfo: BuildingInfo,//详情信息
        val coupon: Coupon,//优惠券信息
        val shareInfo: ShareInfo,//分享信息
        val buildingModelType: List<BuildingModelType>,//户型
        val newsNum: Long,//进入相关动态左侧标识 有新的需要显示，没有不显示
        var buildingModelTypeSize: String,//户型数量
        var devCompanName: String,
        val accountRole: Long,//账号类型 与之前的角色一致：1：经纪人 2-4：置业顾问 5：经理 6：锁客 7：其他
        val samePriceList: List<SamePrice>,//更多二攻二手：同价房源
        val nearBuildingList: List<NearBuilding>,//更多二攻二手：楼盘周边
        val isFavorite: Boolean,//是否收藏
        val isShop: Boolean,
        val cooperation: Boolean,


        //以下为自定义字段
        val detailInfo :String,//楼盘综合信息：楼盘名称 + 楼盘地址
        val bounsNum: String//佣金
)
