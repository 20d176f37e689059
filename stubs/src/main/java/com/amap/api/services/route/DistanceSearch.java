// Stand-in for the AMap search SDK: distances from the coordinates, answered on the main thread.
// Type 0 is the straight line; a drive (type 1) is the straight line times a road factor.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ShippedPlaces;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    static final double ROAD_FACTOR = 1.3;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int code);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = 1;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        // Computed before the post, so later edits to the origins list change nothing; any type
        // but 0 gets the drive estimate (1000 m straight gives 1300 m), never a real road
        // distance.
        List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint origin : query.origins) {
            double m = ShippedPlaces.metres(origin, query.destination);
            items.add(new DistanceItem((float) (query.type == 0 ? m : m * ROAD_FACTOR)));
        }
        main.post(() -> {
            if (listener != null) {
                listener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
