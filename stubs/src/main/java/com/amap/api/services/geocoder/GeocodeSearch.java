// Stand-in for the AMap search SDK: reverse geocoding answers with the nearest shipped place, to
// the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ShippedPlaces;

/**
 * Replies always carry the success code and need no network, unlike the AMap SDK, whose web
 * service can return error codes.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            if (listener != null) {
                RegeocodeAddress a = new RegeocodeAddress(ShippedPlaces.nearest(query.getPoint()));
                listener.onRegeocodeSearched(new RegeocodeResult(query, a), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
