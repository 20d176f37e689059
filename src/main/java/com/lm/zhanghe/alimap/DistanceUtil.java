package com.lm.zhanghe.alimap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.List;

/**
 * 距离计测
 */

public class DistanceUtil implements DistanceSearch.OnDistanceSearchListener {

    private DistanceCallback mCallback;

    private static DistanceUtil sDistanceUtil;

    private DistanceUtil() {

    }

    public static DistanceUtil getInstance() {
        if (sDistanceUtil == null) {
            sDistanceUtil = new DistanceUtil();
        }
        return sDistanceUtil;
    }

    /**
     * latLonPoints must not be empty, or remove(-1) throws. The caller's list loses its last
     * element, which becomes the destination, and the rest are origins. Each search answers the
     * callback of the call that started it, also when calls overlap.
     */
    public void measuring(Context context, List<LatLonPoint> latLonPoints, DistanceCallback callback) {
        this.mCallback = callback;
        DistanceSearch mDistanceSearch = new DistanceSearch(context);
        mDistanceSearch.setDistanceSearchListener((distanceResult, reCode) -> {
            mCallback = callback;
            onDistanceSearched(distanceResult, reCode);
        });
        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        // 最后一个点作为终点，其余为起点
        LatLonPoint destination = latLonPoints.remove(latLonPoints.size() - 1);
        mDistanceQuery.setOrigins(latLonPoints);
        mDistanceQuery.setDestination(destination);

        //设置测量方式，支持直线和驾车
        mDistanceQuery.setType(1);
        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);

    }


    /**
     * 距离测量结果回调。
     *
     * @param distanceResult 查询结果。
     * @param reCode         返回码。
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int reCode) {

        // On any code other than 1000, the callback never fires.
        if (AMapException.CODE_AMAP_SUCCESS != reCode) {
            return;
        }

        List<DistanceItem> distanceItemList = distanceResult.getDistanceResults();
        double totalDistance = 0;
        // Sums each origin's distance to the destination. For example, origins at 1200 and 800
        // give 2000.
        for (DistanceItem item : distanceItemList) {
            totalDistance += item.getDistance();
        }
        if (mCallback != null) {
            mCallback.callback(totalDistance);
        }

    }


    public interface DistanceCallback {
        void callback(double totalDistance);
    }
}
