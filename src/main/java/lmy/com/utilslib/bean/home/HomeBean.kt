package lmy.com.utilslib.bean.home

/**
 * 首页 返回数据
 */
class HomeBean {
    /**
     * Every list and the summary object are nullable, so a section missing from the response stays
     * null rather than empty; callers must null-check each one.
     */
    var ads: List<Ads>? = null//广告位
    var buildingList: List<BuildingList>? = null//楼盘
    var iconLink: List<IconLink>? = null//icon 集合
    var msnList: List<MsnList>? = null//消息列表
    var myMsn: MyMsn? = null//消息统计
    var toolIconLink: List<ToolIconLink>? = null//底部工具栏

    class Ads {
        var headline: String? = null//标题
        var linkUrl: String? = null//跳转项
        var picPath: String? = null//图片路径
    }

    class BuildingList {
        /**
         * Numeric ids default to 0 when the field is absent, so 0 cannot be told apart from a
         * missing id.
         */
        var id: Long = 0//楼盘ID
        var name: String? = null//楼盘名称
    }

    class IconLink {
        var iconName: String? = null//Icon 名
        var iconUrl: String? = null//Icon 路径
        var linkUrl: String? = null//Icon 跳转
    }

    class MsnList {
        var id: Long = 0//消息ID
        var account: String? = null//消息发件人
        var createId: Long = 0//发件人ID
        var createTime: String? = null//消息发送时间
        var mediaId: Long = 0//文件ID
        var mediaType: String? = null//文件后缀名
        var mediaUrl: String? = null//文件路径
        var title: String? = null//消息标题
        var content: String? = null//消息内容
        /**
         * Stored as Long though only 1 and 2 are listed; any other value, or the default 0,
         * matches neither kind.
         */
        var type: Long = 0//消息类型 1 系统消息；2：自定义消息
    }

    class MyMsn {
        /**
         * Unlike the other counters here, accountId, id and newMsnCount carry no note of their
         * meaning.
         */
        var accountId: Long = 0
        var commendNum: Long = 0//新消息通知
        var customDynamicNum: Long = 0//成盘通知
        var dynamicCount: Long = 0//动态通知
        var followNum: Long = 0//关注客户 个数
        var id: Long = 0
        var msnNum: Long = 0//消息总数
        var newMsnCount: Long = 0
        var reportNum: Long = 0//报备通知
        var systemNum: Long = 0//系统通知
    }

    class ToolIconLink {
        var iconName: String? = null//icon名字
        var iconUrl: String? = null//icon 路径
        var linkUrl: String? = null//icon 跳转
    }
}
