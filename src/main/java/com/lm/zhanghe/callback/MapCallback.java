/*
 * Single-method callback that receives an AMap location result.
 */
package com.lm.zhanghe.callback;

import com.amap.api.location.AMapLocation;

public interface MapCallback {
    void callback(AMapLocation location);
}
