// Stand-in for the AMap search SDK: a drive route computed from its two ends (steps of about a
// kilometre of road distance, as in DistanceSearch, along the straight line), answered on the
// main thread; without both ends the answer is an invalid parameter. Mode, passed-by points and
// avoid areas are taken but unused.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ShippedPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        DriveRouteResult result = from == null || to == null ? null : drive(from, to);
        main.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, result == null
                        ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static DriveRouteResult drive(LatLonPoint from, LatLonPoint to) {
        double metres = ShippedPlaces.metres(from, to) * DistanceSearch.ROAD_FACTOR;
        // The path follows the straight line, not roads: 2 km straight gives 2600 m, so ceil(2.6)
        // = 3 steps; 20 km gives 26, capped at 10, and equal ends give 1.
        int n = (int) Math.max(1, Math.min(10, Math.ceil(metres / 1000)));
        List<DriveStep> steps = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            List<LatLonPoint> line = new ArrayList<>();
            for (int j = 0; j <= 4; j++) {
                // Each step holds 5 points at fractions (i + j/4)/n, so with n = 3 step 0 runs
                // from 0 to 1/3 and its last point repeats as step 1's first.
                double f = (i + j / 4.0) / n;
                line.add(new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                        from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f));
            }
            steps.add(new DriveStep(line));
        }
        return new DriveRouteResult(Collections.singletonList(new DrivePath(steps)), from, to);
    }
}
