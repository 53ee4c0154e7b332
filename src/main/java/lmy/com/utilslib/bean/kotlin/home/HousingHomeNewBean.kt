/*
 * Holds the parsed home-screen payload: a city id, one poster ad, lists of top ads, middle ads and
 * icon links, and a mixed list of recommended entries. Each CommendListBean entry implements the
 * adapter library's MultiItemEntity, so a multi-type list reads its `type` through getItemType to
 * pick a layout. The companion constants VIEW_TYPE_1 to VIEW_TYPE_4 name the type values that the
 * commented samples use. Within an entry, the type decides which payload object to read: the
 * samples pair types 1 and 4 with buildGroupVo, 2 with houseListVo and 3 with newsVo. The nested
 * classes set no fields themselves, so their values come from field defaults or from
 * reflection-based mapping such as a JSON deserializer.
 */
package lmy.com.utilslib.bean.kotlin.home

import com.chad.library.adapter.base.entity.MultiItemEntity

    /**
     * Top-level fields are public, nullable and null by default, so a key missing from the payload
     * stays null rather than failing the parse; callers must null-check each section before
     * showing it.
     */
    class HousingHomeNewBean {
        /**
         *  "cityId": 1,
         * "posterAds": {
         * "headline": "",
         * },
         * "topAds": [
         * {
         * "headline": "",
         * }
         * ],
         * "middleAds": [
         * {
         * "headline": "",
         * "linkUrl": ""
         * }
         * ],
         * "iconLink": [
         * {
         * "iconName": "在售项目",
         * "linkUrl": "/fang/presalelist.htm"
         * }
         * ],
         */
        var cityId: Int = 0

        /**
         * A single object, unlike the ad and icon sections, which are lists; a missing or null key
         * leaves it null.
         */
        var posterAds: PosterAds? = null

        /**
         * Null when the key is absent, which is a different state from an empty list; callers that
         * only check isEmpty() need a null check first.
         */
        var iconLink: List<IconLinkBean>? = null

        /**
         * Same null-versus-empty rule as iconLink; each element carries its own picture, headline
         * and link.
         */
        var topAds: List<TopAdsBean>? = null

        /**
         * Same null-versus-empty rule as the other lists; the sample shows a headline and a link
         * for each element.
         */
        var middleAds: List<MiddleAdsBean>? = null

        /**
         * "commendList": [
         * {
         * "type": 1,
         * "buildGroupVo": {
         * "id": 1,
         * "cityId": "1",
         * "cityName": "北京",
         * "provinceId": "",
         * "provinceName": "",
         * "districtId": "1",
         * "districtName": "海淀区",
         * "areaAddress": "四惠",
         * "name": "下马凯旋里",
         * "address": "海淀区西三旗建材城内东500米",
         * "picNum": 0,
         * "price": 0,
         * "totalPrice": "",
         * "tags": "",
         * "viewType": "",
         * "houseServiceIds": "",
         * "firstRate": 0,
         * "developerId": 0,
         * "streetName": "",
         * "saleType": "",
         * "buildingType": "",
         * "dealTimeInfo": "",
         * "beginSellDes": "",
         * "beginSellDate": 0,
         * "estate": "红星路房产中介",
         * "market": "www.sina.com",
         * "panorama": "",
         * "roomType": "",
         * "houseListVo": null,
         * "lng": "",
         * "lat": "",
         * "isShow": true,
         * "readNum": 0,
         * "distance": "",
         * "metro": "地铁5号线太平桥站",
         * "bus": "公交382路高粱桥中街",
         * "restaurant": "好再来胡辣汤",
         * "other": "奈斯客盗墓者Admin落地窗",
         * "newsId": "",
         * "newsTitle": "",
         * "activityTypeName": "划算１",
         * "phoneIsShow": false,
         * "attachType": "3",
         * "roomArea": "",
         * "contractUrl": "",
         * "reportRemark": ""
         * }
         * },
         * {
         * "type": 2,
         * "houseListVo": {
         * "address": "",
         * "bedroomNum": 0,
         * "branchId": 0,
         * "brokerId": "",
         * "buildCategoryName": "",
         * "buildingArea": 0,
         * "buildingAreaBk": "",
         * "buildingId": 0,
         * "cityName": "",
         * "cnFeature": "",
         * "communityName": "",
         * "communityOid": 0,
         * "decorationName": "",
         * "description": "",
         * "districtName": "",
         * "feature": "",
         * "houseArea": "",
         * "houseId": "",
         * "houseNo": "",
         * "houseType": "",
         * "hostUrl": "",
         * "id": 1,
         * "orientation": 0,
         * "orientationName": "",
         * "phoneNum": "",
         * "price": "1500",
         * "projectOid": "",
         * "queueNum": 0,
         * "rentType": "",
         * "showTime": 0,
         * "speedReadType": 0,
         * "status": 0,
         * "statusName": "有????错",
         * "streetName": "",
         * "subWay": "",
         * "title": "一键找房测试标题",
         * "unitPrice": "",
         * "yearName": "",
         * "detail": "",
         * "roomNo": "",
         * "rentTypeName": "",
         * "floor": 0,
         * "floorName": "",
         * "typeId": 0,
         * "areaId": 0,
         * "streetId": 0,
         * "buildingAreaStart": 0,
         * "buildingAreaEnd": 0
         * }
         * },
         * {
         * "type": 3,
         * "newsVo": {
         * "id": 1937,
         * "headline": "上海7月京东双11正式启动 三大维度全新定位引领平台\"向上\"",
         * "resource": "",
         * "zhaiyao": "京东将让电商从自播时代迈入品牌自播时代。",
         * "content": "正在赶来 京东将在双11力推三大“向上”模式 7月8日，京东启动2018年双11全球好物节。此次，京东全新公布了三大“向上”模式，并且支持拼音版#认真剁手baby# ，引领电商行业的全面“向上”。 明确变同行“低价”为“极致单品+全球资源”，为用户带来个性化需求 在个性化消费大势中，价格不再是用户购物的唯一考虑，为满足用户个性化的需求，成为今年双11的消费热点，京东此次变同行的“低价”，推出“极致单品”+“全球资源”定位，在双11大促中，一是针对极致单品，第一时间从用户网购需求出发，根据消费者数据库和大数据分析，筛选最高频的刚需品，将极致单品战略进行到底；二是京东挖掘全球资源，将海外商品触达更广的用户，满足国内人们对于境外购物的需求，通过能力创新，把握品类本身的特征来开展差异化的营销。\ 明确电商直播新定位：倾斜平台力量，助力主播与品牌脱颖而出 品牌与电商面临着人才与销售瓶颈困扰，触网主播开始崭露头角，而京东此次明确，\"社群电商直播”将成为迈入新零售时代的一条必经之路。 并且计划投入千万量级的预算扶持主播\"亲橙达人\"，通过流量和技术双重助力的方式，放大主播品牌。 率先升级“双十一狂欢夜”晚会，升级”星艺人”营销，挖掘粉丝力量 作为京东双11重头戏，“双十一狂欢夜”晚会在今年升级，合作范围从综艺节目主持人扩大到更具人气的艺人、舞台演绎足球巨星等。 借助扩大和多样化的合作阵容，此次京东希望集纳目前现存的所有粉丝力量，使“双十一狂欢夜”晚会成为娱乐体育两股力量的汇聚。 在艺人营销上，京东此次再次重点加码，将整合全方位的资源，以多场景打造明星“经典时刻”，从线下到线上，获取更多粉丝对于艺人的热度与认同感。 京东集团副总裁表示，今年是京东商城正式进入【11】年，在这一关键的时间节点上，京东加快脚步，与合作伙伴共享双十一成长红利，共同朝更广阔的市场\"向上”发展。 ——END——",
         * "readNum": 272
         * }
         * },
         * {
         * "type": 4,
         * "buildGroupVo": {
         * "id": 2,
         * "cityId": "1",
         * "cityName": "北京",
         * "provinceId": "",
         * "provinceName": "",
         * "districtId": "2",
         * "districtName": "朝阳区",
         * "areaAddress": "",
         * "name": "下马凯旋里",
         * "address": "海淀区西三旗建材城内东500米",
         * "picNum": 0,
         * "price": 0,
         * "totalPrice": "",
         * "tags": "",
         * "viewType": "",
         * "houseServiceIds": "",
         * "firstRate": 0,
         * "developerId": 0,
         * "streetName": "",
         * "saleType": "",
         * "buildingType": "",
         * "dealTimeInfo": "",
         * "beginSellDes": "",
         * "beginSellDate": 0,
         * "estate": "",
         * "panorama": "",
         * "roomType": "",
         * "houseListVo": null,
         * "lng": "",
         * "lat": "",
         * "isShow": true,
         * "readNum": 0,
         * "distance": "6.50公里",
         * "metro": "地铁5号线太平桥站",
         * "bus": "公交382路高粱桥中街",
         * "restaurant": "好再来胡辣汤",
         * "other": "奈斯客盗墓者Admin落地窗",
         * "newsTitle": "发",
         * "activityTypeName": "热卖",
         * "phoneIsShow": false,
         * "attachType": "3",
         * "roomArea": "",
         * "contractUrl": "",
         * "reportRemark": ""
         * }
         * }
         * ]
         */
        var commendList: List<CommendListBean>? = null

        /**
         * One entry of the mixed recommendation list, which is the only class here that implements
         * MultiItemEntity. It carries four nullable payload slots side by side, and its type says
         * which slot a screen should read; the other slots are expected to stay null.
         */
        class CommendListBean : MultiItemEntity {

            /**
             * type : 1
             * buildGroupVo : {"id":1,"cityId":"1","cityName":"北京","provinceId":"","provinceName":"","districtId":"1","districtName":"海淀区","areaAddress":"四惠","name":"下马凯旋里","address":"海淀区西三旗建材城内东500米","picNum":0,"price":0,"totalPrice":"","tags":"","viewType":"","houseServiceIds":"","firstRate":0,"developerId":0,"streetName":"","saleType":"","buildingType":"","dealTimeInfo":"","beginSellDes":"","beginSellDate":0,"estate":"红星路房产中介","market":"www.sina.com","panorama":"","roomType":"","houseListVo":null,"lng":"","lat":"","isShow":true,"readNum":0,"distance":"","metro":"地铁5号线太平桥站","bus":"公交382路高粱桥中街","restaurant":"好再来胡辣汤","other":"奈斯客盗墓者Admin落地窗","newsId":"","newsTitle":"","activityTypeName":"划算１","phoneIsShow":false,"attachType":"3","roomArea":"","contractUrl":"","reportRemark":""}
             * houseListVo : {"address":"","bedroomNum":0,"branchId":0,"brokerId":"","buildCategoryName":"","buildingArea":0,"buildingAreaBk":"","buildingId":0,"cityName":"","cnFeature":"","communityName":"","communityOid":0,"decorationName":"","description":"","districtName":"","feature":"","houseArea":"","houseId":"","houseNo":"","houseType":"","hostUrl":"","id":1,"orientation":0,"orientationName":"","phoneNum":"","price":"1500","projectOid":"","queueNum":0,"rentType":"","showTime":0,"speedReadType":0,"status":0,"statusName":"有????错","streetName":"","subWay":"","title":"一键找房测试标题","unitPrice":"","yearName":"","detail":"","roomNo":"","rentTypeName":"","floor":0,"floorName":"","typeId":0,"areaId":0,"streetId":0,"buildingAreaStart":0,"buildingAreaEnd":0}
             * newsVo : {"id":1937,"headline":"上海7月京东双11正式启动 三大维度全新定位引领平台\"向上\"","resource":"","zhaiyao":"京东将让电商从自播时代迈入品牌自播时代。","content":"正在赶来 京东将在双11力推三大“向上”模式 7月8日，京东启动2018年双11全球好物节。此次，京东全新公布了三大“向上”模式，并且支持拼音版#认真剁手baby# ，引领电商行业的全面“向上”。 明确变同行“低价”为“极致单品+全球资源”，为用户带来个性化需求 在个性化消费大势中，价格不再是用户购物的唯一考虑，为满足用户个性化的需求，成为今年双11的消费热点，京东此次变同行的“低价”，推出“极致单品”+“全球资源”定位，在双11大促中，一是针对极致单品，第一时间从用户网购需求出发，根据消费者数据库和大数据分析，筛选最高频的刚需品，将极致单品战略进行到底；二是京东挖掘全球资源，将海外商品触达更广的用户，满足国内人们对于境外购物的需求，通过能力创新，把握品类本身的特征来开展差异化的营销。\n明确电商直播新定位：倾斜平台力量，助力主播与品牌脱颖而出 品牌与电商面临着人才与销售瓶颈困扰，触网主播开始崭露头角，而京东此次明确，\"社群电商直播”将成为迈入新零售时代的一条必经之路。 并且计划投入千万量级的预算扶持主播\"亲橙达人\"，通过流量和技术双重助力的方式，放大主播品牌。 率先升级“双十一狂欢夜”晚会，升级”星艺人”营销，挖掘粉丝力量 作为京东双11重头戏，“双十一狂欢夜”晚会在今年升级，合作范围从综艺节目主持人扩大到更具人气的艺人、舞台演绎足球巨星等。 借助扩大和多样化的合作阵容，此次京东希望集纳目前现存的所有粉丝力量，使“双十一狂欢夜”晚会成为娱乐体育两股力量的汇聚。 在艺人营销上，京东此次再次重点加码，将整合全方位的资源，以多场景打造明星“经典时刻”，从线下到线上，获取更多粉丝对于艺人的热度与认同感。 京东集团副总裁表示，今年是京东商城正式进入【11】年，在这一关键的时间节点上，京东加快脚步，与合作伙伴共享双十一成长红利，共同朝更广阔的市场\"向上”发展。 ——END——","readNum":272}
             */

            var type: Int = 0
                /**
                 * Private setter, so outside code cannot change the type after parsing. The
                 * default 0 matches none of the VIEW_TYPE constants, which are 1 to 4.
                 */
                private set

            /**
             * Returns the parsed type unchanged for the adapter's layout lookup. For example, an
             * entry parsed from "type": 3 returns 3, which equals VIEW_TYPE_3 and, in the samples,
             * comes with newsVo filled.
             */
            override fun getItemType(): Int = type

            //出租
            var houseListVo: HousingHomeBean.CommendListBean.HouseListVo? = null
                /**
                 * The rental listing object of the payload, in the home bean's shape.
                 */
                private set

            /**
             * Filled for the building-group entries; in the samples these are types 1 and 4. Null
             * when the key is absent or set to null.
             */
            var buildGroupVo: BuildGroupVo? = null
                private set

            /**
             * Filled for news entries, which are type 3 in the samples; otherwise null.
             */
            var newsVo: NewsVo? = null
                private set

            /**
             * No sample entry includes this key, so it stays null unless the payload sends it.
             */
            var buildingGroupActivityVo:BuildingGroupActivityVo? =null
                private set

            /**
             * Building-group details. Identifier fields are mixed: id is Int, but cityId,
             * districtId and provinceId are Strings. Compare them as text, not as numbers.
             */
            class BuildGroupVo {
                var id: Int = 0
                    private set
                var cityId: String? = null
                    private set
                var cityName: String? = null
                    private set
                var provinceId: String? = null
                    private set
                var provinceName: String? = null
                    private set
                var districtId: String? = null
                    private set
                var districtName: String? = null
                    private set

                var areaAddress: String? = null
                    private set

                var name: String? = null
                    private set

                /**
                 * Not present in the sample payload, so it remains null unless sent.
                 */
                var logo: String? = null
                    private set

                var address: String? = null
                    private set

                var picNum: Int = 0
                    private set

                /**
                 * Int, while totalPrice next to it is a String, so the two cannot be combined
                 * without converting one of them.
                 */
                var price: Int = 0
                    private set

                var totalPrice: String? = null
                    private set

                var tags: String? = null
                    private set

                var viewType: String? = null
                    private set

                var houseServiceIds: String? = null
                    private set

                var firstRate: Int = 0
                    private set

                var developerId: Int = 0
                    private set

                var streetName: String? = null
                    private set

                var saleType: String? = null
                    private set

                var buildingType: String? = null
                    private set

                var dealTimeInfo: String? = null
                    private set

                var beginSellDes: String? = null
                    private set

                /**
                 * Long rather than Int, so it can hold values the size of the activity sample's
                 * 147412600000, which is far above Int's maximum of 2147483647.
                 */
                var beginSellDate: Long = 0
                    private set

                var estate: String? = null
                    private set

                var market: String? = null
                    private set

                var panorama: String? = null
                    private set

                var roomType: String? = null
                    private set

                /**
                 * Coordinates are kept as text, as is lat below; convert them before any numeric
                 * or map use. Both are empty in the samples.
                 */
                var lng: String? = null
                    private set

                var lat: String? = null
                    private set

                /**
                 * A missing key leaves this false, which looks the same as an explicit false from
                 * the server.
                 */
                var isShow: Boolean = false
                    private set

                var readNum: Int = 0
                    private set

                /**
                 * Preformatted display text; a sample holds "6.50公里", so this is a label and not a
                 * number.
                 */
                var distance: String? = null
                    private set

                var metro: String? = null
                    private set

                var bus: String? = null
                    private set

                var restaurant: String? = null
                    private set

                var other: String? = null
                    private set

                var newsId: String? = null
                    private set

                var newsTitle: String? = null
                    private set

                /**
                 * Not present in the samples; stays null unless sent.
                 */
                var peripheryPic: String? = null
                    private set

                var activityTypePic: String? = null
                    private set

                var activityTypeName: String? = null
                    private set


                /**
                 * As with isShow, an absent key and false cannot be told apart.
                 */
                var phoneIsShow: Boolean = false
                    private set

                /**
                 * Not in the samples; it sits beside attachType, which the samples give as "3".
                 */
                var attachment: String? = null
                    private set

                var attachType: String? = null
                    private set

                var roomArea: String? = null
                    private set

                var contractUrl: String? = null
                    private set

                var reportRemark: String? = null
                    private set

            }
            /**
             * Activity details with every field private and no accessor, so Kotlin code outside
             * the class cannot read them directly; only reflection reaches them. Prices and dates
             * are declared as String here, although the sample above shows them as numbers.
             */
            class BuildingGroupActivityVo {

                /**
                 * id : 1
                 * title : 22333
                 * address : 维收到31
                 * buildingGroupId : 1
                 * buildingGroupName : 维收到
                 * beginSellDate : 147412600000
                 * price : 1231
                 * reportRemark : XXXXXX
                 * useMethod : 可以
                 * useRange : 可以
                 * type : 可以
                 * provinceName : 昌平区
                 * cityName : 北京
                 * districtName : 昌平区
                 * streetName : 中关村
                 * joinNum : 1231
                 * service : XXXXXX
                 * builtUpArea : 600平米
                 * endDate : 147412600000
                 */

                private var id: Int = 0
                private var title: String? = null
                private var address: String? = null
                private var buildingGroupId: Int = 0
                private var buildingGroupName: String? = null
                /**
                 * String here, while BuildGroupVo.beginSellDate is Long, so the same concept needs
                 * different handling in each class.
                 */
                private var beginSellDate: String? = null
                private var content: String? = null
                private var phone: String? = null
                private var price: String? = null
                private var picPath: String? = null
                private var reportRemark: String? = null
                private var useMethod: String? = null
                private var useRange: String? = null
                private var type: String? = null
                private var provinceName: String? = null
                private var cityName: String? = null
                private var districtName: String? = null
                private var streetName: String? = null
                /**
                 * Int, unlike most numeric-looking fields in this class, which are Strings.
                 */
                private var joinNum: Int = 0
                private var service: String? = null
                private var builtUpArea: String? = null
                /**
                 * Text like beginSellDate; no parsing happens in this class.
                 */
                private var endDate: String? = null
            }
            /**
             * News item. As in the activity class, every field is private with no accessor.
             * picPath and createDateFormat do not appear in the sample, so they stay null unless
             * sent.
             */
            class NewsVo {
                /**
                 * id : 1937
                 * headline : 上海7月京东双11正式启动 三大维度全新定位引领平台"向上"
                 * resource :
                 * zhaiyao : 京东将让电商从自播时代迈入品牌自播时代。
                 * content : 正在赶来 京东将在双11力推三大“向上”模式 7月8日，京东启动2018年双11全球好物节。此次，京东全新公布了三大“向上”模式，并且支持拼音版#认真剁手baby# ，引领电商行业的全面“向上”。 明确变同行“低价”为“极致单品+全球资源”，为用户带来个性化需求 在个性化消费大势中，价格不再是用户购物的唯一考虑，为满足用户个性化的需求，成为今年双11的消费热点，京东此次变同行的“低价”，推出“极致单品”+“全球资源”定位，在双11大促中，一是针对极致单品，第一时间从用户网购需求出发，根据消费者数据库和大数据分析，筛选最高频的刚需品，将极致单品战略进行到底；二是京东挖掘全球资源，将海外商品触达更广的用户，满足国内人们对于境外购物的需求，通过能力创新，把握品类本身的特征来开展差异化的营销。\ 明确电商直播新定位：倾斜平台力量，助力主播与品牌脱颖而出 品牌与电商面临着人才与销售瓶颈困扰，触网主播开始崭露头角，而京东此次明确，"社群电商直播”将成为迈入新零售时代的一条必经之路。 并且计划投入千万量级的预算扶持主播"亲橙达人"，通过流量和技术双重助力的方式，放大主播品牌。 率先升级“双十一狂欢夜”晚会，升级”星艺人”营销，挖掘粉丝力量 作为京东双11重头戏，“双十一狂欢夜”晚会在今年升级，合作范围从综艺节目主持人扩大到更具人气的艺人、舞台演绎足球巨星等。 借助扩大和多样化的合作阵容，此次京东希望集纳目前现存的所有粉丝力量，使“双十一狂欢夜”晚会成为娱乐体育两股力量的汇聚。 在艺人营销上，京东此次再次重点加码，将整合全方位的资源，以多场景打造明星“经典时刻”，从线下到线上，获取更多粉丝对于艺人的热度与认同感。 京东集团副总裁表示，今年是京东商城正式进入【11】年，在这一关键的时间节点上，京东加快脚步，与合作伙伴共享双十一成长红利，共同朝更广阔的市场"向上”发展。 ——END——
                 * readNum : 272
                 */

                private var id: Int = 0
                private var headline: String? = null
                private var picPath: String? = null
                private var resource: String? = null
                /**
                 * Summary text shown in the sample alongside the headline; content holds the full
                 * body.
                 */
                private var zhaiyao: String? = null
                private var content: String? = null
                /**
                 * Int here, while readNum in the map item beans is a String.
                 */
                private var readNum: Int = 0
                private var createDateFormat: String? = null
            }
        }

        /**
         * Poster ad with picture, headline and link. Only headline appears in the sample, so
         * picPath and linkUrl may be null.
         */
        class PosterAds {
            /**
             * headline :
             */

            var picPath: String? = null
            var headline: String? = null
            var linkUrl: String? = null
        }

        /**
         * Icon link. The sample's linkUrl is a site-relative path rather than a full URL, and
         * iconUrl does not appear in the sample.
         */
        class IconLinkBean {
            /**
             * iconName : 在售项目
             * linkUrl : /fang/presalelist.htm
             */

            var iconUrl: String? = null
            var iconName: String? = null
            var linkUrl: String? = null
        }

        /**
         * Has the same three fields as PosterAds and MiddleAdsBean, but is a separate type, so
         * values cannot be passed between these classes without copying them.
         */
        class TopAdsBean {
            /**
             * headline :
             */

            var picPath: String? = null
            var headline: String? = null
            var linkUrl: String? = null
        }

        /**
         * Same shape as TopAdsBean; its sample shows both headline and linkUrl.
         */
        class MiddleAdsBean {
            /**
             * headline :
             * linkUrl :
             */

            var picPath: String? = null
            var headline: String? = null
            var linkUrl: String? = null
        }

        /**
         * Named values for CommendListBean.type. Only 1 to 4 have names, so any other parsed type,
         * including the default 0, has no constant here.
         */
        companion object {

            /**
             * In the samples, this type pairs with buildGroupVo.
             */
            const val VIEW_TYPE_1 = 1

            /**
             * In the samples, this type pairs with houseListVo.
             */
            const val VIEW_TYPE_2 = 2

            /**
             * In the samples, this type pairs with newsVo.
             */
            const val VIEW_TYPE_3 = 3

            /**
             * In the samples, this type also pairs with buildGroupVo, and its distance is filled.
             */
            const val VIEW_TYPE_4 = 4
        }
    }
