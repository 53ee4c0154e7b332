/*
 * Public-field holder for a coded response whose content is a list of headline, picture and link
 * entries.
 */
package lmy.com.utilslib.bean;

import java.util.List;

public class BannerBean {

    public int code;
    public String msg;
    public List<ContentBean> content;

    @Override
    public String toString() {
        // content prints through List.toString, which calls ContentBean.toString for each entry; a
        // null list prints as null.
        return "BannerBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", content=" + content +
                '}';
    }

    public static class ContentBean {

        public String headline;
        public String picPath;
        public String linkUrl;

        @Override
        public String toString() {
            return "ContentBean{" +
                    "headline='" + headline + '\'' +
                    ", picPath='" + picPath + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    '}';
        }
    }
}
