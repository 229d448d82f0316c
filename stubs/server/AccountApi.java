/*
 * Part of the server stand-in (see Server): accounts, sessions, the start configuration, files.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AccountApi {
    static void register(final Server s) {
        s.route("UserSendVerify", false, call -> {
            String mobile = call.body.getString("mobile");
            String cause = call.body.getString("cause");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Server.fail(101, "手机号格式不正确");
            }
            boolean known = s.find("users", "mobile", mobile) != null;
            if (known && ("REGIST".equals(cause) || "BMOB".equals(cause) || "SMOB_2".equals(cause))) {
                return Server.fail(103, "该手机号已注册");
            }
            if (!known && "SPSW".equals(cause)) {
                return Server.fail(101, "该手机号未注册");
            }
            JSONObject result = new JSONObject();
            result.put("hash", s.sendCode(mobile, call.body.getString("cause")));
            return Server.ok(result);
        });
        s.route("UserRegister", false, call -> {
            String mobile = call.body.getString("mobile");
            if (s.find("users", "mobile", mobile) != null) {
                return Server.fail(103, "该手机号已注册");
            }
            if (!s.checkCode(mobile, call.body.getString("verifyCode"))) {
                return Server.fail(104, "验证码错误");
            }
            JSONObject user = new JSONObject();
            user.put("uid", s.nextId("users", "uid"));
            user.put("account", mobile);
            user.put("mobile", mobile);
            user.put("mobileZone", "86");
            user.put("nickname", "用户" + mobile.substring(7));
            user.put("password", call.body.getString("password"));
            user.put("createTime", Server.now());
            s.table("users").add(user);
            return session(s, user, "MOBILE");
        });
        s.route("UserLogin", false, call -> {
            JSONObject user = s.find("users", "account", call.body.getString("account"));
            if (user == null) {
                user = s.find("users", "mobile", call.body.getString("account"));
            }
            if (user == null || !user.getString("password").equals(call.body.getString("password"))) {
                return Server.fail(101, "账号或密码错误");
            }
            return session(s, user, "MOBILE");
        });
        s.route("UserTpLogin", false, call -> {
            String type = call.body.getString("accountType");
            String openid = call.body.getString("openid");
            if (type == null || openid == null || call.body.getString("accessToken") == null) {
                return Server.fail(101, "授权信息不完整");
            }
            JSONObject link = findLink(s, type, openid);
            JSONObject user;
            if (link != null) {
                user = s.user(link.getIntValue("uid"));
            } else {
                user = new JSONObject();
                user.put("uid", s.nextId("users", "uid"));
                user.put("account", type + "_" + openid);
                user.put("nickname", nickname(type) + "用户" + (openid.length() > 4 ? openid.substring(openid.length() - 4) : openid));
                user.put("createTime", Server.now());
                s.table("users").add(user);
                addLink(s, user.getIntValue("uid"), type, openid, user.getString("nickname"));
            }
            return session(s, user, type);
        });
        s.route("UserfindPassWord", false, call -> {
            JSONObject user = s.find("users", "mobile", call.body.getString("account"));
            if (user == null) {
                return Server.fail(101, "该手机号未注册");
            }
            if (!s.checkCode(user.getString("mobile"), call.body.getString("verifyCode"))) {
                return Server.fail(104, "验证码错误");
            }
            user.put("password", call.body.getString("password"));
            return Server.ok(null);
        });
        s.route("UpdateUserInfo", true, call -> {
            JSONObject user = call.user();
            JSONObject body = call.body;
            String mobile = body.getString("mobile");
            boolean newMobile = mobile != null && !mobile.equals(user.getString("mobile"));
            if (body.containsKey("password_old") && !body.getString("password_old").equals(user.getString("password"))) {
                return Server.fail(101, "原密码错误");
            }
            if (newMobile || body.containsKey("password") && !body.containsKey("password_old")) {
                if (!s.checkCode(newMobile ? mobile : user.getString("mobile"), body.getString("verifyCode"))) {
                    return Server.fail(104, "验证码错误");
                }
            }
            if (newMobile && s.find("users", "mobile", mobile) != null) {
                return Server.fail(103, "该手机号已注册");
            }
            for (String key : new String[]{"nickname", "gender", "birthday", "Intro", "mobileZone", "age", "portraitFile", "password"}) {
                if (body.containsKey(key)) {
                    user.put("Intro".equals(key) ? "intro" : key, body.get(key));
                }
            }
            if (newMobile) {
                user.put("mobile", mobile);
                user.put("account", mobile);
            }
            return Server.ok(view(user));
        });
        s.route("UserGetTpAccounts", true, call -> {
            JSONArray links = new JSONArray();
            for (Object row : s.table("tpAccounts")) {
                if (((JSONObject) row).getIntValue("uid") == call.uid) {
                    links.add(row);
                }
            }
            return Server.ok(links);
        });
        s.route("UserBindTpAccount", true, call -> {
            String type = call.body.getString("accountType");
            String openid = call.body.getString("openid");
            if (type == null || openid == null) {
                return Server.fail(101, "授权信息不完整");
            }
            JSONObject link = findLink(s, type, openid);
            if (link != null) {
                return Server.fail(103, "该账号已绑定其他用户");
            }
            for (Object row : s.table("tpAccounts")) {
                if (((JSONObject) row).getIntValue("uid") == call.uid && type.equals(((JSONObject) row).getString("accountType"))) {
                    return Server.fail(103, "已绑定" + nickname(type) + "账号");
                }
            }
            return Server.ok(addLink(s, call.uid, type, openid, nickname(type) + "用户"));
        });
        s.route("UserUnbindTpAccount", true, call -> {
            JSONObject link = s.find("tpAccounts", "bindId", call.body.getString("bindId"));
            if (link == null || link.getIntValue("uid") != call.uid) {
                return Server.fail(101, "未找到绑定");
            }
            s.table("tpAccounts").remove(link);
            return Server.ok(null);
        });
        s.route("uploadUserPhoto", true, call -> {
            String name = store(s, call);
            if (name == null) {
                return Server.fail(101, "请选择文件");
            }
            call.user().put("portraitFile", name);
            JSONObject result = new JSONObject();
            result.put("accessName", name);
            return Server.ok(result);
        });
        s.route("upload", true, call -> {
            String name = store(s, call);
            if (name == null) {
                return Server.fail(101, "请选择文件");
            }
            JSONObject result = new JSONObject();
            result.put("accessName", name);
            return Server.ok(result);
        });
        s.route("UserIdReview", true, call -> {
            JSONObject body = call.body;
            for (String key : new String[]{"fullname", "idNumber", "idFaceFile", "idBackFile", "idPhotoFile"}) {
                if (body.getString(key) == null || body.getString(key).isEmpty()) {
                    return Server.fail(101, "请填写完整的认证信息");
                }
            }
            JSONObject review = s.find("idReviews", "uid", call.uid);
            if (review != null && review.getIntValue("state") >= 1) {
                return Server.fail(103, review.getIntValue("state") == 1 ? "认证审核中" : "已通过认证");
            }
            if (review == null) {
                review = new JSONObject();
                s.table("idReviews").add(review);
            }
            review.putAll(body);
            review.put("uid", call.uid);
            review.put("state", 1);
            review.remove("reason");
            review.put("time", Server.now());
            return Server.ok(null);
        });
        s.route("UserGetIdReviewStatus", true, call -> {
            JSONObject review = s.find("idReviews", "uid", call.uid);
            if (review == null) {
                JSONObject none = new JSONObject();
                none.put("state", 0);
                return Server.ok(none);
            }
            if (review.getIntValue("state") == 2) {
                JSONObject user = call.user();
                user.put("certificates", user.getLongValue("certificates") | 1);
                user.put("fullname", review.getString("fullname"));
                user.put("idNumber", review.getString("idNumber"));
            }
            return Server.ok(review);
        });
        s.route("AppFeedBack", true, call -> {
            if (call.body.getString("description") == null || call.body.getString("description").trim().isEmpty()) {
                return Server.fail(101, "请填写反馈内容");
            }
            JSONObject feedback = new JSONObject(call.body);
            feedback.put("kind", "FEEDBACK");
            feedback.put("uid", call.uid);
            feedback.put("time", Server.now());
            s.table("feedbacks").add(feedback);
            return Server.ok(null);
        });
        s.path("/app/tip-off", true, call -> {
            JSONObject tip = new JSONObject(call.body);
            tip.put("kind", "TIP_OFF");
            tip.put("uid", call.uid);
            tip.put("time", Server.now());
            s.table("feedbacks").add(tip);
            return Server.ok(new JSONObject());
        });
        s.route("MessageList", true, call -> {
            String category = call.body.getString("category");
            boolean unreadOnly = "1".equals(call.body.getString("unreads"));
            List<JSONObject> list = new ArrayList<>();
            for (Object row : s.table("messages")) {
                JSONObject message = (JSONObject) row;
                if (mine(message, call.uid) && (category == null || category.isEmpty() || category.equals(message.getString("category")))
                        && !(unreadOnly && read(message, call.uid))) {
                    JSONObject view = new JSONObject();
                    view.putAll(message);
                    view.remove("readBy");
                    view.remove("deletedBy");
                    view.put("read", read(message, call.uid));
                    list.add(view);
                }
            }
            list.sort((a, b) -> Long.compare(b.getLongValue("sendTime"), a.getLongValue("sendTime")));
            return Server.page(list, call.body.getJSONObject("paging"));
        });
        s.route("MessageSetRead", true, call -> {
            List<String> ids = ids(call.body.getString("messageIds"));
            String category = call.body.getString("category");
            for (Object row : s.table("messages")) {
                JSONObject message = (JSONObject) row;
                boolean chosen = "category".equals(call.body.getString("scope")) ? category == null || category.equals(message.getString("category"))
                        : ids.contains(message.getString("messageId"));
                if (chosen && mine(message, call.uid) && !read(message, call.uid)) {
                    marks(message, "readBy").add(call.uid);
                }
            }
            return Server.ok(null);
        });
        s.route("MessageDelete", true, call -> {
            List<String> ids = ids(call.body.getString("messageIds"));
            for (Object row : s.table("messages")) {
                JSONObject message = (JSONObject) row;
                if (ids.contains(message.getString("messageId")) && mine(message, call.uid)) {
                    marks(message, "deletedBy").add(call.uid);
                }
            }
            return Server.ok(null);
        });
        s.route("UserLogout", true, call -> {
            s.logout(call.token);
            return Server.ok(null);
        });
        s.route("UserInfo", true, call -> Server.ok(view(call.user())));
        s.route("AppGetConfig", false, call -> {
            JSONObject config = new JSONObject();
            config.putAll(s.data.getJSONObject("config"));
            // The app loads each shop category's icon as a whole URL: a file of this server.
            JSONArray shopParams = new JSONArray();
            for (Object row : config.getJSONArray("shopParams")) {
                JSONObject param = ((JSONObject) row).clone();
                param.put("icon", s.fileUrl(param.getString("icon")));
                shopParams.add(param);
            }
            config.put("shopParams", shopParams);
            if (call.uid != null) {
                config.put("user", view(call.user()));
            }
            return Server.ok(config);
        });
        s.route("checkUpdate", false, call -> Server.ok(s.data.getJSONObject("config").getJSONObject("update")));
        s.route("AppLogEvent", false, call -> {
            JSONObject event = new JSONObject(call.body);
            event.put("uid", call.uid);
            event.put("time", Server.now());
            s.table("logEvents").add(event);
            return Server.ok(null);
        });
        s.path("/file/*", false, call -> image(s.file(call.path.substring("/file/".length()))));
        // A user without a portrait (also one the data file names only in its rows) has the default avatar.
        s.path("/user/photo/*", false, call -> {
            JSONObject user = s.user(Integer.parseInt(call.path.substring("/user/photo/".length())));
            String portrait = user == null ? null : user.getString("portraitFile");
            return image(s.file(portrait == null ? "avatar.png" : portrait));
        });
    }

    /** The image, or HTTP 404 when there is no such file. */
    static Server.Reply image(byte[] bytes) {
        Server.Reply reply = Server.raw(bytes != null ? bytes : "no file".getBytes(StandardCharsets.UTF_8), bytes != null ? "image/jpeg" : "text/plain");
        reply.status = bytes != null ? 200 : 404;
        return reply;
    }

    static JSONObject findLink(Server s, String type, String openid) {
        for (Object row : s.table("tpAccounts")) {
            JSONObject link = (JSONObject) row;
            if (type.equals(link.getString("accountType")) && openid.equals(link.getString("openid"))) {
                return link;
            }
        }
        return null;
    }

    static JSONObject addLink(Server s, int uid, String type, String openid, String nickname) {
        JSONObject link = new JSONObject();
        link.put("bindId", s.nextId("tpAccounts", "bindId"));
        link.put("uid", uid);
        link.put("accountType", type);
        link.put("openid", openid);
        link.put("nickname", nickname);
        s.table("tpAccounts").add(link);
        return link;
    }

    static String nickname(String type) {
        return "WX".equals(type) ? "微信" : "WB".equals(type) ? "微博" : "QQ";
    }

    /** The uploaded "file" part, stored: its access name, or null when there is none. */
    static String store(Server s, Server.Call call) {
        byte[] bytes = call.files.get("file");
        return bytes == null ? null : s.storeFile(bytes, call.fileNames.get("file"));
    }

    /** A message to this user: uid 0 goes to every user. Deleted ones are gone for that user. */
    static boolean mine(JSONObject message, Integer uid) {
        int to = message.getIntValue("uid");
        return (to == 0 || to == uid) && !marks(message, "deletedBy").contains(uid);
    }

    static boolean read(JSONObject message, Integer uid) {
        return marks(message, "readBy").contains(uid);
    }

    static JSONArray marks(JSONObject message, String key) {
        if (message.getJSONArray(key) == null) {
            message.put(key, new JSONArray());
        }
        return message.getJSONArray(key);
    }

    /** "1, 2" as the app sends message ids. */
    static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : (text == null ? "" : text).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A new session: the user as the app sees it, with its token. */
    static Server.Reply session(Server s, JSONObject user, String authType) {
        JSONObject result = view(user);
        result.put("accessToken", s.login(user.getIntValue("uid")));
        result.put("authType", authType);
        return Server.ok(result);
    }

    /** The user without what only the server keeps. */
    static JSONObject view(JSONObject user) {
        JSONObject view = user.clone();
        view.remove("password");
        return view;
    }
}
