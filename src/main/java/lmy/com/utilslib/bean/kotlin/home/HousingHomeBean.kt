/*
 * Models the data for the housing home screen as a tree of mutable holder classes: one root object
 * holds the city id and nullable sections for ads, icon links, recommendation feeds, news and
 * activities, each typed by a nested class. Every reference field starts as null and every number
 * starts at zero, so a section that was never assigned reads back as null or 0, and readers must
 * check before use. CommendListBean is the only class here that feeds a multi-layout list: it
 * implements MultiItemEntity, and getItemType returns its type field to choose the layout. The
 * companion constants name the values 1 to 4. Each entry's details sit in four nested value
 * objects whose properties can be read, but not assigned, from outside their class.
 */
package lmy.com.utilslib.bean.kotlin.home

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousingHomeBean {

    /**
     * Plain Int that defaults to 0, so an unset city cannot be told apart from a city whose id is
     * 0.
     */
    var cityId: Int = 0
    // 顶部广告
    var topAds: List<TopAdsBean>? = null

    // 房源推荐
    var commendList: List<CommendListBean>? = null

    // 新房海报
    var posterAds: PosterAds? = null

    // 根据经纬度最新的新盘
    var nearBuilding: NearBuildingBean? = null

    /**
     * Each element pairs a label, an icon address and a link; a null list and an empty list both
     * mean there is nothing to show.
     */
    var iconLink: List<IconLinkBean>? = null

    /**
     * Kept as free text rather than a number or enum, so any comparison against it must be made as
     * a string.
     */
    var agentMiddleAdsType: String? = null

    /**
     * Uses MiddleAdsBean, whose fields match TopAdsBean and PosterAds, but the types are distinct,
     * so one list cannot be passed where another is expected without mapping.
     */
    var middleAds: List<MiddleAdsBean>? = null

    /**
     * Uses TodayCommendListBean, which does not implement MultiItemEntity, so unlike commendList
     * these entries carry no layout selector of their own.
     */
    var todayCommendList: List<TodayCommendListBean>? = null

    /**
     * Summary entries only; the full article fields such as content and shareNum exist only on
     * CommendListBean.NewsVo.
     */
    var news: List<NewsBean>? = null

    /**
     * Activity summaries whose endDate is a Long, while the nested BuildingGroupActivityVo keeps
     * its endDate as a String.
     */
    var activityList: List<ActivityListBean>? = null

    /**
     * Banner entry holding a title, an h5 link to open and a picture path, all nullable and all
     * defaulting to null.
     */
    class TopAdsBean {
        /**
         * headline : 广告标题
         * linkUrl : 跳转的h5
         * picPath : 图片
         */

        var headline: String? = null
        var linkUrl: String? = null
        var picPath: String? = null

    }

    /**
     * Mixed feed entry: the server sets type to 1 to 4 for follow, selection, activity and news,
     * and a multi-item adapter reads getItemType to choose the row layout. Flat fields repeat the
     * common listing data, and at most one of the four nested value objects is expected to be
     * filled for the entry's kind, though nothing here enforces that.
     */
    class CommendListBean : MultiItemEntity{

        /**
         * type :  系统分类：1新关注/2新精选/3新活动/4新资讯 ----服务端加上的id，用来分发给不同的布局
         * distance : 与当前坐标的距离
         * activityTypeName : 系统分类名称：新关注/新精选/新活动/新资讯---服务端加上的type
         * activityTypePic : 标签左图---服务端加上的type
         * address : 地址
         * attachType : 附加类型 为0的时候附加的是图片附加的是视频---服务端加上的type
         * buildingType : 产权类型：4商铺/5写字楼/6商业综合体/7厂房
         * cityName : 周口市
         * logo : 图片
         * name : 名称
         * id : 物业id
         * price : 参考租金
         * provinceName : 河南省
         * areaAddress : 川汇区
         * roomArea : 房源面积
         * roomType : 楼层/总楼层
         * saleType : 求租
         * totalPrice : 指导总额
         * newsId : 资讯id
         * newsTitle : 标题
         * tags : 可配套标签数
         * attachment : [{"buildingGroupId":1,"id":1,"isIsDelete":true,"isIsShow":true,"picPath":"picPath","sort":1,"type":1,"url":"url","video":"video"}]
         */

        // type即ViewType,由getItemType返回
        var type: Int = 0

        /**
         * Building group details for listing-style entries; the private setter means only this
         * class can assign it, while adapters can only read it.
         */
        var buildGroupVo:BuildGroupVo? = null // 楼盘信息
        private set

        /**
         * Article details for news entries (type 4 in the class comment above); null for other
         * kinds.
         */
        var newsVo:NewsVo? = null // 为新资讯
            private set

        /**
         * Activity details for activity entries (type 3 above).
         */
        var buildingGroupActivityVo:BuildingGroupActivityVo? = null // 活动
            private set

        /**
         * Rental listing details; like the other value objects it is read-only outside this class.
         */
        var houseListVo:HouseListVo? = null // 为出租房
            private set
        // 给每个条目添加区分
        var viewType:Int = 0

        /**
         * Kept as text, not a number, so sorting or comparing distances needs parsing first.
         */
        var distance: String? = null
        var activityTypeName: String? = null
        var activityTypePic: String? = null
        var address: String? = null
        /**
         * A Long here, while BuildGroupVo and HouseListVo keep attachType as a String, so copying
         * it between them needs a conversion.
         */
        var attachType: Long = 0
        var buildingType: String? = null
        var cityName: String? = null
        var logo: String? = null
        var name: String? = null
        var id: Int = 0
        /**
         * An Int rent figure; HouseListVo and BuildingGroupActivityVo carry price as a String that
         * may hold a range, so the two are not interchangeable.
         */
        var price: Int = 0
        var provinceName: String? = null
        var areaAddress: String? = null
        var roomArea: String? = null
        var roomType: String? = null
        var saleType: String? = null
        var totalPrice: String? = null
        /**
         * Defaults to 0, which reads the same as a news id of 0; BuildGroupVo stores newsId as a
         * String.
         */
        var newsId: Int = 0
        var newsTitle: String? = null
        var tags: String? = null
        /**
         * Null when absent; each element's sort field carries an ordering value, but this list is
         * not reordered by any shown code.
         */
        var attachment: List<AttachmentBean>? = null


        /**
         * One picture or video attached to a building group; the isIsShow and isIsDelete flags
         * default to false when unset.
         */
        class AttachmentBean {

            /**
             * buildingGroupId : 1
             * id : 1
             * isIsDelete : true
             * isIsShow : true
             * picPath : picPath
             * sort : 1
             * type : 1
             * url : url
             * video : video
             */

            var buildingGroupId: Int = 0
            var id: Int = 0
            var isIsDelete: Boolean = false
            var isIsShow: Boolean = false
            var picPath: String? = null
            var sort: Int = 0
            var type: Int = 0
            var url: String? = null
            var video: String? = null

            /**
             * Prints all nine fields, which makes logged feed entries readable.
             */
            override fun toString(): String {
                return "AttachmentBean(buildingGroupId=$buildingGroupId, id=$id, isIsDelete=$isIsDelete, isIsShow=$isIsShow, picPath=$picPath, sort=$sort, type=$type, url=$url, video=$video)"
            }

        }

        /**
         * Building group details with every property read-only from outside; numeric fields
         * default to 0 and the rest to null.
         */
        class BuildGroupVo {

            /**
             * id : 1
             * name : name
             * logo : logo
             * tags : tags
             * price : 1
             * address : address
             * areaAddress : areaAddress
             * totalPrice : totalPrice
             * buildingType : buildingType
             * saleType : saleType
             * roomArea : roomArea
             * roomType : roomType
             * newsId : newsId
             * newsTitle : newsTitle
             * distance : distance
             * attachType : attachType
             * provinceName : provinceName
             * cityName : cityName
             * districtName : districtName
             * streetName : streetName
             * activityTypeName : activityTypeName
             * activityTypePic : activityTypePic
             * viewType : viewType
             * firstRate : 1
             * estate : estate
             * attachment : attachment
             * picNum : 1
             * houseServiceIds : houseServiceIds
             * beginSellDate : 1
             * beginSellDes : beginSellDes
             * dealTimeInfo : dealTimeInfo
             * bus : bus
             * market : market
             * metro : metro
             * other : other
             * panorama : panorama
             * restaurant : restaurant
             * peripheryPic : peripheryPic
             * lng : lng
             * lat : lat
             * readNum : 1
             * reportRemark : reportRemark
             * contractUrl : contractUrl
             * developerId : 1
             * phoneIsShow : true
             * isShow : true
             * provinceId : provinceId
             * cityId : cityId
             * districtId : districtId
             */

            var id: Int = 0
                private set
            /**
             * content and type appear in this class but are left out of the KDoc field list above
             * and out of toString.
             */
            var content: String? = null
                private set
            var type: Int = 0
                private set
            var name: String? = null
                private set
            var logo: String? = null
                private set
            var tags: String? = null
                private set
            var price: Int = 0
                private set
            var address: String? = null
                private set
            var areaAddress: String? = null
                private set
            var totalPrice: String? = null
                private set
            var buildingType: String? = null
                private set
            var saleType: String? = null
                private set
            var roomArea: String? = null
                private set
            var roomType: String? = null
                private set
            /**
             * A String here, though the flat newsId on CommendListBean is an Int.
             */
            var newsId: String? = null
                private set
            var newsTitle: String? = null
                private set
            var distance: String? = null
                private set
            var attachType: String? = null
                private set
            var provinceName: String? = null
                private set
            var cityName: String? = null
                private set
            var districtName: String? = null
                private set
            var streetName: String? = null
                private set
            var activityTypeName: String? = null
                private set
            var activityTypePic: String? = null
                private set
            /**
             * Stored as text and separate from CommendListBean.type, so it has no effect on
             * getItemType.
             */
            var viewType: String? = null
                private set
            var firstRate: Int = 0
                private set
            var estate: String? = null
                private set
            var attachment: String? = null
                private set

            var picNum: Int = 0
                private set
            var houseServiceIds: String? = null
                private set
            /**
             * A Long, unlike BuildingGroupActivityVo, where beginSellDate is a String.
             */
            var beginSellDate: Long = 0
                private set
            var beginSellDes: String? = null
                private set
            var dealTimeInfo: String? = null
                private set
            var bus: String? = null
                private set
            var market: String? = null
                private set
            var metro: String? = null
                private set
            var other: String? = null
                private set
            var panorama: String? = null
                private set
            var restaurant: String? = null
                private set
            var peripheryPic: String? = null
                private set
            /**
             * Coordinates are kept as strings and must be parsed before any distance arithmetic.
             */
            var lng: String? = null
                private set
            var lat: String? = null
                private set
            var readNum: Int = 0
                private set
            var reportRemark: String? = null
                private set
            var contractUrl: String? = null
                private set
            var developerId: Int = 0
                private set
            /**
             * Both display flags default to false, so an unset value hides rather than shows.
             */
            var phoneIsShow: Boolean = false
                private set
            var isShow: Boolean = false
                private set
            var provinceId: String? = null
                private set
            var cityId: String? = null
                private set
            var districtId: String? = null
                private set

            var uini: String? = null
                private set

            /**
             * Lists most properties but omits content, type and uini, so log output does not
             * reveal those three.
             */
            override fun toString(): String {
                return "BuildGroupVo(id=$id, name=$name, logo=$logo, tags=$tags, price=$price, address=$address, areaAddress=$areaAddress, totalPrice=$totalPrice, buildingType=$buildingType, saleType=$saleType, roomArea=$roomArea, roomType=$roomType, newsId=$newsId, newsTitle=$newsTitle, distance=$distance, attachType=$attachType, provinceName=$provinceName, cityName=$cityName, districtName=$districtName, streetName=$streetName, activityTypeName=$activityTypeName, activityTypePic=$activityTypePic, viewType=$viewType, firstRate=$firstRate, estate=$estate, attachment=$attachment, picNum=$picNum, houseServiceIds=$houseServiceIds, beginSellDate=$beginSellDate, beginSellDes=$beginSellDes, dealTimeInfo=$dealTimeInfo, bus=$bus, market=$market, metro=$metro, other=$other, panorama=$panorama, restaurant=$restaurant, peripheryPic=$peripheryPic, lng=$lng, lat=$lat, readNum=$readNum, reportRemark=$reportRemark, contractUrl=$contractUrl, developerId=$developerId, phoneIsShow=$phoneIsShow, isShow=$isShow, provinceId=$provinceId, cityId=$cityId, districtId=$districtId)"
            }

        }

        /**
         * Article data for news entries; all properties are read-only outside the class.
         */
        class NewsVo {

            /**
             * id : 1
             * content : content
             * headline : headline
             * picPath : picPath
             * resource : resource
             * createDateFormat : createDateFormat
             * zhaiyao : zhaiyao
             * readNum : 1
             */

            var id: Int = 0
                private set
            var content: String? = null
                private set
            var headline: String? = null
                private set
            var picPath: String? = null
                private set
            var resource: String? = null
                private set
            var createDateFormat: String? = null
                private set
            var zhaiyao: String? = null
                private set
            var readNum: Int = 0
                private set
            /**
             * shareNum, picPath2 and picPath3 are missing from the KDoc above and from toString.
             */
            var shareNum: Int = 0
                private set
            var picPath2: String? = null
                private set
            var picPath3: String? = null
                private set

            /**
             * Prints only the eight documented fields; shareNum and the extra picture paths do not
             * appear in logs.
             */
            override fun toString(): String {
                return "NewsVo(id=$id, content=$content, headline=$headline, picPath=$picPath, resource=$resource, createDateFormat=$createDateFormat, zhaiyao=$zhaiyao, readNum=$readNum)"
            }


        }

        /**
         * Rental listing details; most properties have private setters, except address, and
         * isRelease and isRent, which are vals.
         */
        class HouseListVo {

            /**
             * id : 1
             * releaseId : 2
             * type : type
             * estateId : 4
             * cooperationId : 5
             * cooperationType : cooperationType
             * cooperationRate : cooperationRate
             * estateName : estateName
             * logo : logo
             * isRelease : true
             * content : content
             * attachType : attachType
             * lng : lng
             * lat : lat
             * characteristic : characteristic
             * saying : saying
             * remark : remark
             * grade : grade
             * accountId : accountId
             * distance : distance
             * price : 草根租金
             * totalPrice : 房屋租金
             * buildingType : 楼宇类型
             */

            var id: Int = 0
                private set
            /**
             * houseId sits next to id; the KDoc above does not list it and toString does not print
             * it.
             */
            var houseId: Int = 0
                private set
            var releaseId: Int = 0
                private set
            var type: Int = 0
                private set
            var estateId: Int = 0
                private set

            var cooperationId: String? = null
                private set
            var cooperationType: String? = null
                private set
            var cooperationRate: String? = null
                private set
            var estateName: String? = null
                private set
            var logo: String? = null
                private set
            /**
             * Declared as a nullable val fixed at false, so Kotlin code cannot change it after
             * construction, yet its type still permits null.
             */
            val isRelease: Boolean? = false
            var content: String? = null
                private set
            var attachType: String? = null
                private set
            var lng: String? = null
                private set
            var lat: String? = null
                private set
            var characteristic: String? = null
                private set
            var saying: String? = null
                private set
            var remark: String? = null
                private set
            var grade: String? = null
                private set
            var accountId: String? = null
                private set
            var distance: String? = null
                private set
            /**
             * Text rather than a number, matching the text totalPrice below.
             */
            var price: String? = null
                private set
            // 服务器返回的totalPrice是文本,不是数字
            var totalPrice: String? = null
                private set
            var buildingType: String? = null
                private set
            /**
             * Same shape as isRelease: a nullable val that starts as false and has no setter.
             */
            val isRent: Boolean? = false
            /**
             * The only property in this class without a private setter, so outside code can assign
             * it.
             */
            var address: String? = null
            var name: String? = null
                private set

            var uini: String? = null
                private set
            var roomArea: String? = null
                private set
            var roomType: String? = null
                private set
            var saleType: String? = null
                private set
            var activityTypeName: String? = null
                private set
            var newsTitle: String? = null
                private set
            var tags: String? = null
                private set

            /**
             * Stops at buildingType, so houseId, isRent, address, name, uini and the later fields
             * never show up in logged output.
             */
            override fun toString(): String {
                return "HouseListVo(id=$id, releaseId=$releaseId, type=$type, estateId=$estateId, cooperationId=$cooperationId, cooperationType=$cooperationType, cooperationRate=$cooperationRate, estateName=$estateName, logo=$logo, isRelease=$isRelease, content=$content, attachType=$attachType, lng=$lng, lat=$lat, characteristic=$characteristic, saying=$saying, remark=$remark, grade=$grade, accountId=$accountId, distance=$distance, price=$price, totalPrice=$totalPrice, buildingType=$buildingType)"
            }


        }

        /**
         * Activity details for activity entries; prices, areas and dates are all strings that may
         * hold ranges or formatted text.
         */
        class BuildingGroupActivityVo {


            /**
             * address : 地址
             * beginSellDate : 2019-03-19 17:57:13
             * buildingGroupId : 10
             * buildingGroupName : 楼盘名称
             * builtUpArea : 39-118㎡
             * cityName : 周口市
             * content :
             * districtName : 川汇区
             * endDate : 2019-03-19 17:57:26
             * id : 1
             * joinNum : 0
             * phone : 电话
             * picPath : 图片
             * price : 6800-7600元/㎡
             * provinceName : 河南省
             * reportRemark : ""
             * service : 01#1层#62
             * streetName : 荷花池街道
             * title : 测试
             * type : 2
             * useMethod :
             * useRange :
             */

            var id: Int = 0
                private set
            var endDate: String? = null
                private set
            /**
             * Text here, while ActivityListBean.type is also a String and CommendListBean.type is
             * an Int.
             */
            var type: String? = null
                private set
            var buildingGroupId: Int = 0
                private set
            var buildingGroupName: String? = null
                private set
            var reportRemark: String? = null
                private set
            var title: String? = null
                private set
            var content: String? = null
                private set
            var picPath: String? = null
                private set
            /**
             * Defaults to 0, which is the same value as an activity nobody has joined.
             */
            var joinNum: Int = 0
                private set
            var useRange: String? = null
                private set
            var service: String? = null
                private set
            var useMethod: String? = null
                private set
            var address: String? = null
                private set
            var provinceName: String? = null
                private set
            var cityName: String? = null
                private set
            var districtName: String? = null
                private set
            var streetName: String? = null
                private set
            /**
             * Formatted date text, not a timestamp, so ordering it needs parsing.
             */
            var beginSellDate: String? = null
                private set
            var builtUpArea: String? = null
                private set
            /**
             * Can hold a range with units, as the KDoc sample shows, so it cannot be read as one
             * number.
             */
            var price: String? = null
                private set
            var phone: String? = null
                private set

            override fun toString(): String {
                return "BuildingGroupActivityVo(id=$id, endDate=$endDate, type=$type, buildingGroupId=$buildingGroupId, buildingGroupName=$buildingGroupName, reportRemark=$reportRemark, title=$title, content=$content, picPath=$picPath, joinNum=$joinNum, useRange=$useRange, service=$service, useMethod=$useMethod, address=$address, provinceName=$provinceName, cityName=$cityName, districtName=$districtName, streetName=$streetName, beginSellDate=$beginSellDate, builtUpArea=$builtUpArea, price=$price, phone=$phone)"
            }


        }

        /**
         * Nests each value object's own toString, which prints null for the kinds that are not
         * set.
         */
        override fun toString(): String {
            return "CommendListBean(type=$type, buildGroupVo=$buildGroupVo, newsVo=$newsVo, buildingGroupActivityVo=$buildingGroupActivityVo, houseListVo=$houseListVo, viewType=$viewType, distance=$distance, activityTypeName=$activityTypeName, activityTypePic=$activityTypePic, address=$address, attachType=$attachType, buildingType=$buildingType, cityName=$cityName, logo=$logo, name=$name, id=$id, price=$price, provinceName=$provinceName, areaAddress=$areaAddress, roomArea=$roomArea, roomType=$roomType, saleType=$saleType, totalPrice=$totalPrice, newsId=$newsId, newsTitle=$newsTitle, tags=$tags, attachment=$attachment)"
        }

        /**
         * 官方推荐：1新关注/2新精选----服务端加上的id，用来分发给不同的布局
         */
        override fun getItemType(): Int {
            // Reads type, not viewType, so only type decides the layout; an unset entry returns 0,
            // which none of the companion constants name.
            return type
        }

    }

    /**
     * The single new-house poster: title, link and picture, all nullable.
     */
    class PosterAds {
        /**
         * headline : 标题
         * linkUrl : url链接
         * picPath : 图片
         */

        var headline: String? = null
        var linkUrl: String? = null
        var picPath: String? = null

    }

    /**
     * The newest building near the current coordinates; null when no such building was provided.
     */
    class NearBuildingBean {
        /**
         * address : 楼宇地址
         * buildingType : 类型
         * cityName : 城市
         * distance : 距离
         * id : id
         * logo : logo
         * name : 楼宇名称
         * price : 最低价
         * provinceName : 省份
         * roomArea : 面积
         * roomType : 楼层
         * saleType : 求租
         * tags : 标签
         * totalPrice : 总价
         */

        var address: String? = null
        var buildingType: String? = null
        var cityName: String? = null
        var distance: String? = null
        var id: Int = 0
        var logo: String? = null
        var name: String? = null
        /**
         * Nullable Int, unlike the other price fields that default to 0, so a missing price stays
         * distinct from a zero price.
         */
        var price: Int? = null
        var provinceName: String? = null
        var roomArea: String? = null
        var roomType: String? = null
        var saleType: String? = null
        var tags: String? = null
        var totalPrice: String? = null

    }

    /**
     * Shortcut icon with its label, image address and h5 target.
     */
    class IconLinkBean {
        /**
         * iconName : 参考租金
         * iconUrl : 图标url
         * linkUrl : h5链接
         */

        var iconName: String? = null
        var iconUrl: String? = null
        var linkUrl: String? = null

    }

    /**
     * Middle banner entry with the same three fields as TopAdsBean.
     */
    class MiddleAdsBean {
        /**
         * headline : 标题
         * linkUrl : 链接
         * picPath : 图片
         */

        var headline: String? = null
        var linkUrl: String? = null
        var picPath: String? = null

    }

    /**
     * Today's recommendation entry, with the same flat fields as CommendListBean but no nested
     * value objects and no item type.
     */
    class TodayCommendListBean {
        /**
         * activityTypeName : 系统分类名称：新关注/新精选/新活动/新资讯
         * activityTypePic : 标签左图
         * address : 地址
         * areaAddress : 川汇区
         * attachType : attachType
         * attachment : [{"buildingGroupId":1,"id":1,"isIsDelete":true,"isIsShow":true,"picPath":"picPath","sort":1,"type":1,"url":"url","video":"video"}]
         * buildingType : 产权类型：4商铺/5写字楼/6商业综合体/7厂房
         * cityName : 周口市
         * distance : 与当前坐标的距离
         * id : 物业id
         * logo : 图片
         * name : 名称
         * newsId : 资讯id
         * newsTitle : title标题
         * price : 参考租金
         * provinceName : 河南省
         * roomArea : 房源面积
         * roomType : 楼层/总楼层
         * saleType : 求租
         * tags : 可配套标签数
         * totalPrice : 指导总额
         */

        var activityTypeName: String? = null
        var activityTypePic: String? = null
        var address: String? = null
        var areaAddress: String? = null
        /**
         * A Long, as on CommendListBean.
         */
        var attachType: Long = 0
        var buildingType: String? = null
        var cityName: String? = null
        var distance: String? = null
        var id: Int = 0
        var logo: String? = null
        var name: String? = null
        var newsId: Int = 0
        var newsTitle: String? = null
        var price: Int = 0
        var provinceName: String? = null
        var roomArea: String? = null
        var roomType: String? = null
        var saleType: String? = null
        var tags: String? = null
        var totalPrice: String? = null
        /**
         * Uses AttachmentBeanX, which has the same fields as CommendListBean.AttachmentBean but is
         * a separate type, so the lists need mapping to be shared.
         */
        var attachment: List<AttachmentBeanX>? = null

        /**
         * Duplicate attachment shape for today's recommendations; it has no toString override, so
         * logging it prints the default object text.
         */
        class AttachmentBeanX {

            /**
             * buildingGroupId : 1
             * id : 1
             * isIsDelete : true
             * isIsShow : true
             * picPath : picPath
             * sort : 1
             * type : 1
             * url : url
             * video : video
             */

            var buildingGroupId: Int = 0
            var id: Int = 0
            var isIsDelete: Boolean = false
            var isIsShow: Boolean = false
            var picPath: String? = null
            var sort: Int = 0
            var type: Int = 0
            var url: String? = null
            var video: String? = null

        }
    }

    /**
     * Short news entry: headline, picture, read count, tag and summary.
     */
    class NewsBean {
        /**
         * createDateFormat : 创建时间
         * headline : 头条
         * id : id
         * picPath : 图片
         * readNum : 阅读量
         * resource : 标签
         * zhaiyao : 摘要
         */

        var createDateFormat: String? = null
        var headline: String? = null
        /**
         * Defaults to 0 when unset.
         */
        var id: Int = 0
        var picPath: String? = null
        var readNum: Int = 0
        var resource: String? = null
        var zhaiyao: String? = null

    }

    /**
     * Activity summary tied to a building group through buildingGroupId.
     */
    class ActivityListBean {
        /**
         * buildingGroupId : 楼盘id
         * buildingGroupName : 楼盘名称
         * content : 活动描述
         * endDate : 活动结束时间
         * id : id
         * picPath : 图片
         * service : 车位
         * title : 标题
         * type : 楼盘分类
         * useMethod : 使用方法
         * useRange : 可用范围
         */

        var buildingGroupId: Int = 0
        var buildingGroupName: String? = null
        var content: String? = null
        /**
         * A Long, unlike the String endDate in BuildingGroupActivityVo, so the two need conversion
         * before comparison.
         */
        var endDate: Long = 0
        var id: Int = 0
        var picPath: String? = null
        var service: String? = null
        var title: String? = null
        var type: String? = null
        var useMethod: String? = null
        var useRange: String? = null

    }

    /**
     * The four view type values line up with the type codes that CommendListBean.getItemType
     * returns, 1 to 4; adapters register one layout per constant.
     */
    companion object {
        // ViewType
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_2 = 2
        const val VIEW_TYPE_3 = 3
        const val VIEW_TYPE_4 = 4
    }

}
