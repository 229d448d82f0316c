/*
 * Part of the server stand-in (see Server): the neighbourhood feed, posts and favourites.
 * Tables: wallposts, comments, favorites (likes are HomeApi's UserSetLike table "likes", read here
 * for the like counts: rows {uid, targetType, targetId, liked?, likedTime|createTime}).
 * Comments and favourites are generic, by targetType and targetId.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FeedApi {
    /** Nearby means within this many kilometres of the position the app sends. */
    static final double NEARBY_KM = 10;

    /** The table and key field of each kind of favourite's target. */
    static final String[][] TARGETS = {
            {"SHOP", "shops", "shopId"}, {"WALLPOST", "wallposts", "wallpostId"},
            {"PARTTIME", "parttimes", "parttimeId"}, {"HOUSE_LEASE", "houseLeases", "leaseId"},
            {"ARTICLE", "articles", "articleId"}};

    static void register(final Server s) {
        s.route("getListDynamics", true, call -> {
            String mode = call.body.getString("mode");
            String keyword = call.body.getString("keyword");
            JSONObject geo = call.body.getJSONObject("geo");
            List<JSONObject> posts = new ArrayList<>();
            for (Object row : s.table("wallposts")) {
                JSONObject post = (JSONObject) row;
                if ("MINE".equals(mode) && post.getIntValue("uid") != call.uid) {
                    continue;
                }
                if ("NEARBY".equals(mode) && geo != null && distanceKm(geo, post.getJSONObject("geo")) > NEARBY_KM) {
                    continue;
                }
                if (keyword != null && !keyword.isEmpty() && (post.getString("content") == null || !post.getString("content").contains(keyword))) {
                    continue;
                }
                posts.add(view(s, post, call.uid));
            }
            Comparator<JSONObject> newest = Comparator.comparingLong((JSONObject p) -> p.getLongValue("createTime")).reversed();
            if ("HOT".equals(mode)) {
                posts.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("likedCount") + p.getIntValue("commentCount")).reversed().thenComparing(newest));
            } else {
                posts.sort(newest);
            }
            return Server.page(posts, call.body.getJSONObject("paging"));
        });
        s.route("getDetailDynamics", true, call -> {
            JSONObject post = s.find("wallposts", "wallpostId", call.body.get("wallpostId"));
            if (post == null) {
                return Server.fail(101, "该动态已被删除");
            }
            post.put("viewCount", post.getIntValue("viewCount") + 1);
            return Server.ok(view(s, post, call.uid));
        });
        s.route("getLikedUserListDynamics", true, call -> {
            List<JSONObject> likes = likes(s, "WALLPOST", call.body.get("wallpostId"));
            likes.sort(Comparator.comparingLong(FeedApi::likedTime).reversed());
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject like : likes) {
                JSONObject user = userView(s, like.getIntValue("uid"));
                if (user != null) {
                    users.add(user);
                }
            }
            return Server.page(users, call.body.getJSONObject("paging"));
        });
        s.route("publishDynamics", true, call -> {
            String content = call.body.getString("content");
            String attachments = call.body.getString("attachments");
            if ((content == null || content.trim().isEmpty()) && (attachments == null || attachments.isEmpty())) {
                return Server.fail(101, "请输入内容");
            }
            if (content != null && content.length() > 1500) {
                return Server.fail(101, "内容不能超过1500字");
            }
            JSONObject post = new JSONObject();
            post.put("wallpostId", s.nextId("wallposts", "wallpostId"));
            post.put("uid", call.uid);
            post.put("type", call.body.getString("type"));
            post.put("content", content);
            post.put("attachments", attachments);
            post.put("sourceUrl", call.body.getString("sourceUrl"));
            JSONObject geo = call.body.getJSONObject("geo");
            if (geo != null && (geo.getDoubleValue("latitude") != 0 || geo.getDoubleValue("longitude") != 0)) {
                post.put("geo", geo);
            }
            post.put("createTime", Server.now());
            post.put("viewCount", 0);
            s.table("wallposts").add(post);
            return Server.ok(view(s, post, call.uid));
        });
        s.route("deleteDynamics", true, call -> {
            JSONObject post = s.find("wallposts", "wallpostId", call.body.get("wallpostId"));
            if (post == null) {
                return Server.fail(101, "该动态已被删除");
            }
            if (post.getIntValue("uid") != call.uid) {
                return Server.fail(101, "只能删除自己的动态");
            }
            s.table("wallposts").remove(post);
            return Server.ok(null);
        });

        s.route("getCommentList", true, call -> {
            List<JSONObject> comments = new ArrayList<>();
            for (Object row : s.table("comments")) {
                JSONObject comment = (JSONObject) row;
                if (same(comment, call.body.getString("targetType"), call.body.get("targetId"))) {
                    comments.add(commentView(s, comment, call.uid));
                }
            }
            comments.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createTime")).reversed()
                    .thenComparing(Comparator.comparingInt((JSONObject c) -> c.getIntValue("commentId")).reversed()));
            return Server.page(comments, call.body.getJSONObject("paging"));
        });
        s.route("publishComment", true, call -> {
            String content = call.body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                return Server.fail(101, "请输入评论内容");
            }
            if (content.length() > 200) {
                return Server.fail(101, "评论不能超过200字");
            }
            String targetType = call.body.getString("targetType");
            String[] table = tableOf(targetType);
            if (table != null && s.data.get(table[1]) instanceof JSONArray && target(s, targetType, call.body.get("targetId")) == null) {
                return Server.fail(101, "评论的内容已不存在");
            }
            JSONObject comment = new JSONObject();
            comment.put("commentId", s.nextId("comments", "commentId"));
            comment.put("targetType", targetType);
            comment.put("targetId", call.body.getIntValue("targetId"));
            comment.put("uid", call.uid);
            comment.put("content", content);
            comment.put("createTime", Server.now());
            JSONObject reply = s.find("comments", "commentId", call.body.get("replyCommentId"));
            if (reply != null) {
                comment.put("replyCommentId", reply.getIntValue("commentId"));
                comment.put("replyUid", reply.getIntValue("uid"));
                if (reply.containsKey("user")) {
                    comment.put("replyUser", reply.get("user"));
                }
            }
            s.table("comments").add(comment);
            return Server.ok(commentView(s, comment, call.uid));
        });
        s.route("DeleteComment", true, call -> {
            JSONObject comment = s.find("comments", "commentId", call.body.get("commentId"));
            if (comment == null) {
                return Server.fail(101, "该评论已被删除");
            }
            JSONObject target = target(s, comment.getString("targetType"), comment.get("targetId"));
            boolean owner = comment.getIntValue("uid") == call.uid
                    || target != null && target.getIntValue("uid") == call.uid;
            if (!owner) {
                return Server.fail(101, "无权删除该评论");
            }
            s.table("comments").remove(comment);
            return Server.ok(null);
        });

        s.route("UserSetFavorite", true, call -> {
            String targetType = call.body.getString("targetType");
            Object targetId = call.body.get("targetId");
            if (tableOf(targetType) == null || targetId == null) {
                return Server.fail(101, "收藏失败");
            }
            JSONObject favorite = null;
            for (Object row : s.table("favorites")) {
                JSONObject f = (JSONObject) row;
                if (f.getIntValue("uid") == call.uid && same(f, targetType, targetId)) {
                    favorite = f;
                }
            }
            if (call.body.getIntValue("liked") == 1) {
                if (favorite == null) {
                    favorite = new JSONObject();
                    favorite.put("likeId", s.nextId("favorites", "likeId"));
                    favorite.put("uid", call.uid);
                    favorite.put("targetType", targetType);
                    favorite.put("targetId", Integer.parseInt(String.valueOf(targetId)));
                    favorite.put("createTime", Server.now());
                    s.table("favorites").add(favorite);
                }
                Server.Reply reply = Server.ok(null);
                reply.message = "收藏成功";
                return reply;
            }
            if (favorite != null) {
                s.table("favorites").remove(favorite);
            }
            Server.Reply reply = Server.ok(null);
            reply.message = "已取消收藏";
            return reply;
        });
        s.route("UserGetFavorites", true, call -> {
            String targetType = call.body.getString("targetType");
            List<JSONObject> favorites = new ArrayList<>();
            for (Object row : s.table("favorites")) {
                JSONObject f = (JSONObject) row;
                if (f.getIntValue("uid") != call.uid || targetType != null && !targetType.equals(f.getString("targetType"))) {
                    continue;
                }
                JSONObject target = target(s, f.getString("targetType"), f.get("targetId"));
                if (target == null) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("likeId", f.getIntValue("likeId"));
                item.put("targetType", f.getString("targetType"));
                item.put("createTime", f.getLongValue("createTime"));
                item.put("target", "WALLPOST".equals(f.getString("targetType")) ? view(s, target, call.uid) : target);
                favorites.add(item);
            }
            favorites.sort(Comparator.comparingInt((JSONObject f) -> f.getIntValue("likeId")).reversed());
            return Server.page(favorites, call.body.getJSONObject("paging"));
        });
    }

    /** A post as the app reads it: with its author, likes, the user's like and comment count. */
    static JSONObject view(Server s, JSONObject post, Integer uid) {
        JSONObject view = post.clone();
        JSONObject author = userView(s, post.getIntValue("uid"));
        if (author != null) {
            view.put("user", author);
        }
        List<JSONObject> likes = likes(s, "WALLPOST", post.get("wallpostId"));
        view.put("likedCount", likes.size());
        view.put("likedTime", 0);
        for (JSONObject like : likes) {
            if (uid != null && like.getIntValue("uid") == uid) {
                view.put("likedTime", likedTime(like));
            }
        }
        view.put("favorited", 0);
        for (Object row : s.table("favorites")) {
            JSONObject f = (JSONObject) row;
            if (uid != null && f.getIntValue("uid") == uid && same(f, "WALLPOST", post.get("wallpostId"))) {
                view.put("favorited", 1);
            }
        }
        int comments = 0;
        for (Object row : s.table("comments")) {
            if (same((JSONObject) row, "WALLPOST", post.get("wallpostId"))) {
                comments++;
            }
        }
        view.put("commentCount", comments);
        return view;
    }

    static JSONObject commentView(Server s, JSONObject comment, Integer uid) {
        JSONObject view = comment.clone();
        JSONObject author = userView(s, comment.getIntValue("uid"));
        if (author != null) {
            view.put("user", author);
        }
        JSONObject replyUser = comment.containsKey("replyUid") ? userView(s, comment.getIntValue("replyUid")) : null;
        if (replyUser != null) {
            view.put("replyUser", replyUser);
        }
        List<JSONObject> likes = likes(s, "COMMENT", comment.get("commentId"));
        view.put("likes", likes.size());
        for (JSONObject like : likes) {
            if (uid != null && like.getIntValue("uid") == uid) {
                view.put("likedTime", String.valueOf(likedTime(like)));
            }
        }
        return view;
    }

    /** What others may see of a user. */
    static JSONObject userView(Server s, int uid) {
        JSONObject user = s.user(uid);
        if (user == null) {
            return null;
        }
        JSONObject view = new JSONObject();
        view.put("uid", uid);
        view.put("nickname", user.getString("nickname"));
        view.put("certificates", user.getLongValue("certificates"));
        view.put("portraitFile", user.getString("portraitFile"));
        return view;
    }

    /** The current likes of a target, from HomeApi's likes table. */
    static List<JSONObject> likes(Server s, String targetType, Object targetId) {
        List<JSONObject> likes = new ArrayList<>();
        JSONArray table = s.data.getJSONArray("likes");
        if (table != null) {
            for (Object row : table) {
                JSONObject like = (JSONObject) row;
                if (same(like, targetType, targetId) && (!like.containsKey("liked") || like.getIntValue("liked") == 1)) {
                    likes.add(like);
                }
            }
        }
        return likes;
    }

    static long likedTime(JSONObject like) {
        long time = like.getLongValue("likedTime");
        return time > 0 ? time : Math.max(1, like.getLongValue("createTime"));
    }

    static boolean same(JSONObject row, String targetType, Object targetId) {
        return targetType != null && targetType.equals(row.getString("targetType"))
                && targetId != null && String.valueOf(targetId).equals(row.getString("targetId"));
    }

    static String[] tableOf(String targetType) {
        for (String[] target : TARGETS) {
            if (target[0].equals(targetType)) {
                return target;
            }
        }
        return null;
    }

    /** The object a favourite or comment is about, from the owning area's table, or null. */
    static JSONObject target(Server s, String targetType, Object targetId) {
        String[] table = tableOf(targetType);
        if (table == null || !(s.data.get(table[1]) instanceof JSONArray)) {
            return null;
        }
        return s.find(table[1], table[2], targetId);
    }

    static double distanceKm(JSONObject a, JSONObject b) {
        if (b == null) {
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
