/*
 * Wraps a response made of code, msg and content, where content holds one comment's details and
 * the list of its replies. Both nested beans have public fields only. Many fields are typed
 * Object, so the runtime value depends on the deserializer and needs an instanceof check or cast
 * before use.
 */
package lmy.com.utilslib.bean;

import java.util.List;

public class NeiCengHuiFuBean {

    public ContentBean content;
    public String msg;
    public int code;

    public static class ContentBean {

        public CommentDetailBean commentDetail;
        public List<ReplyListBean> replyList;

        public static class CommentDetailBean {
            public int id;
            public String avatar;
            public String content;
            public int likeNum;
            public int replyNum;
            public long createTime;
            public String userName;
            public int accountId;
            public int appType;
            public String replyContent;
            /**
             * In this bean likeStatus, memberDate, times and identifier are Object, while
             * ReplyListBean types them as int, long, int and String; code that handles both shapes
             * cannot share a single accessor path.
             */
            public Object voicePath;
            public Object times;
            public Object sTime;
            public Object memberDate;
            public Object replyAccountId;
            public Object replyAppType;
            public Object replyUserName;
            public Object likeStatus;
            public Object identifier;
        }

        public static class ReplyListBean {
            public int id;
            public String avatar;
            public String content;
            public int likeNum;
            /**
             * likeStatus, times and the reply ids are ints here, so an absent value reads 0 rather
             * than null.
             */
            public int likeStatus;
            public int replyNum;
            public long createTime;
            public long memberDate;
            public Object voicePath;
            public int times;
            public Object sTime;
            public String userName;
            public int accountId;
            public int appType;
            public int replyAccountId;
            public int replyAppType;
            public String replyUserName;
            public Object replyContent;
            public String identifier;
        }
    }
}
