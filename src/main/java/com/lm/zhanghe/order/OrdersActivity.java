/*
 * Shows a driver order on a map: the device's location is the start point, and a coordinate polled
 * from the server for the driver id is the end point. The map view's lifecycle is forwarded from
 * the activity's lifecycle, and the phone row dials the driver after the CALL_PHONE permission is
 * granted. A location callback keeps updating mStartPoint, and every 5 seconds a poll replaces
 * mEndPoint, draws start and end markers and starts an async driving-route search. The search
 * result clears the map, draws the first route path and adds a marker whose info window shows
 * either an arrival estimate or a signed-for message.
 */
package com.lm.zhanghe.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lm.component_base.api.MyApi;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.component_base.widget.RoundImageView.RoundImageView;
import com.lm.zhanghe.R;
import com.lm.zhanghe.alimap.AMapUtil;
import com.lm.zhanghe.alimap.AliMapUtil;
import com.lm.zhanghe.alimap.DrivingRouteOverlay;
import com.lm.zhanghe.home.entity.AddressItemEntity;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.umeng.message.PushAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrdersActivity extends BaseMvpAcitivity implements RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter {
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_distant)
    TextView tvDistant;
    private AMap aMap;       // 地图
    private AliMapUtil mMapUtil;   // 定位
    private RouteSearch mRouteSearch;   // 导航
    private DriveRouteResult mDriveRouteResult; // 驾车导航结果
    /**
     * The start point is written only by the location callback in processLogic, and the end point
     * only by poll results; a route search needs both to be set.
     */
    private LatLonPoint mStartPoint = null;//起点，
    private LatLonPoint mEndPoint = null;//终点，
    private MarkerOptions markerOption;     // 地图标记点
    private Marker marker;                  // 地图标记点
    private View infoWindow = null;         // 标记点提示框
    private Disposable polldisposable;      // 轮询定时器
    private String driverPhone;
    private String mCarNumber;
    private String mDriverName;
    private int driverId = 0;
    /**
     * When true, the route marker shows a fixed signed-for text instead of the arrival estimate.
     */
    boolean evaluate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在activity执行onCreate时执行mMap.onCreate(savedInstanceState)，
        // 实现地图生命周期管理
        mMap.onCreate(savedInstanceState);
        // The extras are read once; a missing driverId stays 0 and is still sent as driver_id in
        // every poll.
        driverId = getIntent().getIntExtra("driverId", 0);
        mCarNumber = getIntent().getStringExtra("carNumber");
        driverPhone = getIntent().getStringExtra("driverPhone");
        mDriverName = getIntent().getStringExtra("driverName");
        evaluate = getIntent().getBooleanExtra("evaluate", false);
        tvTitle.setText(mDriverName);
        tvCarNum.setText(mCarNumber);
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        mTitleBar.setListener(((v, action, extra) -> finish()));
        // 拨打电话
        findViewById(R.id.layout_phone).setOnClickListener(v -> {
            // If permission is denied, nothing happens; ACTION_CALL places the call directly
            // rather than opening the dialer.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                if (!aBoolean) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + driverPhone);
                intent.setData(data);
                startActivity(intent);
            });
        });
        // mMap.getMap() is available only after mMap.onCreate in onCreate, which runs before this method.
        aMap = mMap.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        mRouteSearch = new RouteSearch(this);
        // 设置监听driverRouteSearch对象的回调的事件
        mRouteSearch.setRouteSearchListener(this);
        aMap.setInfoWindowAdapter(this);
        // Polling starts only after aMap is assigned above, because both the poll's onNext and the
        // route callback draw on aMap.
        onPollRequest();
    }

    @Override
    protected void processLogic() {
        // Each location fix recenters the camera at zoom 14 and replaces the start point that the
        // next route search uses.
        mMapUtil = new AliMapUtil(getContext(), aMapLocation -> {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            // 设置起点
            mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.order__orders_activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * 地图导航回调
     *
     * @param driveRouteResult route 结果
     * @param errorCode        错误码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clearing first removes the previous route and every marker, including those the poll
        // just added, so each result redraws the map from scratch.
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    // Only the first path of the result is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            getContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    // The overlay is removed before it is added, so calling addToMap never stacks
                    // a second copy of this overlay's lines.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // The distance comes from the two stored points, not from the length of
                    // drivePath.
                    double dis = DrivingRouteOverlay.calculateDistance(AMapUtil.convertToLatLng(mStartPoint), AMapUtil.convertToLatLng(mEndPoint));
                    // The estimate divides the distance by 16.66, truncates it to an int, then
                    // integer-divides by 60; for example, 5000 gives 300.12, then 300, then 5
                    // minutes, and anything under about 1000 gives 0.
                    int dur = (int) (dis / 16.66) / 60;
                    // The marker sits at the route's start position, with the car number as its
                    // snippet.
                    if (!evaluate)
                        addMarkersToMap(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()), "司机" + mDriverName + "已接单，预计" + dur + "分钟后到达", mCarNumber);
                    else
                        addMarkersToMap(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()), "订单已签收", mCarNumber);

                }
            }
        }
    }

    /**
     * 发起驾车路径规划
     */
    public void searchRouteResult() {
        // A missing start point cancels the search with a toast; this happens when a poll returns
        // before the first location fix.
        if (mStartPoint == null) {
            ToastUtils.showShort("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showShort("终点未设置");
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Mode 0 is used, with no waypoints, no avoid areas and an empty avoid-road string.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The result arrives later in onDriveRouteSearched on this listener.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMap.onResume ()，重新绘制加载地图
        if (mMap != null) {
            mMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMap.onPause ()，暂停地图的绘制
        if (mMap != null) {
            mMap.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMap.onDestroy()，销毁地图
        if (mMap != null) {
            mMap.onDestroy();
        }
        //执行关闭轮询方法
        polldisposable.dispose();
        // Null-checked because processLogic creates the location helper.
        if (mMapUtil != null) {
            mMapUtil.destroy();
        }
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMap.onSaveInstanceState (outState)，保存地图当前的状态
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A fresh view is inflated for each call, so no state carries over between markers.
        infoWindow = LayoutInflater.from(this).inflate(R.layout.map_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    public void render(Marker marker, View view) {
        TextView tv_title = view.findViewById(R.id.tv_mark_title);
        TextView tv_content = view.findViewById(R.id.tv_mark_content);
        tv_title.setText(marker.getTitle());
        tv_content.setText(marker.getSnippet());
    }

    /**
     * 动态加入标签
     *
     * @param latlng
     * @param title
     * @param content
     */
    private void addMarkersToMap(LatLng latlng, String title, String content) {
        //在指定位置画一个图标
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .position(latlng)
                .title(title)
                .snippet(content)
                .draggable(true);
        // Only the latest marker is kept in the field; earlier ones disappear when the next route
        // result clears the map.
        marker = aMap.addMarker(markerOption);
    }

    /**
     * 轮询定位
     */
    public void onPollRequest() {
        // Each tick starts a 5-second timer before posting, so the first request goes out about 5
        // seconds after start and then about every 5 seconds; flatMap merges them, so a slow
        // response does not hold up later ticks.
        polldisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<AddressItemEntity>>() {
                    @Override
                    public ObservableSource<AddressItemEntity> apply(Long aLong) throws Exception {
                        return Observable.timer(5, TimeUnit.SECONDS)
                                .flatMap(new Function<Long, ObservableSource<AddressItemEntity>>() {
                                    @Override
                                    public ObservableSource<AddressItemEntity> apply(Long aLong) throws Exception {
                                        String json = "";
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("driver_id", driverId);
                                            // The driver id is wrapped into the request body by
                                            // MyApi; if that throws, the stack trace is printed
                                            // and the post still goes out.
                                            json = MyApi.getInstance().generateMessage("Utils", "1008", jsonObject);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return EasyHttp.post("/")
                                                .upJson(json)
                                                .execute(new CallClazzProxy<ApiResult<AddressItemEntity>, AddressItemEntity>(AddressItemEntity.class) {
                                                })
                                                .onErrorResumeNext(throwable -> {
                                                    return Observable.empty();
                                                });
                                    }
                                });
                    }
                })
                .subscribeWith(new BaseSubscriber<AddressItemEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // This is reached only by errors outside the per-request fallback, and it
                        // ends polling.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(AddressItemEntity addressItemEntity) {
                        // Each response replaces the end point with the polled coordinate before
                        // markers are drawn.
                        mEndPoint = new LatLonPoint(addressItemEntity.getLatitude(), addressItemEntity.getLongitude());
                        Log.e("重新定位", "坐标：" + mEndPoint.toString());
                        aMap.addMarker(new MarkerOptions()
                                .position(AMapUtil.convertToLatLng(mStartPoint))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start)));
                        aMap.addMarker(new MarkerOptions()
                                .position(AMapUtil.convertToLatLng(mEndPoint))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end)));
                        // The new route search's callback clears the two markers just added and
                        // redraws the route.
                        searchRouteResult();
                    }
                });
    }
}
