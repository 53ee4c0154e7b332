/*
 * Wraps a response with a code, a message and a list of ContentBean feed items, each of which may
 * hold a list of DynamicPhotosBean photos. All three classes implement Serializable, so a whole
 * response, its items and their photos can be written with Java object serialization in one pass,
 * as long as every runtime value is itself serializable.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;
import java.util.List;

public class FindFragmentDataBean implements Serializable {

    public int code;
    public String msg;
    public List<ContentBean> content;

    public static class ContentBean implements Serializable{

        public int id;
        public int appType;
        public int mediaId;
        public int accountId;
        public String userName;
        public String userPhoto;
        public long createTime;
        public int dynamicType;
        public String dynamicContent;
        public String dynamicVideoUrl;
        public String dynamicVideoLong;
        public String dynamicVideoCover;
        /**
         * likeNum and commentNum start at 0, the same as the int default, while shareNum is a
         * String with no initial value.
         */
        public int likeNum = 0;
        public int commentNum = 0;
        public String shareNum;
        /**
         * Fields typed Object accept any value; serializing a ContentBean throws
         * NotSerializableException if one of them holds an object that is not serializable.
         */
        public Object direction;
        public String shareInfo;
        public String followStatus;
        public int likeStatus;
        public Object forward;
        public Object forwardTitle;
        public Object dynamicUserName;
        public Object dynamicAccountId;
        public String identifier;
        public int buildingGroupId;
        /**
         * buildingGroupName and houseName start as empty strings, so they read empty rather than
         * null unless a null is assigned.
         */
        public String buildingGroupName = "";
        public int releaseId;
        public String houseName = "";
        public boolean isRent;
        public int infoType;
        public String createTimeFormat;
        public List<DynamicPhotosBean> dynamicPhotos;
        public int type;
        /**
         * sTime and createTime are separate longs; nothing here derives one from the other or from
         * createTimeFormat.
         */
        public long sTime;
        public Object replyAccountId;
        public Object replyAppType;
        public String replyUserName;
        public String replyContent;
        public Object isShow;
        public Object isDelete;

        @Override
        public String toString() {
            // houseName prints without the quotes the other strings get, and type is left out.
            // dynamicPhotos prints through List.toString, where each DynamicPhotosBean uses the
            // default Object.toString class-name-and-hash form.
            return "ContentBean{" +
                    "id=" + id +
                    ", appType=" + appType +
                    ", mediaId=" + mediaId +
                    ", accountId=" + accountId +
                    ", userName='" + userName + '\'' +
                    ", userPhoto='" + userPhoto + '\'' +
                    ", createTime=" + createTime +
                    ", dynamicType=" + dynamicType +
                    ", dynamicContent='" + dynamicContent + '\'' +
                    ", dynamicVideoUrl='" + dynamicVideoUrl + '\'' +
                    ", dynamicVideoLong='" + dynamicVideoLong + '\'' +
                    ", dynamicVideoCover='" + dynamicVideoCover + '\'' +
                    ", likeNum=" + likeNum +
                    ", commentNum=" + commentNum +
                    ", shareNum='" + shareNum + '\'' +
                    ", direction=" + direction +
                    ", shareInfo='" + shareInfo + '\'' +
                    ", followStatus='" + followStatus + '\'' +
                    ", likeStatus=" + likeStatus +
                    ", forward=" + forward +
                    ", forwardTitle=" + forwardTitle +
                    ", dynamicUserName=" + dynamicUserName +
                    ", dynamicAccountId=" + dynamicAccountId +
                    ", identifier='" + identifier + '\'' +
                    ", buildingGroupId=" + buildingGroupId +
                    ", buildingGroupName='" + buildingGroupName + '\'' +
                    ", releaseId=" + releaseId +
                    ", houseName=" + houseName +
                    ", isRent=" + isRent +
                    ", isShow=" + isShow +
                    ", isDelete=" + isDelete +
                    ", infoType=" + infoType +
                    ", replyAccountId=" + replyAccountId +
                    ", replyAppType=" + replyAppType +
                    ", replyUserName='" + replyUserName + '\'' +
                    ", replyContent='" + replyContent + '\'' +
                    ", sTime=" + sTime +
                    ", createTimeFormat='" + createTimeFormat + '\'' +
                    ", dynamicPhotos=" + dynamicPhotos +
                    '}';
        }

        /**
         * Serializable, as it sits in a list inside a Serializable ContentBean.
         * Serializing a ContentBean serializes its photo list along with it.
         */
        public static class DynamicPhotosBean implements Serializable {

            /**
             * Photo fields are public and unchecked; orderNumber is stored as given and nothing
             * here sorts the list by it.
             */
            public int id;
            public int accountId;
            public String url;
            public long createTime;
            public int orderNumber;
            /**
             * trendId is a plain int; no reference back to the owning ContentBean is kept.
             */
            public int trendId;
            public boolean isDelete;
            public boolean isShow;
        }

    }
}
