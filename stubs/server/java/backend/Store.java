// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's in-memory state; lock on Store.class while changing it. */
public final class Store {
    public static final Map<String, JsonObject> users = new LinkedHashMap<>();
    public static final Map<String, String> tokens = new HashMap<>();
    public static final Map<String, String> codes = new HashMap<>();
    public static final List<JsonObject> orders = new ArrayList<>();
    public static final Map<String, JsonObject> tempOrders = new HashMap<>();
    public static final List<JsonObject> notices = new ArrayList<>();
    public static final List<JsonObject> flows = new ArrayList<>();
    public static final List<JsonObject> recharges = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextUid = 10001;

    private Store() {
    }

    public static synchronized JsonObject user(JsonObject data) throws ApiError {
        JsonObject user = userOrNull(data);
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    public static synchronized JsonObject userOrNull(JsonObject data) {
        String uid = tokens.get(str(data, "access_token"));
        return uid == null ? null : users.get(uid);
    }

    public static synchronized JsonObject userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            if (mobile.equals(str(u, "mobile"))) return u;
        }
        return null;
    }

    public static synchronized JsonObject newUser(String mobile) {
        String uid = String.valueOf(nextUid++);
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("mobile", mobile);
        u.addProperty("password", "");
        u.addProperty("nick_name", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : uid));
        u.addProperty("avatar", BackendServer.url("/www/avatar.png"));
        u.addProperty("balance", 0.0);
        users.put(uid, u);
        return u;
    }

    public static synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "uid"));
        return token;
    }

    /** "Sends" a 4-digit code by printing it to the log. */
    public static synchronized String issueCode(String mobile, int type) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(mobile + "#" + type, code);
        System.out.println("code for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    public static synchronized boolean checkCode(String mobile, int type, String code) {
        return code != null && code.equals(codes.get(mobile + "#" + type));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        codes.clear();
        orders.clear();
        tempOrders.clear();
        notices.clear();
        flows.clear();
        recharges.clear();
        nextUid = 10001;
    }
}
