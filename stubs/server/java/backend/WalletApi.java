// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Module "Wallet": 1001 balance, 1002 recharge order (unpaid, answers pay parameters), 1003 records. */
final class WalletApi {
    private WalletApi() {
    }

    static void register() {
        BackendServer.route("Wallet", "1001", d -> money(Store.user(d)));
        BackendServer.route("Wallet", "1002", WalletApi::recharge);
        BackendServer.route("Wallet", "1003", WalletApi::records);
    }

    private static Map<String, String> money(JsonObject user) {
        Map<String, String> m = new HashMap<>();
        m.put("money", fmt(user.get("balance").getAsDouble()));
        return m;
    }

    private static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Object recharge(JsonObject d) throws ApiError {
        JsonObject user = Store.user(d);
        double money;
        try {
            money = Double.parseDouble(Store.str(d, "money"));
        } catch (Exception e) {
            money = 0;
        }
        if (money <= 0) {
            throw new ApiError(1, "请输入正确的充值金额");
        }
        String payType = Store.str(d, "pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new ApiError(1, "请选择支付方式");
        }
        String sn = "R" + System.currentTimeMillis() + (int) (Math.random() * 1000);
        JsonObject r = new JsonObject();
        r.addProperty("uid", Store.str(user, "uid"));
        r.addProperty("order_sn", sn);
        r.addProperty("money", money);
        r.addProperty("pay_type", Integer.parseInt(payType));
        r.addProperty("status", 0);
        r.addProperty("time", PayApi.now());
        synchronized (Store.class) {
            Store.recharges.add(r);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("order_sn", sn);
        pay.addProperty("pay_type", Integer.parseInt(payType));
        if ("1".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WX_APP_ID");
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
            wx.addProperty("sign", Integer.toHexString((sn + fmt(money)).hashCode()).toUpperCase());
            pay.add("wx", wx);
        } else {
            pay.addProperty("alipay", "out_trade_no=" + sn + "&total_amount=" + fmt(money) + "&subject=余额充值");
        }
        return pay;
    }

    /** type "1": the user's balance flow; "2": the user's recharges. Newest first. */
    private static Object records(JsonObject d) throws ApiError {
        String uid = Store.str(Store.user(d), "uid");
        boolean flow = !"2".equals(Store.str(d, "type"));
        List<Map<String, String>> rows = new ArrayList<>();
        synchronized (Store.class) {
            for (JsonObject o : flow ? Store.flows : Store.recharges) {
                if (!uid.equals(Store.str(o, "uid"))) {
                    continue;
                }
                Map<String, String> row = new HashMap<>();
                double money = o.get("money").getAsDouble();
                row.put("time", Store.str(o, "time"));
                if (flow) {
                    // flow type 1 is income, anything else an expense
                    row.put("title", Store.str(o, "title"));
                    row.put("money", ("1".equals(Store.str(o, "type")) ? "+" : "-") + fmt(Math.abs(money)));
                    row.put("status", "");
                } else {
                    row.put("title", "1".equals(Store.str(o, "pay_type")) ? "微信充值" : "支付宝充值");
                    row.put("money", "+" + fmt(money));
                    row.put("status", "1".equals(Store.str(o, "status")) ? "已到账" : "未支付");
                }
                rows.add(0, row);
            }
        }
        return rows;
    }
}
