/*
 * Maps the news article answer. The outer HtmlBean has no fields of its own; all the data sits in
 * ContentBean and its nested beans, which callers reach directly. Every field is private with only
 * a getter, and nothing here assigns one, so unset values stay 0, false or null.
 */
package lmy.com.utilslib.bean;

import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * Answer of getHtmlContent: one news article, the reader's like and favourite state, related news
 * and the share card.
 */
public class HtmlBean {

    public static class ContentBean {

        private NewsBean news;
        /**
         * Both flags are primitive booleans, so an answer that omits them reads as false, which
         * looks the same as not liked or not favourited.
         */
        private boolean likeStatus;
        private boolean isFavorite;
        private List<NewsListBean> newsList;
        private ShareInfoBean shareInfo;

        public NewsBean getNews() {
            return news;
        }

        public boolean isLikeStatus() {
            return likeStatus;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public static class NewsBean {

            private int id;
            private String headline;
            private String resource;
            /**
             * The date is held as a String, and no date parsing or formatting happens in these
             * classes.
             */
            private String createDateFormat;
            private String content;

            public int getId() {
                return id;
            }

            public String getHeadline() {
                return headline;
            }

            public String getResource() {
                return resource;
            }

            public String getCreateDateFormat() {
                return createDateFormat;
            }

            public String getContent() {
                return content;
            }
        }

        public static class NewsListBean {

            private int id;
            private String headline;
            private String picPath;
            private String createDateFormat;
            /**
             * An omitted read count reads as 0.
             */
            private int readNum;

            public int getId() {
                return id;
            }

            public String getHeadline() {
                return headline;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getCreateDateFormat() {
                return createDateFormat;
            }

            public int getReadNum() {
                return readNum;
            }
        }

        /**
         * All four share fields are plain text. None is checked here, so any of them may be null.
         */
        public static class ShareInfoBean {

            private String url;
            private String title;
            private String description;
            private String imageUrl;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
