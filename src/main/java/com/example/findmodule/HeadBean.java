/*
 * Holds one feed entry as public, mutable fields: its author, text, counters, reply details and a
 * list of photos. There is no logic here, so unset fields keep Java's defaults of zero, false or
 * null.
 */
package com.example.findmodule;

import java.util.List;

public class HeadBean {

    public int id;
    public long createTime;
    public int infoType;
    public String dynamicContent;
    public String createTimeFormat;
    public int mediaId;
    public int dynamicType;
    public int appType;
    public int accountId;
    public String identifier;
    public String userName;
    public String userPhoto;
    public long sTime;
    public int commentNum;
    public int likeNum;
    public int likeStatus;
    /**
     * These two are declared double, unlike accountId and appType, which are int.
     */
    public double replyAccountId;
    public double replyAppType;
    public String replyContent;
    public String replyUserName;
    /**
     * This stays null until assigned, so readers must check it before iterating.
     */
    public List<DynamicPhotosBean> dynamicPhotos;



    public static class DynamicPhotosBean {

        public int id;
        public long createTime;
        public boolean isDelete;
        public String url;
        public boolean isShow;
        public int trendId;
        public int accountId;
        public int orderNumber;
    }
}
