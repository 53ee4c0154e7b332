package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): news articles and their comments, i.e. reading
 * an article (each read counts), favouring it, counting its shares, and the comments on it: the
 * list, posting, the replies under a comment and replying; the same for comments on a post.
 * <p>
 * news records are the articles; comments records are comments on an article
 * (targetAppCategory NEWS, targetId the article), replies under a comment (COMMENT, targetId the
 * comment) and comments on a discover post (DYNAMIC, see FindApi). Comments and posts share one
 * id sequence, since a like of type 1 names either by id. favorites records hold (accountId,
 * targetType 2, targetId) per favoured article; shares records each share.
 */
class NewsApi {

    private static final String NEWS = "2";
    private static final String COMMENT = "1";

    private final DataStore store;

    private NewsApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        NewsApi api = new NewsApi(server.store());
        server.handle("getHtmlContent", api::getHtmlContent);
        server.handle("getNewsDetails", api::getNewsDetails);
        server.handle("newbuildGroupFavorite", api::newbuildGroupFavorite);
        server.handle("addShareSort", api::addShareSort);
        server.handle("getPingLunWaiCeng", api::getPingLunWaiCeng);
        server.handle("getPingLunNeiCeng", api::getPingLunNeiCeng);
        server.handle("sendComment", api::sendComment);
        server.handle("replyCommentnew", api::replyCommentnew);
    }

    /**
     * Article "id" for account accountId: the article, whether the account likes and favours it,
     * the other articles (newest first) and what a share of it carries. Counts one read.
     */
    private JsonElement getHtmlContent(JsonObject body) {
        JsonObject news = read(body);
        String accountId = text(body, "accountId");
        JsonObject answer = new JsonObject();
        answer.add("news", article(news));
        answer.addProperty("likeStatus", Records.liked(store, accountId, NEWS, text(news, "id")));
        answer.addProperty("isFavorite", favorite(accountId, text(news, "id")) != null);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject each : store.list("news")) {
            if (each != news) {
                others.add(each);
            }
        }
        Records.newestFirst(others, "createTime");
        JsonArray newsList = new JsonArray();
        for (JsonObject each : others) {
            JsonObject item = copy(each, new JsonObject(), "id", "headline", "picPath", "readNum");
            item.addProperty("createDateFormat", Records.date(number(each, "createTime", 0), "yyyy-MM-dd"));
            newsList.add(item);
        }
        answer.add("newsList", newsList);
        answer.add("shareInfo", shareInfo(news));
        return answer;
    }

    /**
     * Article "id" and what a share of it carries. Counts one read.
     */
    private JsonElement getNewsDetails(JsonObject body) {
        JsonObject news = read(body);
        JsonObject answer = new JsonObject();
        answer.add("news", article(news));
        answer.add("shareInfo", shareInfo(news));
        return answer;
    }

    /**
     * Favours article targetId (targetType 2) for accountId, or takes the favour back; "1" when it
     * is now favoured, else "0".
     */
    private JsonElement newbuildGroupFavorite(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        if (!NEWS.equals(text(body, "targetType"))) {
            throw new ApiServer.Refused("不支持的收藏类型");
        }
        JsonObject news = news(text(body, "targetId"));
        JsonObject favorite = favorite(text(account, "id"), text(news, "id"));
        if (favorite != null) {
            store.list("favorites").remove(favorite);
            return new JsonPrimitive("0");
        }
        favorite = new JsonObject();
        favorite.add("accountId", account.get("id"));
        favorite.addProperty("targetType", Integer.parseInt(NEWS));
        favorite.add("targetId", news.get("id"));
        favorite.addProperty("createTime", System.currentTimeMillis());
        store.add("favorites", favorite);
        return new JsonPrimitive("1");
    }

    /**
     * Records a share of article targetId (targetType 2) by accountId and counts it.
     */
    private JsonElement addShareSort(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        if (!NEWS.equals(text(body, "targetType"))) {
            throw new ApiServer.Refused("不支持的分享类型");
        }
        JsonObject news = news(text(body, "targetId"));
        news.addProperty("shareNum", number(news, "shareNum", 0) + 1);
        JsonObject share = new JsonObject();
        share.add("accountId", account.get("id"));
        share.addProperty("targetType", Integer.parseInt(NEWS));
        share.add("targetId", news.get("id"));
        share.addProperty("createTime", System.currentTimeMillis());
        store.add("shares", share);
        return null;
    }

    /**
     * Comments on article (targetAppCategory NEWS) or post (DYNAMIC) targetId, newest first,
     * paged by pageNo/pageSize; likeStatus is accountId's.
     */
    private JsonElement getPingLunWaiCeng(JsonObject body) {
        String category = text(body, "targetAppCategory");
        JsonObject target = commented(category, text(body, "targetId"));
        List<JsonObject> comments = comments(category, text(target, "id"));
        Records.newestFirst(comments, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject comment : Records.page(comments, body, 10)) {
            answer.add(comment(comment, text(body, "accountId")));
        }
        return answer;
    }

    /**
     * Comment targetId (targetAppCategory COMMENT) and its replies, oldest first, paged by
     * pageNo/pageSize; likeStatus is accountId's.
     */
    private JsonElement getPingLunNeiCeng(JsonObject body) {
        if (!"COMMENT".equals(text(body, "targetAppCategory"))) {
            throw new ApiServer.Refused("不支持的评论类型");
        }
        JsonObject parent = store.find("comments", "id", text(body, "targetId"));
        if (parent == null) {
            throw new ApiServer.Refused("评论不存在");
        }
        String accountId = text(body, "accountId");
        List<JsonObject> replies = comments("COMMENT", text(parent, "id"));
        replies.sort((a, b) -> Long.compare(number(a, "createTime", 0), number(b, "createTime", 0)));
        JsonArray replyList = new JsonArray();
        for (JsonObject reply : Records.page(replies, body, 10)) {
            replyList.add(comment(reply, accountId));
        }
        JsonObject answer = new JsonObject();
        answer.add("commentDetail", comment(parent, accountId));
        answer.add("replyList", replyList);
        return answer;
    }

    /**
     * accountId comments with content on article (targetAppCategory NEWS) or post (DYNAMIC)
     * targetId.
     */
    private JsonElement sendComment(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String category = text(body, "targetAppCategory");
        JsonObject target = commented(category, text(body, "targetId"));
        JsonObject comment = add(account, category, text(target, "id"), body);
        JsonObject answer = new JsonObject();
        answer.add("id", comment.get("id"));
        return answer;
    }

    /**
     * accountId replies with content to comment targetId; with replyAccountId, to that account's
     * reply in the thread.
     */
    private JsonElement replyCommentnew(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject parent = store.find("comments", "id", text(body, "targetId"));
        if (parent == null || "COMMENT".equals(text(parent, "targetAppCategory"))) {
            throw new ApiServer.Refused("评论不存在");
        }
        String replyTo = text(body, "replyAccountId");
        if (replyTo != null && !replyTo.isEmpty() && store.find("accounts", "id", replyTo) == null) {
            throw new ApiServer.Refused("回复的用户不存在");
        }
        JsonObject reply = add(account, "COMMENT", text(parent, "id"), body);
        return new JsonPrimitive(String.valueOf(text(reply, "id")));
    }

    private JsonObject read(JsonObject body) {
        JsonObject news = news(text(body, "id"));
        news.addProperty("readNum", number(news, "readNum", 0) + 1);
        return news;
    }

    /**
     * The article (category NEWS) or post (DYNAMIC) that comments are on.
     */
    private JsonObject commented(String category, String id) {
        if ("NEWS".equals(category)) {
            return news(id);
        }
        if (!"DYNAMIC".equals(category)) {
            throw new ApiServer.Refused("不支持的评论类型");
        }
        JsonObject post = store.find("dynamics", "id", id);
        if (post == null) {
            throw new ApiServer.Refused("动态不存在");
        }
        return post;
    }

    private JsonObject news(String id) {
        JsonObject news = store.find("news", "id", id);
        if (news == null) {
            throw new ApiServer.Refused("资讯不存在");
        }
        return news;
    }

    private static JsonObject article(JsonObject news) {
        JsonObject article = copy(news, new JsonObject(), "id", "headline", "resource", "content", "picPath",
                "readNum", "zhaiyao");
        article.addProperty("createDateFormat", Records.date(number(news, "createTime", 0), "yyyy-MM-dd"));
        return article;
    }

    private JsonObject shareInfo(JsonObject news) {
        JsonObject share = new JsonObject();
        share.addProperty("url", text(Records.settings(store), "h5Url") + "newsDetail/" + text(news, "id"));
        share.addProperty("title", text(news, "headline"));
        share.addProperty("description", text(news, "zhaiyao"));
        share.addProperty("imageUrl", text(news, "picPath"));
        return share;
    }

    private JsonObject favorite(String accountId, String newsId) {
        for (JsonObject favorite : store.list("favorites")) {
            if (same(favorite, "accountId", accountId) && same(favorite, "targetType", NEWS)
                    && same(favorite, "targetId", newsId)) {
                return favorite;
            }
        }
        return null;
    }

    private List<JsonObject> comments(String category, String targetId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : store.list("comments")) {
            if (category.equals(text(comment, "targetAppCategory")) && same(comment, "targetId", targetId)) {
                found.add(comment);
            }
        }
        return found;
    }

    private JsonObject add(JsonObject account, String category, String targetId, JsonObject body) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", Records.nextId(store, "comments", "dynamics"));
        comment.add("accountId", account.get("id"));
        comment.addProperty("appType", 2);
        comment.addProperty("targetAppCategory", category);
        comment.addProperty("targetId", Integer.parseInt(targetId));
        String replyTo = text(body, "replyAccountId");
        if (replyTo != null && !replyTo.isEmpty()) {
            comment.addProperty("replyAccountId", Integer.parseInt(replyTo));
        }
        comment.addProperty("content", Records.required(body, "content", "请输入评论内容"));
        comment.addProperty("createTime", System.currentTimeMillis());
        store.list("comments").add(comment);
        return comment;
    }

    /**
     * A comment or reply as the lists read it: author, the account replied to, likes and replies.
     * memberDate carries the comment's time, which the list shows under that name.
     */
    private JsonObject comment(JsonObject comment, String accountId) {
        String id = text(comment, "id");
        JsonObject item = copy(comment, new JsonObject(), "id", "accountId", "appType", "content", "createTime");
        item.add("memberDate", comment.get("createTime"));
        item.addProperty("times", 0);
        JsonObject author = store.find("accounts", "id", text(comment, "accountId"));
        if (author != null) {
            copy(author, item, "userName", "avatar");
        }
        JsonObject replied = store.find("accounts", "id", text(comment, "replyAccountId"));
        if (replied != null) {
            item.add("replyAccountId", replied.get("id"));
            item.add("replyUserName", replied.get("userName"));
        }
        item.addProperty("likeNum", Records.likeCount(store, COMMENT, id));
        item.addProperty("likeStatus", Records.liked(store, accountId, COMMENT, id) ? 2 : 0);
        item.addProperty("replyNum", comments("COMMENT", id).size());
        return item;
    }
}
