package lmy.com.utilslib.bean.LunTan;

import java.io.Serializable;

/**
 * Missing from the first commit; written from its callers.
 * Top-level comments of a forum thread (getPingLunWaiCeng). A comment is passed to the reply
 * screen as a Serializable extra.
 */
public class PingLunListBean {

    public static class ContentBean implements Serializable {

        public int id;
        public String userName;
        public String avatar;
        public String content;
        public String replyUserName;
        /**
         * 2 or 3: the app the author wrote from.
         */
        public int appType;
        public int likeNum;
        /**
         * 0 when the reader has not liked it.
         */
        public int likeStatus;
        public int times;
        /**
         * Milliseconds.
         */
        public long createTime;
        public long memberDate;
    }
}
