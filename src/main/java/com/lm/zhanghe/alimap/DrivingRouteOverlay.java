/*
 * Draws a driving route on an AMap as one polyline from the start through every step's points to
 * the end, plus start and end markers. addToMap and removeFromMap add and take back those map
 * objects through kept references. zoomToSpan fits the camera to the same point list, and a static
 * helper gives the distance between two points.
 */
package com.lm.zhanghe.alimap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.lm.zhanghe.R;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final AMap mAMap;
    private final DrivePath mPath;
    private final LatLng mStart;
    private final LatLng mEnd;
    /**
     * Markers added by addToMap, kept so that removeFromMap can take them off.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private Polyline mLine;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        mAMap = amap;
        mPath = path;
        mStart = AMapUtil.convertToLatLng(start);
        mEnd = AMapUtil.convertToLatLng(end);
    }

    /** No marker per step is drawn either way. */
    public void setNodeIconVisibility(boolean visible) {
    }

    /** Traffic colours need traffic data, which the route stand-in doesn't have: one colour either way. */
    public void setIsColorfulline(boolean colorful) {
    }

    private List<LatLng> points() {
        // Order matters: start first, then each step's polyline in step order, then end, so the
        // line runs in driving order.
        List<LatLng> points = new ArrayList<>();
        points.add(mStart);
        for (DriveStep step : mPath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) points.add(AMapUtil.convertToLatLng(p));
        }
        points.add(mEnd);
        return points;
    }

    public void addToMap() {
        mLine = mAMap.addPolyline(new PolylineOptions().addAll(points()).width(18).color(Color.parseColor("#3A7FE6")));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mStart)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start))));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mEnd)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end))));
    }

    public void removeFromMap() {
        for (Marker marker : mMarkers) marker.remove();
        mMarkers.clear();
        // Clearing the references lets addToMap be called again for a fresh draw.
        if (mLine != null) mLine.remove();
        mLine = null;
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Rebuilds the same point list, so the bounds include start, end and every step point.
        for (LatLng p : points()) builder.include(p);
        // The 100 is padding in pixels around the bounds.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /** Great-circle distance in metres. */
    public static double calculateDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        // Haversine term: for (0,0) to (0,1), dLng is 0.017453 rad and h is about 7.615e-5.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 2 × 6371000 × asin(√h) gives about 111195 m for that one degree of longitude at the
        // equator.
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
