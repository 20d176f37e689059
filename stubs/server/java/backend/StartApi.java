// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Utils 1001 send code, 1004 configuration, 1005 hot cities, 1006 all cities; Member 1018 bind push. */
final class StartApi {
    private StartApi() {
    }

    static void register() {
        BackendServer.route("Utils", "1001", StartApi::sendCode);
        BackendServer.route("Utils", "1004", d -> Catalogue.get("start").get("configuration"));
        BackendServer.route("Utils", "1005", d -> hotCities());
        BackendServer.route("Utils", "1006", d -> Catalogue.get("start").get("cities"));
        BackendServer.route("Member", "1018", StartApi::bindPush);
    }

    /** Types: 1 login, 2 bind phone, 3 forgotten password (a known number), 4 change phone (a free number). */
    private static Object sendCode(JsonObject d) throws ApiError {
        String mobile = Store.str(d, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(1, "请输入正确的手机号");
        int type = d.has("type") ? d.get("type").getAsInt() : 1;
        if (type == 3 && Store.userByMobile(mobile) == null) throw new ApiError(1, "该手机号未注册");
        if (type == 4 && Store.userByMobile(mobile) != null) throw new ApiError(1, "该手机号已被使用");
        Store.issueCode(mobile, type);
        return null;
    }

    private static JsonArray hotCities() {
        JsonObject start = Catalogue.get("start");
        JsonArray hot = start.getAsJsonArray("hot");
        JsonArray r = new JsonArray();
        for (JsonElement e : start.getAsJsonArray("cities")) {
            if (hot.contains(e.getAsJsonObject().get("id"))) r.add(e);
        }
        return r;
    }

    private static Object bindPush(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        String token = Store.str(d, "device_tokens");
        if (token == null || token.isEmpty()) throw new ApiError(1, "设备号为空");
        synchronized (Store.class) {
            user.addProperty("device_tokens", token);
        }
        return null;
    }
}
