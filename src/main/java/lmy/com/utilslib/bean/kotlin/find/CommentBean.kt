package lmy.com.utilslib.bean.kotlin.find

import java.io.Serializable

/**
 * Serializable so it can be passed whole between screens; every field except times and isPlay
 * starts null, so readers must handle missing values.
 */
class CommentBean : Serializable {

    /**

     * id : 评论表ID
     * accountId : 评论人
     * userName : 评论人
     * avatar : 评论人头像
     * content : 评论内容
     * likeNum : 点赞数
     * replyNum : 回复数
     * likeStatus : 点赞状态:0活动中1取消
     * createTime : 发布时间毫秒
     * replyAccountId : 回复人ID
     * replyUserName : 回复人name
     * replyContent : 回复人内容
     * memberDate : 会员加入时间毫秒
     * sTime：已读状态:1.创建 2.发送方读取,3对方已读取
     * identifier : 语音文件地址
     * voicePath:播放位置码
     * times:语音时间长度
     * */
    var id: Int? = null
    var accountId: Int? = null
    var userName: String? = null
    var avatar: String? = null
    var content: String? = null
    var likeNum: Int? = null
    var replyNum: Int? = null
    var likeStatus: String? = null
    var createTime: Long? = null
        /**
         * The setter is private, so createTime is only filled by reflection-based parsing, never
         * by other code.
         */
        private set
    var replyAccountId: Int? = null
    var replyUserName: String? = null
    var replyContent: String? = null
    var memberDate: Long? = null
    var sTime: Long? = null
    var identifier: String? = null
    var voicePath: String? = null
    var times: Int? = 0
    /**
     * isPlay and times start as false and 0 rather than null.
     */
    var isPlay: Boolean? = false
}
