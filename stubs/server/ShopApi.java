/*
 * Part of the server stand-in (see Server): shops, comments, evaluations and reports.
 * Tables: shops (likes kept on the row: likedBy {uid: likedTime}), wares and promotions (by shopId),
 * reports (tip-offs of any target). Favourites and comments are FeedApi's ("favorites", "comments"),
 * read here for a shop's favourite state and comment count.
 * The shop Retrofit paths (/service/get-shop-list, /service/get-shop-detail, /user/set-like) answer
 * the HttpResult envelope, which is the standard one.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ShopApi {
    static void register(final Server s) {
        // The shops of a category (type, subType) in the community, matching the keyword; set-top
        // shops first. The app pages by offset.
        s.route("getShopList", false, call -> Server.page(shops(s, call), call.body.getJSONObject("paging")));
        // The shop cards (Ddangcard): every shop, set-top first.
        s.path("/service/get-shop-list", false, call -> Server.page(shops(s, call), call.body.getJSONObject("paging")));
        s.path("/service/get-shop-detail", false, call -> {
            JSONObject shop = s.find("shops", "shopId", call.body.get("shopId"));
            if (shop == null) {
                return Server.fail(101, "该商家不存在");
            }
            JSONObject detail = view(s, shop, call.uid);
            String likedTime = "";
            JSONObject likedBy = shop.getJSONObject("likedBy");
            if (call.uid != null && likedBy != null && likedBy.containsKey(String.valueOf(call.uid))) {
                likedTime = likedBy.getString(String.valueOf(call.uid));
            }
            detail.put("likedTime", likedTime);
            int comments = 0;
            for (Object row : s.table("comments")) {
                if (FeedApi.same((JSONObject) row, "SHOP", shop.get("shopId"))) {
                    comments++;
                }
            }
            detail.put("commentCount", comments);
            detail.put("managerUid", shop.get("managerUid"));
            detail.put("wares", rowsOf(s, "wares", shop));
            detail.put("promotions", rowsOf(s, "promotions", shop));
            return Server.ok(detail);
        });
        // The like of a shop by the user (liked 1 or 0).
        s.path("/user/set-like", true, call -> {
            JSONObject shop = "SHOP".equals(call.body.getString("targetType")) ? s.find("shops", "shopId", call.body.get("targetId")) : null;
            if (shop == null) {
                return Server.fail(101, "点赞失败");
            }
            JSONObject likedBy = shop.getJSONObject("likedBy");
            if (likedBy == null) {
                likedBy = new JSONObject();
                shop.put("likedBy", likedBy);
            }
            if (call.body.getIntValue("liked") == 1) {
                if (!likedBy.containsKey(String.valueOf(call.uid))) {
                    likedBy.put(String.valueOf(call.uid), String.valueOf(Server.now()));
                }
            } else {
                likedBy.remove(String.valueOf(call.uid));
            }
            return Server.ok(new JSONObject());
        });

        // A report of a shop, an article, a post, a part-time job or a listing (FeedApi's target
        // kinds), of one that exists where its area keeps a table.
        s.route("apptipoff", true, call -> {
            String targetType = call.body.getString("targetType");
            int targetId = call.body.getIntValue("targetId");
            String title = call.body.getString("title");
            String[] table = FeedApi.tableOf(targetType);
            if (table == null || targetId <= 0
                    || s.data.get(table[1]) instanceof JSONArray && FeedApi.target(s, targetType, targetId) == null) {
                return Server.fail(101, "举报的内容不存在");
            }
            if (title == null || title.trim().isEmpty()) {
                return Server.fail(101, "请选择举报原因");
            }
            JSONObject report = new JSONObject();
            report.put("reportId", s.nextId("reports", "reportId"));
            report.put("uid", call.uid);
            report.put("targetType", targetType);
            report.put("targetId", targetId);
            report.put("title", title);
            report.put("description", call.body.getString("description"));
            report.put("files", call.body.getString("files"));
            report.put("createTime", Server.now());
            s.table("reports").add(report);
            return Server.ok(null);
        });
    }

    /** The shops a list call asks for, as list rows. */
    static List<JSONObject> shops(Server s, Server.Call call) {
        String type = call.body.getString("type");
        String subType = call.body.getString("subType");
        int communityId = call.body.getIntValue("communityId");
        String keyword = call.body.getString("keyword");
        List<JSONObject> shops = new ArrayList<>();
        for (Object row : s.table("shops")) {
            JSONObject shop = (JSONObject) row;
            if (type != null && !type.isEmpty() && !type.equals(shop.getString("type"))
                    || subType != null && !subType.isEmpty() && !subType.equals(shop.getString("subType"))
                    || communityId > 0 && communityId != shop.getIntValue("communityId")
                    || keyword != null && !keyword.trim().isEmpty() && !matches(s, shop, keyword.trim())) {
                continue;
            }
            shops.add(view(s, shop, call.uid));
        }
        shops.sort(Comparator.comparingLong((JSONObject shop) -> shop.getLongValue("settopTime")).reversed()
                .thenComparingInt(shop -> shop.getIntValue("shopId")));
        return shops;
    }

    static boolean matches(Server s, JSONObject shop, String keyword) {
        for (String field : new String[]{"name", "subType", "address"}) {
            if (shop.getString(field) != null && shop.getString(field).contains(keyword)) {
                return true;
            }
        }
        for (JSONObject ware : rowsOf(s, "wares", shop)) {
            if (ware.getString("name") != null && ware.getString("name").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** A shop as the app reads it: with its community, ware count, discount flag and the user's favourite. */
    static JSONObject view(Server s, JSONObject shop, Integer uid) {
        JSONObject view = shop.clone();
        view.remove("likedBy");
        view.remove("managerUid");
        JSONObject likedBy = shop.getJSONObject("likedBy");
        view.put("likes", likedBy == null ? 0 : likedBy.size());
        if (shop.getString("thumbnail") != null && !shop.getString("thumbnail").startsWith("http")) {
            view.put("thumbnail", s.fileUrl(shop.getString("thumbnail")));
        }
        JSONObject community = null;
        for (Object row : s.data.getJSONObject("config").getJSONArray("leaseCommunities")) {
            if (((JSONObject) row).getIntValue("communityId") == shop.getIntValue("communityId")) {
                community = (JSONObject) row;
            }
        }
        if (community != null) {
            JSONObject c = new JSONObject();
            c.put("communityId", community.get("communityId"));
            c.put("name", community.getString("name"));
            view.put("community", c);
        }
        List<JSONObject> wares = rowsOf(s, "wares", shop);
        boolean discount = !rowsOf(s, "promotions", shop).isEmpty();
        for (JSONObject ware : wares) {
            discount |= ware.getDoubleValue("price") < ware.getDoubleValue("costPrice");
        }
        view.put("wareCount", wares.size());
        view.put("hasDiscount", discount ? 1 : 0);
        int favorited = 0;
        for (Object row : s.table("favorites")) {
            JSONObject f = (JSONObject) row;
            if (uid != null && f.getIntValue("uid") == uid && FeedApi.same(f, "SHOP", shop.get("shopId"))) {
                favorited = 1;
            }
        }
        view.put("favorited", favorited);
        return view;
    }

    /** The rows of a table (wares, promotions) that belong to the shop. */
    static List<JSONObject> rowsOf(Server s, String table, JSONObject shop) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = s.table(table);
        for (Object row : all) {
            if (((JSONObject) row).getIntValue("shopId") == shop.getIntValue("shopId")) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }
}
