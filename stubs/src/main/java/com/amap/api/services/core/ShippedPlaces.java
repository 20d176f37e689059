// Part of the AMap SDK stand-in, not an SDK class: the geo server's data, the places in
// amap_places.json on the class path (name, address, lat, lng, province, city, district,
// township), and the distance on the ground between two points.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ShippedPlaces {
    private static List<JSONObject> places;

    public static synchronized List<JSONObject> all() {
        if (places == null) {
            try (InputStream in = ShippedPlaces.class.getResourceAsStream("/amap_places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                places = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    places.add(array.getJSONObject(i));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read amap_places.json from the class path", e);
            }
        }
        return places;
    }

    public static LatLonPoint point(JSONObject place) {
        return new LatLonPoint(place.optDouble("lat"), place.optDouble("lng"));
    }

    public static JSONObject nearest(LatLonPoint p) {
        JSONObject best = null;
        for (JSONObject place : all()) {
            if (best == null || metres(p, point(place)) < metres(p, point(best))) {
                best = place;
            }
        }
        return best;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
