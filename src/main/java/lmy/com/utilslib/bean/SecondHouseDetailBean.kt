/*
 * Holds the detail payload for one listing: the listing record, the account that owns it,
 * pictures, an article, facility lists, other listings from the same estate, the favourite and
 * agent-button flags, cooperation-fee data and sharing info. The outer class and every nested
 * class implement Serializable. The whole graph can therefore go through Java serialization,
 * provided the list elements are serializable too, including EstateListBean. Nothing here computes
 * or checks values; each field is a plain holder whose meaning comes from its code. Both toString
 * overrides list their fields by hand.
 */
package lmy.com.utilslib.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value and breaks deserialization of instances stored earlier.
 * As a plain class rather than a data class, equals and hashCode compare identity.
 */
class SecondHouseDetailBean : Serializable {
    var house: House? = null// 租房基本信息
    var account: Account? = null// 房源归属人信息

    /**
     * The setter is private and nothing in this class assigns the field. It therefore keeps its
     * null default unless something writes the backing field directly, as reflection or Java
     * deserialization does. The same holds for housePic, houseNews, commendRentList and
     * isFavorite.
     */
    var commendList: List<EstateListBean>?= null// 同小区其他房源
        private set

    var housePic: List<HousePic>? = null// 租房图片
        private set
    var houseNews: HouseNews? = null// 站内文章
        private set

    /**
     * Both lists use the Supporting element type. This class never applies the sort, isShow or
     * isDelete values of the items, so any ordering or filtering is left to the code that reads
     * them.
     */
    var supporting: List<Supporting>? = null// 配套设施
    var independent: List<Supporting>? = null// 整租房源独立选项

    /**
     * This list is the only outer field left out of the toString text.
     */
    var commendRentList: List<EstateListBean>?= null// 同小区其他房源
        private set

    /**
     * Because the name starts with "is", Kotlin names the JVM getter isFavorite() rather than
     * getIsFavorite(), and the backing field keeps the name isFavorite.
     */
    var isFavorite: Boolean = false// 是否收藏 1是 0否(登录后判断)
        private set
    /**
     * Null is distinct from both listed codes, so a check for 1 or 2 must also cover the case
     * where no value was set.
     */
    var buttonType: Int? = null// 经纪人可见按钮（1已认证经纪人 2未认证经纪人）

    /**
     * The monthly payment is held as text, so any arithmetic on it needs parsing first.
     */
    var loan: String? = null// 月供
    /**
     * The meaning of this value depends on cooperationType. For example, type 2 with rate 5 reads
     * as 5 percent, while type 1 with rate 5 reads as a fixed amount of 5. Being an Int, it cannot
     * hold a fractional percentage.
     */
    var cooperationRate: Int? = null// 房源合作费
    var cooperationType: Int? = null// 房源合作类型 1固定金额 2百分比

    // share
    var shareInfo: HouseShareInfo? = null

    class HouseShareInfo(
            var imageUrl: String? = null,
            var title: String? = null,
            var description: String? = null,
            var url: String? = null
    ) : Serializable

