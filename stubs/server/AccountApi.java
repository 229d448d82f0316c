/*
 * Part of the server stand-in (see Server): accounts, sessions, the start configuration, files.
 */
package server;

import com.alibaba.fastjson.JSONObject;

public class AccountApi {
    static void register(final Server s) {
        s.route("UserSendVerify", false, call -> {
            String mobile = call.body.getString("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Server.fail(101, "手机号格式不正确");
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
        s.route("UserLogout", true, call -> Server.ok(null));
        s.route("UserInfo", true, call -> Server.ok(view(call.user())));
        s.route("AppGetConfig", false, call -> {
            JSONObject config = new JSONObject();
            config.putAll(s.data.getJSONObject("config"));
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
        s.path("/file/*", false, call -> {
            byte[] bytes = s.file(call.path.substring("/file/".length()));
            return bytes == null ? Server.fail(404, "no file") : Server.raw(bytes, "image/jpeg");
        });
        s.path("/user/photo/*", false, call -> {
            JSONObject user = s.user(Integer.parseInt(call.path.substring("/user/photo/".length())));
            byte[] bytes = user == null || user.getString("portraitFile") == null ? null : s.file(user.getString("portraitFile"));
            return bytes == null ? Server.fail(404, "no photo") : Server.raw(bytes, "image/jpeg");
        });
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
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        return view;
    }
}
