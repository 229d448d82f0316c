/*
 * Part of the server stand-in (see Server): home, articles, community, family tab, door access and repair.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    static void register(final Server s) {
        // ------------------------------------------------------------ home: ads, articles, games
        s.route("AdvertisementGetFullList", false, call -> {
            String placement = call.body.getString("placement");
            List<Object> ads = new ArrayList<>();
            for (Object row : s.table("ads")) {
                JSONObject ad = (JSONObject) row;
                if (placement == null || placement.isEmpty() || placement.equals(ad.getString("placement"))) {
                    ads.add(without(ad, "content", "placement"));
                }
            }
            return ads.isEmpty() ? Server.fail(Server.NO_DATA, "暂无数据") : Server.ok(ads);
        });
        // The articles by category; paging, when sent, pages the articles newest first.
        s.route("ArticleGetFullList", false, call -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object row : s.table("articles")) {
                if (((JSONObject) row).getIntValue("valid") == 1) {
                    all.add(article(s, (JSONObject) row, call.uid));
                }
            }
            all.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createTime")).reversed());
            JSONObject paging = call.body.getJSONObject("paging");
            Server.Reply page = Server.page(all, paging);
            Map<String, JSONArray> byCategory = new LinkedHashMap<>();
            for (Object a : (List<?>) page.result) {
                byCategory.computeIfAbsent(((JSONObject) a).getString("category"), k -> new JSONArray()).add(a);
            }
            JSONArray result = new JSONArray();
            for (Map.Entry<String, JSONArray> e : byCategory.entrySet()) {
                JSONObject category = new JSONObject(true);
                category.put("category", e.getKey());
                category.put("list", e.getValue());
                result.add(category);
            }
            page.result = result;
            return page;
        });
        s.route("GetArticleDetail", false, call -> {
            JSONObject row = s.find("articles", "articleId", call.body.getString("articleId"));
            return row == null ? Server.fail(101, "文章不存在") : Server.ok(article(s, row, call.uid));
        });
        s.route("GameGetList", false, call -> {
            List<Object> games = new ArrayList<>();
            for (Object row : s.table("games")) {
                games.add(without((JSONObject) row, "content"));
            }
            return games.isEmpty() ? Server.fail(Server.NO_DATA, "暂无数据") : Server.ok(games);
        });
        s.path("/article/*", false, call -> page(s, "articles", "articleId", call.path));
        s.path("/advertisement/*", false, call -> page(s, "ads", "adId", call.path));
        s.path("/game/*", false, call -> page(s, "games", "gameId", call.path));

        // Likes of articles, wall posts and comments: one row per user and target.
        s.route("UserSetLike", true, call -> {
            String type = call.body.getString("targetType");
            String id = call.body.getString("targetId");
            if (type == null || id == null) {
                return Server.fail(101, "参数错误");
            }
            JSONObject like = null;
            for (Object row : s.table("likes")) {
                JSONObject l = (JSONObject) row;
                if (l.getIntValue("uid") == call.uid && type.equals(l.getString("targetType")) && id.equals(l.getString("targetId"))) {
                    like = l;
                }
            }
            int delta = 0;
            if (call.body.getIntValue("liked") == 1 && like == null) {
                like = new JSONObject();
                like.put("uid", call.uid);
                like.put("targetType", type);
                like.put("targetId", id);
                like.put("createTime", Server.now());
                s.table("likes").add(like);
                delta = 1;
            } else if (call.body.getIntValue("liked") != 1 && like != null) {
                s.table("likes").remove(like);
                delta = -1;
            }
            // An article keeps its count on its row; FeedApi counts posts' and comments' likes from this table.
            JSONObject article = "ARTICLE".equals(type) ? s.find("articles", "articleId", id) : null;
            if (article != null) {
                article.put("likes", Math.max(0, article.getIntValue("likes") + delta));
            }
            return Server.ok(null);
        });

        // Ware recommendations near the community: the cheapest against its cost price, the
        // nearest and the most sold.
        s.route("ShopWareRecommends", false, call -> {
            List<JSONObject> wares = new ArrayList<>();
            int communityId = call.body.getIntValue("communityId");
            for (Object row : s.table("villageGoods")) {
                JSONObject w = (JSONObject) row;
                if (communityId <= 0 || w.getIntValue("communityId") == communityId) {
                    wares.add(w);
                }
            }
            if (wares.isEmpty()) {
                return Server.fail(Server.NO_DATA, "暂无数据");
            }
            JSONObject geo = call.body.getJSONObject("geo");
            JSONObject result = new JSONObject();
            result.put("discount", ware(wares.stream().min(Comparator.comparingDouble(
                    w -> w.getDoubleValue("price") / Math.max(0.01, w.getDoubleValue("costPrice")))).get()));
            result.put("hot", ware(wares.stream().max(Comparator.comparingInt(w -> w.getIntValue("sales"))).get()));
            if (geo != null) {
                result.put("distance", ware(wares.stream().min(Comparator.comparingDouble(w -> {
                    JSONObject shop = w.getJSONObject("shop");
                    double dx = shop.getDoubleValue("latitude") - geo.getDoubleValue("latitude");
                    double dy = shop.getDoubleValue("longitude") - geo.getDoubleValue("longitude");
                    return dx * dx + dy * dy;
                })).get()));
            }
            return Server.ok(result);
        });

        // ------------------------------------------------------------ community
        s.route("getCommunityDetail", false, call -> {
            String id = call.body.getString("communityId");
            JSONObject community = null;
            for (Object row : s.data.getJSONObject("config").getJSONArray("leaseCommunities")) {
                if (String.valueOf(((JSONObject) row).get("communityId")).equals(id)) {
                    community = ((JSONObject) row).clone();
                }
            }
            if (community == null) {
                return Server.fail(101, "小区不存在");
            }
            JSONObject details = s.find("communities", "communityId", id);
            JSONObject info = new JSONObject();
            info.put("thumbnail", details == null ? null : details.getString("thumbnail"));
            JSONArray contents = new JSONArray();
            for (Object row : s.table("notices")) {
                if (id.equals(((JSONObject) row).getString("communityId"))) {
                    contents.add(without((JSONObject) row, "communityId"));
                }
            }
            info.put("contents", contents);
            community.put("info", info);
            return Server.ok(community);
        });

        // ------------------------------------------------------------ door access
        s.route("DoorGetInfo", true, call -> {
            JSONObject contract = contract(s, call);
            if (contract == null) {
                return Server.fail(101, "没有该租约");
            }
            JSONObject door = s.find("doors", "contractId", contract.get("contractId"));
            JSONObject info = new JSONObject();
            info.put("contractId", contract.get("contractId"));
            if (door != null) {
                info.put("cardNumber", door.getString("cardNumber"));
                info.put("expireTime", door.getLongValue("expireTime"));
                info.put("locked", door.getIntValue("locked"));
                info.put("lock", without(door.getJSONObject("lock"), "password"));
            }
            JSONObject request = latestRequest(s, contract, call.uid);
            if (request != null) {
                info.put("request", request);
            }
            return Server.ok(info);
        });
        // Opens the door: a network lock opens here; a Bluetooth lock gets the app its device and
        // password to open it nearby.
        s.route("DoorOpen", true, call -> {
            JSONObject contract = contract(s, call);
            if (contract == null) {
                return Server.fail(101, "没有该租约");
            }
            if (contract.getIntValue("state") != 2) {
                return Server.fail(101, "租约已失效，无法开门");
            }
            JSONObject door = s.find("doors", "contractId", contract.get("contractId"));
            if (door == null || door.getJSONObject("lock") == null) {
                return Server.fail(101, "您的房间未开通门禁");
            }
            if (door.getIntValue("locked") == 1) {
                return Server.fail(101, "门禁已被冻结，请联系管理员");
            }
            if (door.getLongValue("expireTime") > 0 && door.getLongValue("expireTime") < Server.now()) {
                return Server.fail(101, "门禁已过期");
            }
            JSONObject lock = door.getJSONObject("lock");
            boolean ble = lock.getString("deviceId") != null && !lock.getString("deviceId").isEmpty();
            JSONObject record = new JSONObject();
            record.put("contractId", contract.get("contractId"));
            record.put("uid", call.uid);
            record.put("channel", ble ? 3 : 2);
            record.put("createTime", Server.now());
            s.table("openRecords").add(record);
            return Server.ok(ble ? lock : null);
        });
        s.route("DoorGetOpenRecords", true, call -> {
            JSONObject contract = contract(s, call);
            if (contract == null) {
                return Server.fail(101, "没有该租约");
            }
            long start = call.body.getLongValue("startTime");
            long end = call.body.getLongValue("endTime");
            List<JSONObject> records = new ArrayList<>();
            for (Object row : s.table("openRecords")) {
                JSONObject r = (JSONObject) row;
                long t = r.getLongValue("createTime");
                if (r.getString("contractId").equals(contract.getString("contractId"))
                        && (start <= 0 || t >= start) && (end <= 0 || t <= end)) {
                    records.add(without(r, "uid"));
                }
            }
            records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
            return Server.page(records, call.body.getJSONObject("paging"));
        });
        s.route("DoorAccessRequest", true, call -> {
            JSONObject contract = contract(s, call);
            if (contract == null) {
                return Server.fail(101, "没有该租约");
            }
            for (String field : new String[]{"fullname", "idNumber", "idFaceFile", "idBackFile"}) {
                if (call.body.getString(field) == null || call.body.getString(field).isEmpty()) {
                    return Server.fail(101, "请填写完整的证件信息");
                }
            }
            JSONObject pending = latestRequest(s, contract, call.uid);
            if (pending != null && pending.getIntValue("state") == 1) {
                return Server.fail(101, "您的申请正在审核中");
            }
            JSONObject request = new JSONObject(call.body);
            request.put("requestId", s.nextId("accessRequests", "requestId"));
            request.put("contractId", contract.getIntValue("contractId"));
            request.put("uid", call.uid);
            request.put("state", 1);
            request.put("createTime", Server.now());
            s.table("accessRequests").add(request);
            return Server.ok(null);
        });

        // ------------------------------------------------------------ repair
        s.route("hrServiceMaintainRequest", true, call -> {
            JSONObject contract = contract(s, call);
            if (contract == null) {
                return Server.fail(101, "没有该租约");
            }
            if (contract.getIntValue("state") != 2) {
                return Server.fail(101, "租约已失效");
            }
            String contact = call.body.getString("contact");
            if (call.body.getString("category") == null || contact == null || !contact.matches("1\\d{10}")) {
                return Server.fail(101, "请填写报修类型和正确的联系电话");
            }
            JSONObject repair = new JSONObject(call.body);
            repair.put("maintainId", s.nextId("repairs", "maintainId"));
            repair.put("uid", call.uid);
            repair.put("unitId", contract.getJSONObject("house") == null ? null
                    : contract.getJSONObject("house").getJSONObject("unit").get("unitId"));
            repair.put("state", 0);
            repair.put("createTime", Server.now());
            s.table("repairs").add(repair);
            return Server.ok(repair);
        });
        s.route("hrServiceGetMaintains", true, call -> {
            List<JSONObject> mine = new ArrayList<>();
            String unitId = call.body.getString("unitId");
            for (Object row : s.table("repairs")) {
                JSONObject r = (JSONObject) row;
                if (r.getIntValue("uid") == call.uid && (unitId == null || unitId.equals(r.getString("unitId")))) {
                    mine.add(r);
                }
            }
            mine.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
            return Server.page(mine, call.body.getJSONObject("paging"));
        });
    }

    /** The contract the call names (contractId), if the user is one of its tenants. */
    static JSONObject contract(Server s, Server.Call call) {
        JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
        return contract != null && RentApi.isTenant(contract, call.user()) ? contract : null;
    }

    static JSONObject latestRequest(Server s, JSONObject contract, int uid) {
        JSONObject latest = null;
        for (Object row : s.table("accessRequests")) {
            JSONObject r = (JSONObject) row;
            if (r.getIntValue("uid") == uid && r.getIntValue("contractId") == contract.getIntValue("contractId")) {
                latest = r;
            }
        }
        return latest == null ? null : without(latest, "idFaceFile", "idBackFile");
    }

    /** An article as the app reads it: the user's like time and favourite. */
    static JSONObject article(Server s, JSONObject row, Integer uid) {
        JSONObject a = without(row, "content");
        a.put("likedTime", "");
        a.put("favorited", 0);
        if (uid != null) {
            for (Object l : s.table("likes")) {
                JSONObject like = (JSONObject) l;
                if (like.getIntValue("uid") == uid && "ARTICLE".equals(like.getString("targetType"))
                        && row.getString("articleId").equals(like.getString("targetId"))) {
                    a.put("likedTime", like.getString("createTime"));
                }
            }
            for (Object f : s.table("favorites")) {
                JSONObject fav = (JSONObject) f;
                if (fav.getIntValue("uid") == uid && "ARTICLE".equals(fav.getString("targetType"))
                        && row.getString("articleId").equals(fav.getString("targetId"))) {
                    a.put("favorited", 1);
                }
            }
        }
        return a;
    }

    static JSONObject ware(JSONObject w) {
        return without(w, "communityId", "sales", "costPrice");
    }

    /** A small HTML page of a row's title and content, at /<kind>/<id>.html. */
    static Server.Reply page(Server s, String table, String key, String path) {
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        JSONObject row = s.find(table, key, id);
        if (row == null) {
            return Server.raw("<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + row.getString("title") + "</title></head><body><h1>"
                + row.getString("title") + "</h1><p>" + String.valueOf(row.getString("content")).replace("\n", "</p><p>")
                + "</p></body></html>";
        return Server.raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static JSONObject without(JSONObject row, String... keys) {
        if (row == null) {
            return null;
        }
        JSONObject copy = row.clone();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }
}
