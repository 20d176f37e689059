/*
 * Gets one device location fix and passes it on. Each constructor asks for storage, phone-state
 * and location permissions, and starts a high-accuracy client with a 2-second interval only when
 * all of them are granted. The first successful fix stops the client, then either re-centres the
 * given map at zoom 14 and stores the city in App.model, or hands the fix to the callback,
 * depending on which constructor was used. The owner must call destroy when it goes away.
 */
package com.lm.zhanghe.alimap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.callback.MapCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 高德地图定位工具类
 */

public class AliMapUtil implements AMapLocationListener {

    /**
     * Created from the context, so every constructor needs an Activity context, or the cast throws
     * ClassCastException.
     */
    private RxPermissions mRxPermissions;
    /**
     * Set only by the callback constructor; stays null for the map constructor.
     */
    private MapCallback mCallback;
    private AMapLocationClient mlocationClient;
    /**
     * Set only by the map constructor; stays null for the callback constructor.
     */
    private AMap aMap;
    //自定义定位小蓝点
    private MyLocationStyle myLocationStyle;

    public AliMapUtil(Context context, MapCallback callback) {
        mRxPermissions = new RxPermissions((Activity) context);
        mCallback = callback;
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        if (aMap != null) {
            //隐藏
            aMap.setMyLocationEnabled(false);
        }

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        // 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间间隔, 单位为毫秒
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);

        // The subscriber gets true only when every permission listed is granted. If any is denied,
        // a toast is shown and location never starts.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                mlocationClient.startLocation();
            } else {
                ToastUtils.showShort("授权失败");
            }
        });
    }

    /**
     * For map screens: no callback is set, so a fix only moves the camera and stores the city.
     */
    public AliMapUtil(Context context, AMap aMap) {
        this.mRxPermissions = new RxPermissions((Activity) context);
        this.aMap = aMap;
        mlocationClient = new AMapLocationClient(context);
        if (aMap != null) {
            //隐藏
            aMap.setMyLocationEnabled(false);
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        // 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间间隔, 单位为毫秒
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);

        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                mlocationClient.startLocation();
            } else {
                ToastUtils.showShort("授权失败");
            }
        });
    }

    /** Stops the location client; the screen that started it calls this when it is destroyed. */
    public void destroy() {
        mlocationClient.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCity();
                // Stopping after the first success keeps later 2-second updates from moving the
                // camera back while the user pans.
                mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                if (aMap != null) {
                    LatLng current = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 14));
                    // AliMap reads this city for its keyword search, and it is set only when a map
                    // was given.
                    App.model.setCITY(aMapLocation.getCity());
                }
                if (mCallback != null) {
                    mCallback.callback(aMapLocation);
                }


            } else {
                // On failure the client stays running, so another attempt follows after the
                // interval, until destroy().
                ToastUtils.showShort("定位失败");
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }
}
