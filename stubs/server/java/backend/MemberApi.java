// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonObject;

/**
 * Module "Member": 1001 password login, 1002 code login (type 1; a first one creates the account),
 * 1003 bind phone (type 2) to the phone-less account holding temporary_id (a third-party login's),
 * 1011 set password, 1012 reset password (type 3), 1013 logout; profile: 1005 info, 1006 avatar,
 * 1007 nickname, 1008 sex, 1009 mobile (type 4), 1010 real name and ID number.
 */
final class MemberApi {
    private MemberApi() {
    }

    static void register() {
        BackendServer.route("Member", "1001", MemberApi::passwordLogin);
        BackendServer.route("Member", "1002", MemberApi::codeLogin);
        BackendServer.route("Member", "1003", MemberApi::bindPhone);
        BackendServer.route("Member", "1011", d -> set(Store.user(d), "password", required(d, "password", "请输入密码")));
        BackendServer.route("Member", "1012", MemberApi::resetPassword);
        BackendServer.route("Member", "1013", MemberApi::logout);
        BackendServer.route("Member", "1005", MemberApi::info);
        BackendServer.route("Member", "1006", MemberApi::avatar);
        BackendServer.route("Member", "1007", d -> set(Store.user(d), "nick_name", required(d, "nick_name", "昵称不能为空")));
        BackendServer.route("Member", "1008", MemberApi::sex);
        BackendServer.route("Member", "1009", MemberApi::changeMobile);
        BackendServer.route("Member", "1010", MemberApi::realName);
    }

    /** The login answer: a new token; set_pwd 1 while the account has no password. */
    private static JsonObject session(JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("access_token", Store.login(user));
        r.addProperty("user_id", Store.str(user, "uid"));
        r.addProperty("band_mobile", 1);
        String pwd = Store.str(user, "password");
        r.addProperty("set_pwd", pwd == null || pwd.isEmpty() ? 1 : 0);
        return r;
    }

    private static String required(JsonObject d, String key, String msg) throws ApiError {
        String v = Store.str(d, key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(1, msg);
        }
        return v;
    }

    private static void code(JsonObject d, String key, int type) throws ApiError {
        if (!Store.checkCode(Store.str(d, "mobile"), type, Store.str(d, key))) {
            throw new ApiError(1, "验证码错误");
        }
    }

    private static Object set(JsonObject user, String key, String value) {
        synchronized (Store.class) {
            user.addProperty(key, value);
        }
        return null;
    }

    private static Object passwordLogin(JsonObject d) throws ApiError {
        JsonObject user = Store.userByMobile(required(d, "mobile", "请输入手机号"));
        if (user == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        String pwd = Store.str(user, "password");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(Store.str(d, "password"))) {
            throw new ApiError(1, "账号或密码错误");
        }
        return session(user);
    }

    private static Object codeLogin(JsonObject d) throws ApiError {
        code(d, "code", 1);
        String mobile = Store.str(d, "mobile");
        JsonObject user = Store.userByMobile(mobile);
        return session(user != null ? user : Store.newUser(mobile));
    }

    private static Object bindPhone(JsonObject d) throws ApiError {
        code(d, "code", 2);
        String tempId = required(d, "temporary_id", "请重新登录");
        JsonObject user = null;
        synchronized (Store.class) {
            for (JsonObject u : Store.users.values()) {
                if (tempId.equals(Store.str(u, "temporary_id"))) {
                    user = u;
                }
            }
        }
        if (user == null) {
            throw new ApiError(1, "请重新登录");
        }
        String mobile = Store.str(d, "mobile");
        if (Store.userByMobile(mobile) != null) {
            throw new ApiError(1, "该手机号已绑定其他账号");
        }
        synchronized (Store.class) {
            user.addProperty("mobile", mobile);
            user.remove("temporary_id");
        }
        return session(user);
    }

    private static Object resetPassword(JsonObject d) throws ApiError {
        code(d, "code", 3);
        JsonObject user = Store.userByMobile(Store.str(d, "mobile"));
        if (user == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        return set(user, "password", required(d, "password", "请输入新密码"));
    }

    private static Object logout(JsonObject d) {
        String token = Store.str(d, "access_token");
        if (token != null) {
            synchronized (Store.class) {
                Store.tokens.remove(token);
            }
        }
        return null;
    }

    private static Object info(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d), r = new JsonObject();
        for (String k : new String[]{"avatar", "nick_name", "mobile"}) {
            r.addProperty(k, Store.str(user, k));
        }
        String sex = Store.str(user, "sex");
        r.addProperty("sex", "男".equals(sex) || "女".equals(sex) ? sex : "未设置");
        return r;
    }

    private static Object avatar(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        set(user, "avatar", required(d, "avatar", "请上传头像"));
        JsonObject r = new JsonObject();
        r.addProperty("avatar", Store.str(user, "avatar"));
        return r;
    }

    private static Object sex(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        String sex = Store.str(d, "sex");
        if (!"男".equals(sex) && !"女".equals(sex)) {
            throw new ApiError(1, "请选择性别");
        }
        return set(user, "sex", sex);
    }

    private static Object changeMobile(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        String mobile = required(d, "mobile", "请输入手机号");
        code(d, "captcha", 4);
        JsonObject other = Store.userByMobile(mobile);
        if (other != null && other != user) {
            throw new ApiError(1, "该手机号已被使用");
        }
        return set(user, "mobile", mobile);
    }

    private static Object realName(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        String name = required(d, "real_name", "请输入真实姓名");
        String id = required(d, "id_num", "请输入身份证号");
        set(user, "real_name", name);
        return set(user, "id_num", id);
    }
}
