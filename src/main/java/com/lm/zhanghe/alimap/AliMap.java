/*
 * Lets the user pick a shipping or receiving point by moving the map. On start, AliMapUtil centres
 * the camera on the device's location and stores the city used for keyword search. Each time the
 * camera stops, onCameraChangeFinish records the centre and starts a reverse geocode. Its callback
 * keeps only the answer for that latest centre, fills the province, city, district, coordinate and
 * short-address fields, and draws one marker whose info window render fills. Confirm copies those
 * fields into mItemEntity and returns it; the edit button and onActivityResult can replace
 * mItemEntity before that.
 */
package com.lm.zhanghe.alimap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.home.SendInfoActivity;
import com.lm.zhanghe.home.entity.AddressItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for map clicks, camera moves, info-window views and POI search
 * results.
 */
public class AliMap extends BaseMvpAcitivity implements AMap.OnMapClickListener,
        AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    /**
     * Stays null if the map view was not bound, and then no map listeners are registered.
     */
    private AMap aMap;
    /**
     * Created in initWidget and stopped in onDestroy.
     */
    private AliMapUtil mMapUtil;

    //逆地理编码
    private GeocodeSearch geocoderSearch;
    //选中的经纬度
    private LatLng latLng;
    //选中的提示信息
    private Marker marker;
    private MarkerOptions markerOption;
    //位置信息
    private AddressItemEntity mItemEntity;
    //途径地址
    private String item;
    //具体地址
    private String addressName;

    /**
     * Both come from intent extras; selItem 0 selects the shipping-point labels, and any other
     * value selects the receiving-point labels.
     */
    private int from, selItem;
    /**------省市区是通过逆地理编码得到的-------*/
    // 省
    private String province;
    // 市区
    private String district;
    // 城市
    private String city;
    // 经纬度
    private double lon, lat;
    private String house = "";
    private String contact = "";
    private String phone = "";

    //搜索框
    private PoiSearch.Query mQuery;
    /**
     * Replaced on every edit of the search box, along with mQuery.
     */
    private PoiSearch mPoiSearch;
    /**
     * Holds PoiItem rows; the item click handler casts each row back to PoiItem.
     */
    private MapSearchAdapter mSearchAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 此方法必须调用
        mMap.onCreate(savedInstanceState);

    }

    @Override
    protected void initWidget() {
        //返回键
        ivBack.setOnClickListener(view -> finish());
        //更换城市
        tvCity.setOnClickListener(v -> {

        });


        // Without a map view, none of the listeners, the geocoder or the search watcher are set
        // up.
        if (mMap == null) {
            return;
        }
        aMap = mMap.getMap();
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);//关闭地图放大缩小按钮
        //创建定位
        mMapUtil = new AliMapUtil(getContext(), aMap);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // A failed search (code other than 1000) or an answer for an earlier camera stop
                // changes nothing.
                if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                LatLonPoint point = result.getRegeocodeQuery().getPoint();
                // Exact double comparison works because onCameraChangeFinish builds the query
                // point from the same latLng values it stores.
                if (point.getLatitude() != latLng.latitude || point.getLongitude() != latLng.longitude) {
                    return;
                }
                addressName = result.getRegeocodeAddress().getFormatAddress();

                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                province = regeocodeAddress.getProvince();
                city = regeocodeAddress.getCity();
                district = regeocodeAddress.getDistrict();
                lon = point.getLongitude();
                lat = point.getLatitude();
                //实际地址，取乡镇之后的部分
                String[] split = addressName.split(regeocodeAddress.getTownship());
                if (TextUtils.isEmpty(regeocodeAddress.getTownship())) {
                    item = addressName;//无乡镇时取完整地址
                } else if (split.length >= 2) {
                    item = split[1];
                } else {
                    item = regeocodeAddress.getTownship();//镇，途径地址

                }
                LogUtils.a(addressName);
                // Title is the short address; snippet is city plus township. Both are read back by
                // render.
                addMarkersToMap(latLng, item, regeocodeAddress.getCity() + regeocodeAddress.getTownship());//把地址展示在地图上，因为地址很长，所以对地址进行了裁剪

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new search limited to the city that AliMapUtil
                // stored. Results arrive in onPoiSearched.
                mQuery = new PoiSearch.Query(s.toString(), "", App.model.getCITY());
                mQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
                mQuery.setPageNum(0);// 设置查第一页
                mPoiSearch = new PoiSearch(getContext(), mQuery);
                // onPoiSearched compares each result's query with mQuery, so answers to earlier
                // keystrokes are dropped.
                mPoiSearch.setOnPoiSearchListener(AliMap.this);
                mPoiSearch.searchPOIAsyn();// 异步搜索

            }

        });
    }

    @Override
    protected void processLogic() {
        from = getIntent().getIntExtra("from", 0);//标记，区别调用页面
        selItem = getIntent().getIntExtra("item", 0);//当前寄收件标记
        // The entity passed in is filled and returned on confirm, so any fields it already holds
        // travel back with the chosen place.
        mItemEntity = getIntent().getParcelableExtra("data");
        if (mItemEntity == null) {
            // A blank entity lets confirm and the edit screen work when the caller sent none.
            mItemEntity = new AddressItemEntity();
        }
        //点击编辑个人信息
        mTvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(AliMap.this, SendInfoActivity.class);
            intent.putExtra("address", addressName);
            intent.putExtra("item", item);
            intent.putExtra("sel_item", selItem);
            intent.putExtra("data", mItemEntity);
            // Request code 0 is the only case onActivityResult handles.
            startActivityForResult(intent, 0);
        });

        if (selItem == 0) {
            mTvConfirm.setText("确认发货点");
            mTvEdit.setText("按此编辑发货人详细信息(选填)");
        } else {
            mTvConfirm.setText("确认收货点");
            mTvEdit.setText("按此编辑收获人详细信息(选填)");
        }


        //点击确认发货点(收货点)
        mTvConfirm.setOnClickListener(v -> {
            // Only from == 1 is handled. For any other value, or before a place is found, confirm
            // does nothing.
            if (city == null) {
                return;
            }
            switch (from) {
                //返回选中的地址信息
                case MainActivity.FROM_ADDRESS:
                    mItemEntity.setPro(province);
                    // With city "" and district "D", the entity gets city "D" and area "".
                    // Otherwise city and district fill the city and area fields in order.
                    if (city.equals("")) {
                        mItemEntity.setCity(district);
                        mItemEntity.setArea("");
                    } else {
                        mItemEntity.setCity(city);
                        mItemEntity.setArea(district);
                    }
                    mItemEntity.setAddress(addressName);
                    mItemEntity.setLocal(item);
                    mItemEntity.setLongitude(lon);
                    mItemEntity.setLatitude(lat);
                    Intent intent = new Intent();
                    intent.putExtra("data", mItemEntity);
                    // Returns the filled entity to the calling screen under the same "data" key it
                    // was sent with.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        });

        //搜索界面
        mSearchAdapter = new MapSearchAdapter(new ArrayList<>());
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchResult.setAdapter(mSearchAdapter);
        // Stays hidden until a search returns at least one place.
        rvSearchResult.setVisibility(View.GONE);
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            LatLonPoint latLonPoint = ((PoiItem) adapter.getData().get(position)).getLatLonPoint();
            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            // No address is set here. It comes from the reverse geocode that onCameraChangeFinish
            // starts for the new camera centre.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                    14));
            rvSearchResult.setVisibility(View.GONE);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must follow the activity's lifecycle, so each of these callbacks forwards
        // the matching call to it.
        if (mMap != null) {
            // 重要！ Activity恢复时必须加上此行
            mMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            mMap.onDestroy();
        }
        if (mMapUtil != null) {
            // Stops the location client if it is still running.
            mMapUtil.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMap != null) {
            // 重要！ 在Activity中保存MapView的状态，用于SavedInstanceState
            mMap.onSaveInstanceState(outState);

        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtils.d("地图移动中");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Clearing first keeps only one marker, the one for the newest centre.
        aMap.clear();
        latLng = cameraPosition.target;
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within 200 metres of the centre, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and takes only its contents from
        // getInfoContents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on every call, and render fills it from the marker's title and
        // snippet.
        View infoContent = LayoutInflater.from(this).inflate(R.layout.map_info_window, null);
        render(marker, infoContent);
        return infoContent;
    }

    public void render(Marker marker, View view) {
        TextView title = view.findViewById(R.id.tv_mark_title);
        TextView snippet = view.findViewById(R.id.tv_mark_content);
        title.setText(marker.getTitle());
        snippet.setText(marker.getSnippet());
    }


    private void addMarkersToMap(LatLng latlng, String title, String snippet) {

        // A default pin with hue 210, placed at the geocoded centre.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                .position(latlng)
                .title(title)
                .snippet(snippet)
                .draggable(true);
        marker = aMap.addMarker(markerOption);
        // Opening the window calls getInfoContents for this marker.
        marker.showInfoWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit keeps the current entity.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0:
                if (data != null) {
                    // The edited entity replaces the current one, and confirm later adds the map
                    // fields to it.
                    mItemEntity = data.getParcelableExtra("data");
                }
                break;
        }
    }

    // POI关键字搜索结果回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Any code other than success is ignored without notice.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // An empty result leaves the list and its previous rows as they were.
                    if (poiItems.size() > 0) {
                        rvSearchResult.setVisibility(View.VISIBLE);
                        mSearchAdapter.setNewData(poiItems);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // The screen uses no presenter or MVP view, so both factories return null.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        // The layout must hold every id bound above.
        return R.layout.alimap;
    }


}
