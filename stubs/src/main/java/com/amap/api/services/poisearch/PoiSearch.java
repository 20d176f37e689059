// Stand-in for the AMap search SDK: keyword search (name, address, district) over the shipped
// places of the query's city (all when none), answered on the main thread. An empty keyword is an
// invalid parameter, as on the real service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ShippedPlaces;

import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** Keyword, category (unused: the places have none) and city; pages count from 0. */
    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim().toLowerCase();
            this.city = bare(city);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query q;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        q = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (q.keyword.isEmpty()) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            ArrayList<PoiItem> found = new ArrayList<>();
            for (JSONObject p : ShippedPlaces.all()) {
                String text = (p.optString("name") + p.optString("address") + p.optString("district")).toLowerCase();
                if ((q.city.isEmpty() || bare(p.optString("city")).equals(q.city)) && text.contains(q.keyword)) {
                    found.add(new PoiItem(null, ShippedPlaces.point(p), p.optString("name"),
                            p.optString("district") + p.optString("address")));
                }
            }
            int from = Math.min(found.size(), q.pageNum * q.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + q.pageSize)));
            listener.onPoiSearched(new PoiResult(q, page), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    // "重庆市" and "重庆" name the same city.
    private static String bare(String city) {
        return city == null ? "" : city.trim().replaceAll("市$", "");
    }
}
