// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Order 1005 extra needs, 1006 extra needs onto a temporary order, 1007 price detail, 1008 confirm,
 * 1009 pay; Utils 1003 pay check. An order in Store.orders has: order_sn, uid, temporary_id, money,
 * status (0 待支付, 1 待接单, 2 已接单, 3 已签收, 4 已取消), paid, pay_type, contact_man, contact_mobile,
 * note, people_num, use_time, start/end address and lat/lng, time; OrderListApi adds the driver.
 */
final class PayApi {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private PayApi() {
    }

    static void register() {
        BackendServer.route("Order", "1005", d -> Catalogue.get("pay").get("extra_needs"));
        BackendServer.route("Order", "1006", PayApi::addExtraNeed);
        BackendServer.route("Order", "1007", d -> detail(temp(d, Store.str(d, "temporary_id"))));
        BackendServer.route("Order", "1008", PayApi::confirm);
        BackendServer.route("Order", "1009", PayApi::pay);
        BackendServer.route("Utils", "1003", PayApi::verify);
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JsonObject temp(JsonObject d, String id) throws ApiError {
        JsonObject t = id == null ? null : Store.tempOrders.get(id);
        if (t == null || !Store.str(Store.user(d), "uid").equals(Store.str(t, "uid"))) {
            throw new ApiError(1, "订单不存在");
        }
        return t;
    }

    static JsonObject order(JsonObject d) throws ApiError {
        String uid = Store.str(Store.user(d), "uid"), sn = Store.str(d, "order_sn");
        synchronized (Store.class) {
            for (JsonObject o : Store.orders) {
                if (Store.str(o, "order_sn").equals(sn) && uid.equals(Store.str(o, "uid"))) {
                    return o;
                }
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The chosen extra needs of a temporary order. */
    private static List<JsonObject> extras(JsonObject t) {
        List<JsonObject> r = new ArrayList<>();
        String demand = Store.str(t, "demand");
        if (demand != null) {
            for (String id : demand.split(",")) {
                JsonObject need = find(Catalogue.get("pay").getAsJsonArray("extra_needs"), id.trim());
                if (need != null) r.add(need);
            }
        }
        return r;
    }

    /** The freight (HomeApi's money, kept as base_money once needs are added) plus the chosen needs. */
    private static BigDecimal total(JsonObject t) {
        BigDecimal sum = new BigDecimal(t.has("base_money") ? Store.str(t, "base_money") : Store.str(t, "money"));
        for (JsonObject need : extras(t)) sum = sum.add(new BigDecimal(Store.str(need, "price")));
        return sum;
    }

    private static Object addExtraNeed(JsonObject d) throws ApiError {
        JsonObject t = temp(d, Store.str(d, "temporary_id"));
        String demand = Store.str(d, "demand");
        for (String id : demand == null || demand.isEmpty() ? new String[0] : demand.split(",")) {
            if (find(Catalogue.get("pay").getAsJsonArray("extra_needs"), id.trim()) == null) {
                throw new ApiError(1, "额外需求不存在");
            }
        }
        if (t.has("order_sn")) {
            throw new ApiError(1, "订单已确认，不能修改");
        }
        synchronized (Store.class) {
            if (!t.has("base_money")) t.addProperty("base_money", Store.str(t, "money"));
            t.addProperty("demand", demand);
            t.addProperty("money", fmt(total(t)));
        }
        return single("money", Store.str(t, "money"));
    }

    /** Lines by the home catalogue's rates (start price, per-km price, insurance) and the needs; titles from pay.json. */
    static Object detail(JsonObject t) {
        JsonObject home = Catalogue.get("home"), titles = Catalogue.get("pay").getAsJsonObject("detail_titles");
        JsonObject rate = t.has("car_id") ? find(home.getAsJsonArray("cars"), Store.str(t, "car_id")) : home.getAsJsonObject("default_price");
        BigDecimal startKm = new BigDecimal(Store.str(rate, "start_km"));
        BigDecimal km = BigDecimal.valueOf(t.get("distance").getAsDouble() / 1000);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(line(Store.str(titles, "start") + "（" + startKm.stripTrailingZeros().toPlainString() + "公里内）", new BigDecimal(Store.str(rate, "start_price"))));
        BigDecimal over = km.subtract(startKm).max(BigDecimal.ZERO);
        list.add(line(Store.str(titles, "km") + "（超出" + fmt(over) + "公里）", over.multiply(new BigDecimal(Store.str(rate, "km_price")))));
        JsonObject safe = find(home.getAsJsonArray("safe_list"), Store.str(t, "safe_id"));
        if (safe != null) list.add(line(Store.str(safe, "title"), new BigDecimal(Store.str(safe, "price"))));
        for (JsonObject need : extras(t)) list.add(line(Store.str(need, "title"), new BigDecimal(Store.str(need, "price"))));
        Map<String, Object> r = new HashMap<>();
        r.put("money", Store.str(t, "money"));
        r.put("list", list);
        return r;
    }

    private static Map<String, String> line(String title, BigDecimal money) {
        Map<String, String> m = new HashMap<>();
        m.put("title", title);
        m.put("money", fmt(money));
        return m;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    private static Object confirm(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d), t = temp(d, Store.str(d, "temporary_id"));
        String man = Store.str(d, "contact_man"), mobile = Store.str(d, "contact_mobile");
        if (man == null || man.isEmpty() || mobile == null || mobile.isEmpty()) {
            throw new ApiError(1, "请填写订单联系信息");
        }
        JsonObject o = new JsonObject();
        synchronized (Store.class) {
            for (JsonObject x : Store.orders) {
                // confirming again (the popup was closed) answers the same order
                if (x.get("order_sn").equals(t.get("order_sn"))) return confirmed(x, user);
            }
            String sn = "D" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + SEQ.incrementAndGet();
            o.addProperty("order_sn", sn);
            o.addProperty("uid", Store.str(user, "uid"));
            o.addProperty("temporary_id", Store.str(t, "temporary_id"));
            o.addProperty("money", Store.str(t, "money"));
            o.addProperty("status", 0);
            o.addProperty("paid", false);
            o.addProperty("contact_man", man);
            o.addProperty("contact_mobile", mobile);
            o.addProperty("note", Store.str(d, "note"));
            o.addProperty("people_num", d.has("people_num") ? d.get("people_num").getAsInt() : 0);
            o.addProperty("use_time", Store.str(t, "use_time"));
            JsonArray points = t.getAsJsonArray("point");
            JsonObject from = points.get(0).getAsJsonObject(), to = points.get(points.size() - 1).getAsJsonObject();
            o.addProperty("start_address", Store.str(from, "address"));
            o.addProperty("end_address", Store.str(to, "address"));
            o.addProperty("start_lat", from.get("latitude").getAsDouble());
            o.addProperty("start_lng", from.get("longitude").getAsDouble());
            o.addProperty("time", now());
            Store.orders.add(o);
            t.addProperty("order_sn", sn);
        }
        return confirmed(o, user);
    }

    private static Object confirmed(JsonObject o, JsonObject user) {
        Map<String, Object> r = new HashMap<>();
        r.put("order_sn", Store.str(o, "order_sn"));
        r.put("money", Store.str(o, "money"));
        r.put("user_money", fmt(BigDecimal.valueOf(user.get("balance").getAsDouble())));
        return r;
    }

    /** pay_type 3 pays from the balance at once; 1 (WeChat) and 2 (Alipay) answer what their SDKs take. */
    private static Object pay(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d), o = order(d);
        int type = d.has("pay_type") ? d.get("pay_type").getAsInt() : 0;
        String sn = Store.str(o, "order_sn"), money = Store.str(o, "money");
        if (o.get("status").getAsInt() == 4) throw new ApiError(1, "订单已取消");
        if (o.get("paid").getAsBoolean()) throw new ApiError(1, "订单已支付");
        Map<String, Object> r = new HashMap<>();
        r.put("order_sn", sn);
        r.put("pay_type", type);
        if (type == 3) {
            synchronized (Store.class) {
                BigDecimal balance = BigDecimal.valueOf(user.get("balance").getAsDouble()), need = new BigDecimal(money);
                if (balance.compareTo(need) < 0) throw new ApiError(1, "余额不足");
                user.addProperty("balance", balance.subtract(need).doubleValue());
                o.addProperty("paid", true);
                o.addProperty("pay_type", 3);
                o.addProperty("status", 1);
                JsonObject flow = new JsonObject();
                flow.addProperty("uid", Store.str(user, "uid"));
                flow.addProperty("type", 2);
                flow.addProperty("money", need.doubleValue());
                flow.addProperty("title", "订单支付 " + sn);
                flow.addProperty("time", now());
                Store.flows.add(flow);
                OrderListApi.assignDriver(o);
            }
        } else if (type == 1) {
            Map<String, Object> wx = new HashMap<>();
            wx.put("appid", "YOUR_WX_APP_ID");
            wx.put("partnerid", "1900000000");
            wx.put("prepayid", "wx" + sn);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", System.currentTimeMillis() / 1000);
            wx.put("sign", Integer.toHexString((sn + money).hashCode()).toUpperCase());
            r.put("wx", wx);
        } else if (type == 2) {
            r.put("alipay", "out_trade_no=" + sn + "&total_amount=" + money + "&subject=货运订单");
        } else {
            throw new ApiError(1, "请选择支付方式");
        }
        return r;
    }

    /** Status 1 only for an order or recharge of this user that is paid; nothing else pays here. */
    private static Object verify(JsonObject d) throws ApiError {
        String uid = Store.str(Store.user(d), "uid"), sn = Store.str(d, "order_sn");
        int status = 0;
        synchronized (Store.class) {
            for (JsonObject o : Store.orders) {
                if (Store.str(o, "order_sn").equals(sn) && uid.equals(Store.str(o, "uid")) && o.get("paid").getAsBoolean()) status = 1;
            }
            for (JsonObject o : Store.recharges) {
                if (Store.str(o, "order_sn").equals(sn) && uid.equals(Store.str(o, "uid")) && "1".equals(Store.str(o, "status"))) status = 1;
            }
        }
        Map<String, Object> r = single("status", status);
        r.put("order_sn", sn);
        return r;
    }
}