    /**
     * Most fields are nullable and default to null. The exceptions are the Boolean flags, the
     * three region IDs and lookType, which are non-null with false or 0 defaults, so an unset
     * value looks the same as an explicit false or 0. transferPrice defaults to an empty string
     * and leaseMonth to 0. Prices, area and coordinates are Strings, so comparing or sorting them
     * needs parsing.
     */
    class House(
            var id: Int? = null,
            var rentPrice: String? = null,// 租金
            var releaseId: String? = null,// 房源编号
            var type: Int? = null,// 出租类型 1 整租 2 合租/分租 3 短租（写字间只有1，2）
            var estateId: Int? = null,// 小区ID
            var estateName: String? = null,// 小区名称
            var logo: String? = null,// 房源封面图
            var buildingNum: String? = null,// 楼栋号
            var doorNum: String? = null,// 房间号
            var buildingType: String? = null,// 楼宇类型（公寓，平层，复式...）
            var buildingModelType: String? = null,// 户型：（几房几厅几卫）
            var houseArea: String? = null,// 面积
            var floor: Int? = null,// 楼层
            var totalFloor: Int? = null,// 总楼层
            var freeRentMonth: Int? = null,// 可免租月数（0，0.5月，1月，1.5月，2月，3月）
            var payMethodName: String? = null,// 付款方式：（付款方式(押一付三，押二付一...)）
            var lift: Boolean = false,// 是否有电梯（1有，0没有）
            var renovationId: Int? = null,// 装修程度（简装，精装，豪装，毛坯）
            var renovationName: String? = null,// 装修程度
            var orientationId: Int? = null,// 朝向id
            var orientationName: String? = null,// 朝向
            var houseYear: Int? = null,// 房屋年代（1，2，3，4，5，6年）
            var propertyRightYears: Int? = null,// 产权年限（40-100）
            var attachType: Int? = null,// 附件类型
            var lng: String? = null,// 经度
            var lat: String? = null,// 纬度
            var tags: String? = null,// 标签（小区设施:A$名字A,B$名字B,C$名字C）（小区设施:A$名字A||B$名字B||C$名字C）
            var characteristic: String? = null,// 房源特色(优质公寓)
            var saying: String? = null,// 推荐语
            var remark: String? = null,// 备注
            var price: String? = null,// 单价
            var totalPrice: String? = null,// 总价
            var userName: String? = null,// 联系人
            var phone: String? = null,// 电话
            var sex: Int? = null,// 性别
            var intermediary: Boolean = false,// 是否接受中介,1 接受 0 不接受
            var width: String? = null,// 面宽
            var deep: String? = null,// 进深
            var height: String? = null,// 层高
            var propertyPrice: String? = null,// 物业费
            var profit: Boolean = false,// 是否为旺铺  0=旺铺 1=非旺铺
            var lease: Boolean = false,// 是否转租  0=不转租 1=转租
            var profitMonth: Int? = null,// 月盈利
            var returnRate: Int? = null,// 投资回报率
            var division: Boolean = false,// 是否可分割小面积租赁
            var operation: String? = null,// 业态（进口服饰，内衣男衣。。。）ID ,号隔开
            var supportingFacilities: String? = null,// 配套
            var shopStatusId: Int? = null,// 商铺状态ID
            var shopStatusName: String? = null,// 商铺状态名称
            var grade: String? = null,// 楼宇等级 A-甲级 B-乙级 C-丙级
            var accountId: String? = null,// accountId
            var provinceName: String? = null,// 省名称
            var cityName: String? = null,// 市名称
            var districtName: String? = null,// 区名称
            var provinceId: Long = 0L,// 省ID
            var cityId: Long = 0L,// 市ID
            var districtId: Long = 0L,// 区ID
            var streetName: String? = null,// 街道名称
            var areaAddress: String? = null,// 区域
            var peripheryPic: String? = null,// 位置
            var distance: String? = null,// 地铁距离(8000)
            var transferPrice: String? = "",// 转让价格
            var leaseMonth: Int? = 0,// 剩余租期（月数 例如 24）
            var lessRentMonth: Int? = null,//最少租期（月数 例如 >=12）
            var content: String? = null,//房源详情
            var buildRentPrice: Double? = null, //整租经济测算
            var nameList: List<NameList>? = null,
            var rentType: String? = null,
            var rentPriceType: Int? = null,
            var lookType: Int = 0   //1密码看房 2钥匙在手，随约随到 3其他   -1是只有转租类   0是没有填写
    ) : Serializable {

        // buildRentPrice, nameList, rentType and rentPriceType are not part of the text
        override fun toString(): String {
            // Fields appear in declaration order, except that content comes after lookType. Any
            // new field must be added here by hand.
            return "House(id=$id, rentPrice=$rentPrice, releaseId=$releaseId, type=$type, estateId=$estateId, estateName=$estateName, logo=$logo, buildingNum=$buildingNum, doorNum=$doorNum, buildingType=$buildingType, buildingModelType=$buildingModelType, houseArea=$houseArea, floor=$floor, totalFloor=$totalFloor, freeRentMonth=$freeRentMonth, payMethodName=$payMethodName, lift=$lift, renovationId=$renovationId, renovationName=$renovationName, orientationId=$orientationId, orientationName=$orientationName, houseYear=$houseYear, propertyRightYears=$propertyRightYears, attachType=$attachType, lng=$lng, lat=$lat, tags=$tags, characteristic=$characteristic, saying=$saying, remark=$remark, price=$price, totalPrice=$totalPrice, userName=$userName, phone=$phone, sex=$sex, intermediary=$intermediary, width=$width, deep=$deep, height=$height, propertyPrice=$propertyPrice, profit=$profit, lease=$lease, profitMonth=$profitMonth, returnRate=$returnRate, division=$division, operation=$operation, supportingFacilities=$supportingFacilities, shopStatusId=$shopStatusId, shopStatusName=$shopStatusName, grade=$grade, accountId=$accountId, provinceName=$provinceName, cityName=$cityName, districtName=$districtName, provinceId=$provinceId, cityId=$cityId, districtId=$districtId, streetName=$streetName, areaAddress=$areaAddress, peripheryPic=$peripheryPic, distance=$distance, transferPrice=$transferPrice, leaseMonth=$leaseMonth, lessRentMonth=$lessRentMonth, lookType=$lookType, content=$content)"
        }
    }

