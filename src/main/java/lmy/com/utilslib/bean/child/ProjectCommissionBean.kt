package lmy.com.utilslib.bean.child

/**
 * Project commission row; tags is one comma-separated string and must be split before use.
 */
class ProjectCommissionBean {
    var id: Long = 0//id
    var name: String? = null//楼盘名称
    var logo: String? = null//图片地址
    var devCompanName: String? = null//开发商名称
    var tags: String? = null//标签(用,分割)
    var address: String? = null//楼盘地址
    /**
     * bouns and bounsNum are strings; parse them before doing any arithmetic.
     */
    var bouns: String? = null//公司规定的佣金
    var bounsNum: String? = null//经纪人可推荐数量
    var activityTypeName: String? = null//活动属性名称
    var activityTypePic: String? = null//活动属性图标
}
