// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Order 1001 home data, 1002 car types for city and size, 1003 car detail, 1004 temporary order.
 * A temporary order is kept in Store.tempOrders under its temporary_id with the fields:
 * temporary_id, uid, mobile, money (yuan, "0.00" string), distance (metres), car_id (absent when not
 * specified), type_id, goods_title, safe_id, use_type (1 now, 2 reserved), use_time ("yyyy-MM-dd HH:mm"),
 * point (the address rows as sent by the app).
 */
final class HomeApi {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private HomeApi() {
    }

    static void register() {
        BackendServer.route("Order", "1001", d -> home());
        BackendServer.route("Order", "1002", HomeApi::cars);
        BackendServer.route("Order", "1003", d -> car(Store.str(d, "car_id")));
        BackendServer.route("Order", "1004", HomeApi::order);
    }

    private static JsonObject home() {
        JsonObject h = Catalogue.get("home"), r = new JsonObject();
        for (String k : new String[]{"receive_num_max", "swiper_list", "type_list", "safe_list"}) {
            r.add(k, h.get(k));
        }
        return r;
    }

    /** Cars serving the city that take the weight (t) and the size (m); an empty field asks nothing. */
    private static JsonArray cars(JsonObject d) throws ApiError {
        JsonObject h = Catalogue.get("home");
        JsonArray r = new JsonArray();
        String city = Store.str(d, "city");
        if (city == null || !h.getAsJsonArray("cities").contains(new JsonPrimitive(city.replaceAll("市$", "")))) {
            return r;
        }
        double load = num(d, "load"), length = num(d, "length"), width = num(d, "width"), height = num(d, "height");
        for (JsonElement e : h.getAsJsonArray("cars")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("max_load").getAsDouble() >= load && c.get("length").getAsDouble() >= length
                    && c.get("width").getAsDouble() >= width && c.get("height").getAsDouble() >= height) {
                r.add(c);
            }
        }
        return r;
    }

    private static double num(JsonObject d, String key) throws ApiError {
        String v = Store.str(d, key);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "请输入正确的重量和尺寸");
        }
    }

    private static JsonObject car(String id) throws ApiError {
        JsonObject c = PayApi.find(Catalogue.get("home").getAsJsonArray("cars"), id);
        if (c == null) throw new ApiError(1, "车型不存在");
        return c;
    }

    /** Price: start price within start_km, then km_price per further km, plus the chosen insurance. */
    private static Object order(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d), h = Catalogue.get("home");
        String typeId = Store.str(d, "type_id");
        if (PayApi.find(h.getAsJsonArray("type_list"), typeId) == null) {
            throw new ApiError(1, "请选择货物类型");
        }
        JsonArray points = d.has("point") ? d.getAsJsonArray("point") : new JsonArray();
        if (points.size() < 2 || !d.has("distance")) {
            throw new ApiError(1, "请选择收发货地址");
        }
        boolean specified = d.has("is_specified") && d.get("is_specified").getAsBoolean();
        JsonObject rate = specified ? car(Store.str(d, "car_id")) : h.getAsJsonObject("default_price");
        double distance = d.get("distance").getAsDouble();
        BigDecimal km = BigDecimal.valueOf(distance / 1000);
        BigDecimal money = new BigDecimal(Store.str(rate, "start_price"))
                .add(km.subtract(new BigDecimal(Store.str(rate, "start_km"))).max(BigDecimal.ZERO)
                        .multiply(new BigDecimal(Store.str(rate, "km_price"))));
        String safeId = Store.str(d, "safe_id");
        JsonObject safe = PayApi.find(h.getAsJsonArray("safe_list"), safeId);
        if (safe != null) {
            money = money.add(new BigDecimal(Store.str(safe, "price")));
        }
        int useType = d.has("use_type") ? d.get("use_type").getAsInt() : 1;
        String useTime = Store.str(d, "use_time");
        if (useType != 2 || useTime == null) {
            useType = 1;
            useTime = PayApi.now();
        }
        String id = "T" + System.currentTimeMillis() + SEQ.incrementAndGet();
        JsonObject t = new JsonObject();
        t.addProperty("temporary_id", id);
        t.addProperty("uid", Store.str(user, "uid"));
        t.addProperty("mobile", Store.str(user, "mobile"));
        t.addProperty("money", PayApi.fmt(money));
        t.addProperty("distance", distance);
        if (specified) {
            t.addProperty("car_id", Store.str(d, "car_id"));
        }
        t.addProperty("type_id", typeId);
        t.addProperty("goods_title", Store.str(d, "goods_title"));
        t.addProperty("safe_id", safe == null ? null : safeId);
        t.addProperty("use_type", useType);
        t.addProperty("use_time", useTime);
        t.add("point", points);
        synchronized (Store.class) {
            Store.tempOrders.put(id, t);
        }
        Map<String, String> r = new HashMap<>();
        for (String k : new String[]{"temporary_id", "money", "use_time", "mobile"}) {
            r.put(k, Store.str(t, k));
        }
        return r;
    }
}
