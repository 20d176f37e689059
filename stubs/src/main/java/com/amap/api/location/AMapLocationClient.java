// Stand-in for the AMap location SDK: the device's position is the system property amap.location
// ("lat,lng,city"), else the first shipped place (Chongqing's centre). The fix comes on the main
// thread; a failed one is retried after the interval while the client runs, as the real one does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.ShippedPlaces;

import org.json.JSONObject;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(locate);
        main.post(locate);
    }

    public void onDestroy() {
        main.removeCallbacks(locate);
        listener = null;
    }

    private void locate() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        String setting = System.getProperty("amap.location", "").trim();
        try {
            String[] parts = setting.split(",");
            JSONObject home = ShippedPlaces.all().get(0);
            fix.setLatitude(setting.isEmpty() ? home.getDouble("lat") : Double.parseDouble(parts[0].trim()));
            fix.setLongitude(setting.isEmpty() ? home.getDouble("lng") : Double.parseDouble(parts[1].trim()));
            fix.city = setting.isEmpty() ? home.getString("city") : parts.length > 2 ? parts[2].trim() : "";
        } catch (Exception e) {
            fix.errorCode = 3;
            fix.errorInfo = "amap.location must be \"lat,lng,city\": " + e;
            main.postDelayed(locate, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
