// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order 1010 the user's orders, 1011 cancel, 1015 price detail by order number, 1016 cancel reasons;
 * Utils 1002 update check, 1008 driver position.
 */
final class OrderListApi {
    private static final String[] STATUS = {"待支付", "待接单", "已接单", "已签收", "已取消"};
    private static int nextDriver;

    private OrderListApi() {
    }

    static void register() {
        BackendServer.route("Order", "1010", OrderListApi::list);
        BackendServer.route("Order", "1011", OrderListApi::cancel);
        BackendServer.route("Order", "1015", d -> PayApi.detail(Store.tempOrders.get(Store.str(PayApi.order(d), "temporary_id"))));
        BackendServer.route("Order", "1016", d -> Catalogue.get("orders").get("cancel"));
        BackendServer.route("Utils", "1002", OrderListApi::update);
        BackendServer.route("Utils", "1008", OrderListApi::driver);
    }

    /** A paid order gets the next driver of orders.json, placed at its offset from the pickup. */
    static synchronized void assignDriver(JsonObject o) {
        JsonArray drivers = Catalogue.get("orders").getAsJsonArray("drivers");
        JsonObject dr = drivers.get(nextDriver++ % drivers.size()).getAsJsonObject();
        o.addProperty("status", 2);
        o.addProperty("driver_id", dr.get("id").getAsInt());
        for (String k : new String[]{"driver_name", "driver_phone", "car_number"}) o.addProperty(k, Store.str(dr, k));
        o.addProperty("driver_lat", o.get("start_lat").getAsDouble() + dr.get("offset_lat").getAsDouble());
        o.addProperty("driver_lng", o.get("start_lng").getAsDouble() + dr.get("offset_lng").getAsDouble());
    }

    private static Object list(JsonObject d) throws ApiError {
        String uid = Store.str(Store.user(d), "uid");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (Store.class) {
            for (JsonObject o : Store.orders) {
                if (!uid.equals(Store.str(o, "uid"))) continue;
                Map<String, Object> row = new HashMap<>();
                for (String k : new String[]{"order_sn", "money", "use_time", "start_address", "end_address",
                        "driver_name", "driver_phone", "car_number"}) row.put(k, Store.str(o, k));
                int status = o.get("status").getAsInt();
                row.put("status", status);
                row.put("status_text", STATUS[status]);
                row.put("driver_id", o.has("driver_id") ? o.get("driver_id").getAsInt() : 0);
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** Until signed for; a paid order's money goes back to the balance. */
    private static Object cancel(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d), o = PayApi.order(d);
        String reason = null;
        for (JsonElement e : Catalogue.get("orders").getAsJsonObject("cancel").getAsJsonArray("list")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(Store.str(d, "reason_id"))) reason = Store.str(e.getAsJsonObject(), "title");
        }
        if (reason == null) throw new ApiError(1, "请选择取消原因");
        synchronized (Store.class) {
            if (o.get("status").getAsInt() >= 3) throw new ApiError(1, "订单不能取消");
            o.addProperty("status", 4);
            o.addProperty("cancel_reason", reason);
            if (o.get("paid").getAsBoolean()) {
                BigDecimal money = new BigDecimal(Store.str(o, "money"));
                user.addProperty("balance", BigDecimal.valueOf(user.get("balance").getAsDouble()).add(money).doubleValue());
                JsonObject flow = new JsonObject();
                flow.addProperty("uid", Store.str(user, "uid"));
                flow.addProperty("type", 1);
                flow.addProperty("money", money.doubleValue());
                flow.addProperty("title", "订单退款 " + Store.str(o, "order_sn"));
                flow.addProperty("time", PayApi.now());
                Store.flows.add(flow);
            }
        }
        return null;
    }

    private static Object update(JsonObject d) {
        JsonObject latest = Catalogue.get("orders").getAsJsonObject("update").deepCopy();
        String[] have = String.valueOf(Store.str(d, "version")).split("\\."), now = Store.str(latest, "version").split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < now.length; i++) {
            int a = i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0;
            cmp = Integer.compare(Integer.parseInt(now[i]), a);
        }
        latest.addProperty("is_update", cmp > 0 ? 1 : 0);
        return latest;
    }

    /** The driver's position on their order in progress or signed for; each poll covers a third of the way left to the pickup. */
    private static Object driver(JsonObject d) throws ApiError {
        int id = d.has("driver_id") ? d.get("driver_id").getAsInt() : 0;
        synchronized (Store.class) {
            for (int i = Store.orders.size() - 1; i >= 0; i--) {
                JsonObject o = Store.orders.get(i);
                int status = o.get("status").getAsInt();
                if (status < 2 || status > 3 || o.get("driver_id").getAsInt() != id) continue;
                double lat = o.get("driver_lat").getAsDouble(), lng = o.get("driver_lng").getAsDouble();
                lat += (o.get("start_lat").getAsDouble() - lat) / 3;
                lng += (o.get("start_lng").getAsDouble() - lng) / 3;
                o.addProperty("driver_lat", lat);
                o.addProperty("driver_lng", lng);
                Map<String, Object> r = new HashMap<>();
                r.put("latitude", lat);
                r.put("longitude", lng);
                return r;
            }
        }
        throw new ApiError(1, "司机暂无进行中的订单");
    }
}
