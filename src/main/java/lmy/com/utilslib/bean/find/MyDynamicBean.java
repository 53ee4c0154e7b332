/*
 * Response model for a list of dynamic posts: a status code and message wrap a list of ContentBean
 * entries. Each entry carries author, text, like and comment counts, reply data and an optional
 * list of photos. Many fields are typed Object, so they take whatever value the data holds,
 * including null, and callers must check the runtime type before casting.
 */
package lmy.com.utilslib.bean.find;

import java.util.List;

public class MyDynamicBean {

    public int code;
    public String msg;
    public List<ContentBean> content;

    /**
     * One dynamic post; primitive fields default to 0 when absent, while Object and String fields
     * stay null.
     */
    public static class ContentBean {

        public int accountId;
        public int appType;
        public Object buildingGroupId;
        public Object buildingGroupName;
        public int commentNum;
        /**
         * createTime keeps the raw long value, and createTimeFormat carries a ready-made display
         * string.
         */
        public long createTime;
        public String createTimeFormat;
        public Object direction;
        public Object dynamicAccountId;
        public String dynamicContent;
        public Object dynamicUserName;
        public int dynamicType;
        public Object dynamicVideoCover;
        public Object dynamicVideoLong;
        public Object dynamicVideoUrl;
        public Object followStatus;
        public Object forward;
        public Object forwardTitle;
        public Object houseName;
        public int id;
        public String identifier;
        public Object infoType;
        public Object isDelete;
        public Object isRent;
        public Object isShow;
        public int likeNum;
        public int likeStatus;
        public int mediaId;
        public Object releaseId;
        public Object replyAccountId;
        public Object replyAppType;
        public String replyContent;
        public String replyUserName;
        public Object shareInfo;
        public Object shareNum;
        public String userName;
        public String userPhoto;
        public long sTime;
        /**
         * Null when the field is absent from the data; each element is one photo.
         */
        public List<DynamicPhotosBean> dynamicPhotos;

        public static class DynamicPhotosBean {
            /**
             * accountId : 123
             * createTime : 1485940505723
             * id : 1
             * isDelete : false
             * isShow : false
             * orderNumber : 123
             * trendId : 123
             * url : 222
             */

            public int accountId;
            public long createTime;
            public int id;
            public boolean isDelete;
            public boolean isShow;
            public int orderNumber;
            public int trendId;
            public String url;
        }
    }
}
