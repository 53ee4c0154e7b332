package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the discover tab and what the app lets one do
 * to posts and comments, i.e. the feed of posts, publishing a text/picture or video post,
 * deleting one's own post, liking (posts, comments and articles) and reporting.
 * <p>
 * dynamics records are the posts (dynamicType 1 text and pictures in photos, 2 video), linked
 * to a building (buildingGroupId) or a listing (releaseId) or to nothing; comments of category
 * DYNAMIC are comments on a post (see NewsApi). likes records hold (accountId, targetType,
 * targetId): type 1 a post or a comment, type 2 an article or a building board's post. reports records hold the reports,
 * reportReasons the reasons one can pick.
 */
class FindApi {

    private final DataStore store;

    FindApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        FindApi api = new FindApi(server.store());
        // The feed tells "no building" from an empty name by null, so its nulls are sent.
        server.handleKeepingNulls("getFindFragmentData", api::getFindFragmentData);
        server.handle("deleteMyDynamic", api::deleteMyDynamic);
        server.handle("publishDynamic", api::publishDynamic);
        server.handle("publishVideoDynamic", api::publishVideoDynamic);
        server.handle("newAddLikes", api::newAddLikes);
        server.handle("jubao", api::jubao);
        server.handle("getJUbaoListL", api::getJUbaoListL);
    }

    /**
     * The posts, newest first, paged by pageNo/pageSize; appType 2 or 3 keeps the posts made in
     * that app only (1, as the discover tab sends, keeps all); likeStatus is accountId's.
     */
    private JsonElement getFindFragmentData(JsonObject body) {
        String appType = text(body, "appType");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("dynamics")) {
            if (appType == null || !appType.matches("[23]") || same(post, "appType", appType)) {
                posts.add(post);
            }
        }
        Records.newestFirst(posts, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject post : Records.page(posts, body, 10)) {
            answer.add(post(post, text(body, "accountId")));
        }
        return answer;
    }

    /**
     * Deletes post mediaId (of dynamicType) of the logged-in account, with its likes and comments.
     */
    private JsonElement deleteMyDynamic(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject post = store.find("dynamics", "id", text(body, "mediaId"));
        if (post == null || !same(post, "dynamicType", text(body, "dynamicType"))) {
            throw new ApiServer.Refused("动态不存在");
        }
        if (!same(post, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("只能删除自己的动态");
        }
        String id = text(post, "id");
        store.list("dynamics").remove(post);
        store.list("likes").removeIf(like -> same(like, "targetType", "1") && same(like, "targetId", id));
        store.list("comments").removeIf(comment -> "DYNAMIC".equals(text(comment, "targetAppCategory"))
                && same(comment, "targetId", id));
        return null;
    }

    /**
     * creatorId posts content with the pictures in photosUrl (comma-separated); ids names the
     * building (or with infoType 2 the listing) the post is about.
     */
    private JsonElement publishDynamic(JsonObject body) {
        JsonObject account = Records.account(store, body, "creatorId");
        String content = text(body, "content");
        String photosUrl = text(body, "photosUrl");
        JsonArray photos = new JsonArray();
        if (photosUrl != null) {
            for (String url : photosUrl.split(",")) {
                if (!url.trim().isEmpty()) {
                    photos.add(url.trim());
                }
            }
        }
        if ((content == null || content.trim().isEmpty()) && photos.size() == 0) {
            throw new ApiServer.Refused("请输入动态内容");
        }
        JsonObject post = newPost(account, body, 1);
        post.addProperty("content", content == null ? "" : content.trim());
        post.add("photos", photos);
        return null;
    }

    /**
     * creatorId posts the video videoUrl (cover videoCoverUrl, playTimes seconds, direction) with
     * the text title; ids names the building (or with infoType 2 the listing) the post is about.
     */
    private JsonElement publishVideoDynamic(JsonObject body) {
        JsonObject account = Records.account(store, body, "creatorId");
        String videoUrl = Records.required(body, "videoUrl", "请上传视频");
        JsonObject post = newPost(account, body, 2);
        String title = text(body, "title");
        post.addProperty("content", title == null ? "" : title.trim());
        post.addProperty("videoUrl", videoUrl);
        post.addProperty("videoCover", text(body, "videoCoverUrl"));
        post.addProperty("videoLong", String.valueOf(number(body, "playTimes", 0)));
        post.addProperty("direction", text(body, "direction"));
        return null;
    }

    /**
     * accountId likes targetId of targetType (1 a post or comment, 2 an article or board post), or takes the like
     * back; "1" when it is now liked, else "0".
     */
    JsonElement newAddLikes(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String type = text(body, "targetType");
        String targetId = text(body, "targetId");
        boolean exists;
        if ("1".equals(type)) {
            exists = store.find("dynamics", "id", targetId) != null || store.find("comments", "id", targetId) != null;
        } else if ("2".equals(type)) {
            exists = store.find("news", "id", targetId) != null || store.find("comments", "id", targetId) != null;
        } else {
            throw new ApiServer.Refused("不支持的点赞类型");
        }
        if (!exists) {
            throw new ApiServer.Refused("内容不存在");
        }
        JsonObject like = Records.findLike(store, text(account, "id"), type, targetId);
        if (like != null) {
            store.list("likes").remove(like);
            return new JsonPrimitive("0");
        }
        like = new JsonObject();
        like.add("accountId", account.get("id"));
        like.addProperty("targetType", Integer.parseInt(type));
        like.addProperty("targetId", Integer.parseInt(targetId));
        like.addProperty("createTime", System.currentTimeMillis());
        store.add("likes", like);
        return new JsonPrimitive("1");
    }

    /**
     * accountId reports post or comment informId (targetType 4) for reason informType, saying
     * informContent.
     */
    private JsonElement jubao(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String reason = text(body, "informType");
        if (store.find("reportReasons", "informType", reason) == null) {
            throw new ApiServer.Refused("请选择举报类型");
        }
        String content = Records.required(body, "informContent", "请输入举报内容");
        String informId = text(body, "informId");
        if (store.find("dynamics", "id", informId) == null && store.find("comments", "id", informId) == null) {
            throw new ApiServer.Refused("举报的内容不存在");
        }
        JsonObject report = new JsonObject();
        report.add("accountId", account.get("id"));
        report.addProperty("informType", Integer.parseInt(reason));
        report.addProperty("informContent", content);
        report.addProperty("informId", Integer.parseInt(informId));
        report.addProperty("targetType", (int) number(body, "targetType", 0));
        report.addProperty("createTime", System.currentTimeMillis());
        store.add("reports", report);
        return null;
    }

    /**
     * The reasons one can report for.
     */
    private JsonElement getJUbaoListL(JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonObject reason : store.list("reportReasons")) {
            answer.add(copy(reason, new JsonObject(), "informType", "desc"));
        }
        return answer;
    }

    private JsonObject newPost(JsonObject account, JsonObject body, int dynamicType) {
        JsonObject post = new JsonObject();
        post.addProperty("id", Records.nextId(store, "comments", "dynamics"));
        post.add("accountId", account.get("id"));
        post.addProperty("appType", 2);
        post.addProperty("dynamicType", dynamicType);
        String ids = text(body, "ids");
        if (ids != null && !ids.trim().isEmpty()) {
            String first = ids.split(",")[0].trim();
            // infoType 2: ids names a listing, else a building.
            boolean listing = number(body, "infoType", 0) == 2;
            if (store.find(listing ? "houses" : "buildings", "id", first) == null) {
                throw new ApiServer.Refused(listing ? "房源不存在" : "楼盘不存在");
            }
            post.addProperty(listing ? "releaseId" : "buildingGroupId", Integer.parseInt(first));
        }
        post.addProperty("acceptType", (int) number(body, "acceptType", 1));
        post.addProperty("shareNum", 0);
        post.addProperty("createTime", System.currentTimeMillis());
        store.list("dynamics").add(post);
        return post;
    }

    /**
     * A post as the feed reads it: author, text, pictures or video, what it is about (or null),
     * likes, comments and the newest comment.
     */
    JsonObject post(JsonObject post, String accountId) {
        String id = text(post, "id");
        long time = number(post, "createTime", 0);
        JsonObject item = copy(post, new JsonObject(), "id", "accountId", "appType", "dynamicType", "createTime");
        item.add("mediaId", post.get("id"));
        item.addProperty("createTimeFormat", Records.date(time, "yyyy-MM-dd HH:mm"));
        item.addProperty("dynamicContent", text(post, "content"));
        JsonObject author = store.find("accounts", "id", text(post, "accountId"));
        if (author != null) {
            item.add("userName", author.get("userName"));
            item.add("userPhoto", author.get("avatar"));
        }
        if (number(post, "dynamicType", 1) == 2) {
            item.addProperty("dynamicVideoUrl", text(post, "videoUrl"));
            item.addProperty("dynamicVideoCover", text(post, "videoCover"));
            item.addProperty("dynamicVideoLong", text(post, "videoLong"));
            item.addProperty("direction", text(post, "direction"));
        }
        JsonElement photos = post.get("photos");
        if (photos != null && photos.isJsonArray() && photos.getAsJsonArray().size() > 0) {
            JsonArray dynamicPhotos = new JsonArray();
            int order = 0;
            for (Iterator<JsonElement> it = photos.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", order + 1);
                photo.add("accountId", post.get("accountId"));
                photo.addProperty("url", it.next().getAsString());
                photo.addProperty("createTime", time);
                photo.addProperty("orderNumber", order++);
                photo.add("trendId", post.get("id"));
                photo.addProperty("isDelete", false);
                photo.addProperty("isShow", true);
                dynamicPhotos.add(photo);
            }
            item.add("dynamicPhotos", dynamicPhotos);
        }
        JsonObject building = store.find("buildings", "id", text(post, "buildingGroupId"));
        JsonObject house = store.find("houses", "id", text(post, "releaseId"));
        item.add("buildingGroupName", JsonNull.INSTANCE);
        item.add("houseName", JsonNull.INSTANCE);
        if (building != null) {
            item.add("buildingGroupId", building.get("id"));
            item.add("buildingGroupName", building.get("name"));
        } else if (house != null) {
            item.add("releaseId", house.get("id"));
            item.add("houseName", house.get("name"));
            item.add("isRent", house.get("isRent"));
            item.add("type", house.get("type"));
        }
        item.addProperty("likeNum", Records.likeCount(store, "1", id));
        item.addProperty("likeStatus", Records.liked(store, accountId, "1", id) ? 2 : 0);
        item.addProperty("shareNum", String.valueOf(number(post, "shareNum", 0)));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : store.list("comments")) {
            if ("DYNAMIC".equals(text(comment, "targetAppCategory")) && same(comment, "targetId", id)) {
                comments.add(comment);
            }
        }
        item.addProperty("commentNum", comments.size());
        if (!comments.isEmpty()) {
            Records.newestFirst(comments, "createTime");
            JsonObject newest = comments.get(0);
            JsonObject commenter = store.find("accounts", "id", text(newest, "accountId"));
            if (commenter != null) {
                item.add("replyUserName", commenter.get("userName"));
                item.add("replyContent", newest.get("content"));
            }
        }
        return item;
    }
}
