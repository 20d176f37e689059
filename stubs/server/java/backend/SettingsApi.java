// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Utils 1007 charge standard of a city; module "Notice": 1001 unread count, 1002 list (marks read). */
final class SettingsApi {
    private SettingsApi() {
    }

    static void register() {
        BackendServer.route("Utils", "1007", SettingsApi::charges);
        BackendServer.route("Notice", "1001", SettingsApi::unread);
        BackendServer.route("Notice", "1002", SettingsApi::list);
    }

    /**
     * The standard orders are charged by (home cars and prices, pay extras); empty for a city not served.
     * The city is a name (the stored city) or a hot city's id.
     */
    private static Object charges(JsonObject d) {
        String city = Store.str(d, "city");
        for (JsonElement e : Catalogue.get("start").getAsJsonArray("cities")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(city)) {
                city = Store.str(e.getAsJsonObject(), "city");
            }
        }
        JsonObject h = Catalogue.get("home"), r = new JsonObject();
        JsonArray cars = new JsonArray(), goods = new JsonArray(), extra = new JsonArray();
        if (city != null && h.getAsJsonArray("cities").contains(new JsonPrimitive(city.replaceAll("市$", "")))) {
            goods.add(row("不指定车型", price(h.getAsJsonObject("default_price"))));
            for (JsonElement e : h.getAsJsonArray("cars")) {
                cars.add(e);
                goods.add(row(Store.str(e.getAsJsonObject(), "title"), price(e.getAsJsonObject())));
            }
            for (JsonElement e : Catalogue.get("pay").getAsJsonArray("extra_needs")) {
                extra.add(row(Store.str(e.getAsJsonObject(), "title"), Store.str(e.getAsJsonObject(), "price") + "元"));
            }
        }
        r.add("car", cars);
        r.add("goods", goods);
        r.add("extra", extra);
        return r;
    }

    private static String price(JsonObject p) {
        return "起步价" + Store.str(p, "start_price") + "元(" + Store.str(p, "start_km") + "公里内)，超出" + Store.str(p, "km_price") + "元/公里";
    }

    private static JsonObject row(String title, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("price", price);
        return o;
    }

    private static Object unread(JsonObject d) {
        JsonObject user = Store.userOrNull(d);
        int num = 0;
        if (user != null) {
            for (JsonObject n : notices(Store.str(user, "uid"))) {
                if (!n.get("is_read").getAsBoolean()) {
                    num++;
                }
            }
        }
        Map<String, Integer> m = new HashMap<>();
        m.put("num", num);
        return m;
    }

    private static Object list(JsonObject d) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        String uid = Store.str(Store.user(d), "uid");
        synchronized (Store.class) {
            for (JsonObject n : notices(uid)) {
                Map<String, Object> row = new HashMap<>();
                for (String k : new String[]{"title", "content", "time"}) {
                    row.put(k, Store.str(n, k));
                }
                row.put("is_read", n.get("is_read").getAsBoolean() ? 1 : 0);
                n.addProperty("is_read", true);
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The user's notices; the catalogue's welcome notices are given on the first ask. */
    private static List<JsonObject> notices(String uid) {
        synchronized (Store.class) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : Store.notices) {
                if (uid.equals(Store.str(n, "uid"))) {
                    mine.add(n);
                }
            }
            if (mine.isEmpty()) {
                for (JsonElement e : Catalogue.get("settings").getAsJsonArray("notices")) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("uid", uid);
                    n.addProperty("time", PayApi.now());
                    n.addProperty("is_read", false);
                    Store.notices.add(n);
                    mine.add(n);
                }
            }
            return mine;
        }
    }
}