    /**
     * Has the same fields as Supporting plus value, and is the element type of House.nameList.
     */
    class NameList(
            var id: Int? = null,
            var isShow: Boolean? = false,
            var isDelete: Boolean? = false,
            var logo: String? = null,
            var name: String? = null,
            var sort: Int? = null,
            var value: String? = null
    ) : Serializable

    /**
     * Nothing here enforces which of picPath, video and url is set, and the type code is not
     * interpreted in this class.
     */
    class HousePic(
            var id: Int? = null,
            var type: Int? = null,
            var picPath: String? = null,// 图片地址
            var video: String? = null,// 视频
            var url: String? = null
    ) : Serializable

    /**
     * The date and the read count are held as ready-made text, so no date parsing or number
     * formatting happens here.
     */
    class HouseNews(
            var id: Int? = null,
            var content: String? = null,
            var headline: String? = null,
            var picPath: String? = null,
            var resource: String? = null,
            var createDateFormat: String? = null,
            var readNum: String? = null,
            var zhaiyao: String? = null
    ) : Serializable

    /**
     * A null authenticationFlag is distinct from 0, so "not certified" checks must decide how to
     * treat a missing value.
     */
    class Account(
            var accountId: Int? = null,
            var userName: String? = null,// 名字
            var phone: String? = null,// 电话
            var companyName: String? = null,// 公司名称
            var authenticationFlag: Int? = null,// 认证标识 0未认证 1 认证
            var avatar: String? = null// 头像
    ) : Serializable

    class Supporting(
            var id: Int? = null,
            var isShow: Boolean? = false,
            var isDelete: Boolean? = false,
            var logo: String? = null,
            var name: String? = null,
            var sort: Int? = null
    ) : Serializable

    /**
     * Nested objects are rendered by their own toString. House prints its fields in full, but
     * HouseShareInfo, Account, HousePic, HouseNews and Supporting do not override toString. Those
     * print only the default class name and hash code.
     */
    override fun toString(): String {
        return "SecondHouseDetailBean(house=$house, account=$account, commendList=$commendList, housePic=$housePic, houseNews=$houseNews, supporting=$supporting, independent=$independent, isFavorite=$isFavorite, buttonType=$buttonType, loan=$loan, cooperationRate=$cooperationRate, cooperationType=$cooperationType, shareInfo=$shareInfo)"
    }

}
