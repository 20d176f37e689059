/*
 * Drives the home screen where a user builds a freight order and hands it to MainPresenter. The
 * size fields, goods-type popup, insurance list, car banner and address rows all write into the
 * shared mOrderRequest. useNow checks that request, measures the route leg by leg through
 * DistanceUtil, and submits it once every leg's distance has come back and been summed. Address
 * rows are filled by opening AliMap with the row index as request code and storing the result in
 * onActivityResult. Presenter callbacks (setData, setCarBanner, getOrderResult, setUnreadQuantity,
 * setUserInfo) fill the screen, while the drawer, banners and WeChat buttons navigate elsewhere.
 */
package com.lm.zhanghe.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lm.component_base.base.callback.BooleanCallback;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.zhanghe.R;
import com.lm.zhanghe.alimap.AliMap;
import com.lm.zhanghe.alimap.DistanceUtil;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.home.adapter.AddressAdapter;
import com.lm.zhanghe.home.adapter.SoftAdapter;
import com.lm.zhanghe.home.entity.AddressItemEntity;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.BannerEntity;
import com.lm.zhanghe.home.entity.MainEntity;
import com.lm.zhanghe.home.entity.OrderRequest;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.home.mvp.contract.MainContract;
import com.lm.zhanghe.home.mvp.presenter.MainPresenter;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.mine.MineActivity;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.notice.NoticeActivity;
import com.lm.zhanghe.order.OrderRecordActivity;
import com.lm.zhanghe.setting.SettingActivity;
import com.lm.zhanghe.wallet.WalletActivity;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter at this path so other screens can open it by path; as the MVP view it
 * receives the presenter's results through the MainContract.MainView methods below.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/goodsLaLa/mainActivity")
public class MainActivity extends BaseMvpAcitivity<MainContract.MainView, MainContract.MainPresenter> implements MainContract.MainView {
    /**
     * Sent as the "from" extra whenever AliMap is opened for an address row.
     */
    public final static int FROM_ADDRESS = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_profile_back)
    ImageView ivProfileBack;
    @BindView(R.id.iv_profile_head)
    ImageView ivProfileHead;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_login_now)
    TextView tvLoginNow;
    @BindView(R.id.et_kuan)
    EditText etKuan;
    @BindView(R.id.et_chang)
    EditText etChang;
    @BindView(R.id.et_gao)
    EditText etGao;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.cb_assign_yes)
    RadioButton cbAssignYes;
    @BindView(R.id.cb_assign_no)
    RadioButton cbAssignNo;
    @BindView(R.id.cb_safe_yes)
    RadioButton cbSafeYes;
    @BindView(R.id.cb_safe_no)
    RadioButton cbSafeNo;
    @BindView(R.id.banner_car)
    XBanner bannerCar;
    @BindView(R.id.rv_safe)
    RecyclerView rvSafe;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.activity_black_background)
    View backgroundView;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;
    @BindView(R.id.tv_time_pick)
    TextView tvTimePick;
    @BindView(R.id.tv_category_spanner)
    TextView tvCategorySpanner;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_safe_introduce)
    TextView tvSafeIntroduce;
    @BindView(R.id.tv_use_now)
    TextView tvUseNow;

    // RecyclerView 的adapter

    private AddressAdapter mAddressAdapter;
    // 显示的可选项
    private String[] mGoodsCategory;
    /**
     * Insurance options shown in rvSafe, used as a single choice whose checked item's id becomes
     * safe_id.
     */
    private SoftAdapter mSoftAdapter;
    /**
     * The goods popup currently shown; kept so its list's item click can dismiss it, and replaced
     * on each showPopupWindow call.
     */
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter_huoMing;
    /**
     * City passed to car-type lookups; limit refuses to go on while it is empty, and
     * onActivityResult replaces it with the city of a returned address whose status is "2".
     */
    private String cityName ="重庆";
    // 单次可添加的地址
    private int appointSize = 100;
    /**
     * Index of the address row being picked, also used as the request code, so onActivityResult
     * accepts only the result for that row.
     */
    private int selectAddressPoint = 0;
    /**
     * Goods types from setData; a title chosen in a popup is matched back to this list to find
     * type_id, first match winning.
     */
    private List<MainEntity.TypeListBean> mGoodsList = new ArrayList<>();
    /**
     * The order being built: handlers across this screen each write part of it, and useNow sends
     * it.
     */
    private OrderRequest mOrderRequest = new OrderRequest();
    /**
     * Every address returned from AliMap, in arrival order; useNow checks it to tell whether each
     * row holds a pick.
     */
    private List<AddressItemEntity> mItemEntities = new ArrayList<>();

    /**
     * Wires the drawer buttons, hides the car banner until cars arrive and starts with no
     * insurance. The limit call runs at once with whatever the size fields hold: unless cityName
     * is empty, it asks the presenter for car types and marks the order as car-specified.
     */
    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        ivBack.setOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));
        ivProfileBack.setOnClickListener(view -> drawerLayout.closeDrawer(Gravity.START));
        bannerCar.setVisibility(View.GONE);
        mOrderRequest.setIs_safe(false);
        limit(b -> {
            if (!b)return;
            mPresenter.getAppointCarType(cityName, etWeight.getText().toString(), etChang.getText().toString(), etKuan.getText().toString(), etGao.getText().toString());
            mOrderRequest.setIs_specified(true);
        });


    }

    /**
     * Adapters and banners are set up before mPresenter.getData, since setData writes into
     * mSoftAdapter and the top banner.
     */
    @Override
    protected void processLogic() {

        setTopBanner();
        initAddressAdapter();
        assignCar();
        initSoftAdapter();
        mPresenter.getData();
    }

    /**
     * Top banner pictures load through BannerImageLoad and cycle on their own; onResume, onPause
     * and onStop start and stop that autoplay.
     */
    private void setTopBanner() {
        banner.loadImage(new BannerImageLoad());
        banner.setAutoPlayAble(true);
    }

    /**
     * Shows the cars the presenter found for the entered sizes and city. An empty list hides the
     * banner, turns assignment off and warns the user; unchecking cbAssignYes fires its listener,
     * which clears is_specified. Each page hides its back arrow on the first car and its next
     * arrow on the last, so a single car shows neither. Tapping a page opens that car's details,
     * and selecting a page sets car_id.
     */
    @Override
    public void setCarBanner(final List<AppointCarTypeEntity> carBanner) {
        if (carBanner.size() <= 0) {
            bannerCar.setVisibility(View.GONE);
            cbAssignYes.setChecked(false);
            cbAssignNo.setChecked(true);
            showToast("暂无可选车型");
        }
        // The two size checks are separate: an empty list still runs the code below and sets an
        // empty data set on the banner.
        if (carBanner.size() > 0) {
            bannerCar.setVisibility(View.VISIBLE);
        }
        bannerCar.loadImage((banner, o, view, i) -> {
            if (i == 0) {
                view.findViewById(R.id.iv_car_up).setVisibility(View.INVISIBLE);
            }
            if (i == banner.getRealCount() - 1) {
                view.findViewById(R.id.iv_car_next).setVisibility(View.INVISIBLE);
            }
            TextView carName = view.findViewById(R.id.tv_car_name);
            TextView carWeight = view.findViewById(R.id.tv_car_weight);
            TextView carSize = view.findViewById(R.id.tv_car_size);
            TextView carVolume = view.findViewById(R.id.tv_volume);
            ImageView carImage = view.findViewById(R.id.iv_car);
            AppointCarTypeEntity car = (AppointCarTypeEntity) o;
            carName.setText(car.getTitle());
            carWeight.setText(car.getLoad());
            carSize.setText(car.getSpec());
            carVolume.setText(car.getVolume());
            ImageLoaderHelper.getInstance().load(getContext(), car.getImg_url(), carImage);
        });
        bannerCar.setOnItemClickListener((banner, o, view, i) -> {
            AppointCarTypeEntity car = (AppointCarTypeEntity) o;
            Intent intent = new Intent(getContext(), HomeCarDetailActivity.class);
            intent.putExtra("id", car.getId());
            startActivity(intent);
        });
        bannerCar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the list passed to this call, the same one given to setBannerData below,
                // so positions match.
                AppointCarTypeEntity car = carBanner.get(position);
                mOrderRequest.setCar_id(car.getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bannerCar.setBannerData(R.layout.activity_main_car, carBanner);
        // The listener writes car_id only when a page is selected, so page 0 is selected by hand
        // to record the first car without a swipe.
        if (carBanner.size() > 0) {
            bannerCar.onPageSelected(0);
        }

    }

    /**
     * Attaches an XPopup list of goods titles to the category field; picking one shows it there
     * and sets type_id from the first mGoodsList entry with that title. mGoodsCategory and
     * mGoodsList must already be filled by setData.
     */
    private void setGoodsCategory() {
        new XPopup.Builder(getContext()).
                atView(tvCategorySpanner).asAttachList(mGoodsCategory, null, (i, s) -> {
            tvCategorySpanner.setText(s);
            for (MainEntity.TypeListBean bean : mGoodsList) {
                if (bean.getTitle().equals(s)) {
                    mOrderRequest.setType_id(bean.getId());
                    break;
                }
            }
        }).show();

    }


    /**
     * Horizontal insurance list that starts empty until setData supplies the options.
     */
    private void initSoftAdapter() {
        // 保险
        mSoftAdapter = new SoftAdapter(new ArrayList<>());
        rvSafe.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvSafe.setAdapter(mSoftAdapter);
        // Clears every check first, then checks the tapped item, so at most one option is marked
        // and safe_id follows the last tap.
        mSoftAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (MainEntity.SafeListBean bean : mSoftAdapter.getData()) {
                bean.setChecked(false);
            }
            MainEntity.SafeListBean item = (MainEntity.SafeListBean) adapter.getData().get(i);
            item.setChecked(true);
            mSoftAdapter.notifyDataSetChanged();
            mOrderRequest.setSafe_id(item.getId());
        });
    }

    /**
     * Starts with two prompt rows, sender then receiver, neither holding an address yet.
     */
    private void initAddressAdapter() {
        List<AddressItemEntity> addressItemEntityList = new ArrayList<>();
        addressItemEntityList.add(new AddressItemEntity("请选择发货地址", ""));
        addressItemEntityList.add(new AddressItemEntity("请选择收货地址", ""));
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new AddressAdapter(addressItemEntityList);
        rvAddress.setAdapter(mAddressAdapter);
        // The tapped row's current entity goes to AliMap along with its index; that index is also
        // the request code matched in onActivityResult.
        mAddressAdapter.setOnItemClickListener((adapter, view, i) -> {
            selectAddressPoint = i;
            AddressItemEntity data = (AddressItemEntity) adapter.getData().get(i);
            Intent intent = new Intent(getContext(), AliMap.class);
            intent.putExtra("data", data);
            intent.putExtra("from", FROM_ADDRESS);
            intent.putExtra("item", i);
            startActivityForResult(intent, selectAddressPoint);

        });

        mAddressAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    // The row's own pick, if any, leaves mItemEntities with it.
                    mItemEntities.remove(adapter.getData().get(i));
                    adapter.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
        });
        // Rows include the sender: with appointSize 100, taps add rows up to 101 (one sender, 100
        // receivers), and the next tap only shows the toast. setData replaces appointSize with the
        // server's limit.
        tvAddAddress.setOnClickListener(view -> {
            if (mAddressAdapter.getData().size() > appointSize) {
                showToast("最多可添加100个收货地址");
                return;
            }
            mAddressAdapter.addData(new AddressItemEntity("请输入收货地址", ""));
            mAddressAdapter.notifyDataSetChanged();
        });
    }

    private void assignCar() {
        // Clicking the cb_assign view repeats the car-type fetch on every click, whatever the
        // radio buttons' state.
        findViewById(R.id.cb_assign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limit(b -> {
                    if (!b)return;
                    mPresenter.getAppointCarType(cityName, etWeight.getText().toString(), etChang.getText().toString(), etKuan.getText().toString(), etGao.getText().toString());
                    mOrderRequest.setIs_specified(true);
                });
            }
        });

        // Unchecking clears is_specified and fetches nothing. When the city check fails, the box
        // is forced back off, which fires this listener again with false.
        cbAssignYes.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == false) {
                mOrderRequest.setIs_specified(b);
                return;
            }
            limit(c -> {
                if (!c) {
                    cbAssignYes.setChecked(false);
                    return;
                }
                mPresenter.getAppointCarType(cityName, etWeight.getText().toString(), etChang.getText().toString(), etKuan.getText().toString(), etGao.getText().toString());
                mOrderRequest.setIs_specified(b);
            });
        });
        // Checking No only hides the car banner; unchecking it does nothing here.
        cbAssignNo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == true) {
                bannerCar.setVisibility(View.GONE);
            }

        });


    }

//   不管是立即用还是预约都需要选择地址

    private void useNow() {
        // Checks run in order, goods type, then addresses, then (inside limit) the chosen car; the
        // first missing one stops with a toast and nothing is sent.
        if (TextUtils.isEmpty(mOrderRequest.getType_id())) {
            showToast("请选择货物类型！");
            return;
        }
        mOrderRequest.setGoods_title(etGoodsName.getText().toString());
        TextUtils.isEmpty(mOrderRequest.getGoods_title());

        // mItemEntities grows by one on every returned pick, including re-picks of the same row,
        // so every row on screen must hold one of its picks.
        if (mItemEntities.size() < 2 || !mItemEntities.containsAll(mAddressAdapter.getData())) {
            showToast("请选择收发货地址！");
            return;
        }
        // 地址点
        mOrderRequest.setPoint(mAddressAdapter.getData());
        limit(b -> {
            if (!b)return;
            // Reached when assignment is on (is_specified true) but no car page has been selected
            // yet.
            if (mOrderRequest.getIs_specified() && TextUtils.isEmpty(mOrderRequest.getCar_id())) {
                showToast("请选择车型");
                return;
            }
            // 获取sum距离
            List<LatLonPoint> alldata = new ArrayList<>();
            // 起始点
            List<LatLonPoint> frompoints = new ArrayList<>();
            // 终点
            List<LatLonPoint> toPoint = new ArrayList<>();
            // 记录相邻两点的距离
            final List<Double> distanceList = new ArrayList<>();
            // The points come from every adapter row, in on-screen order; each row was picked.
            for (AddressItemEntity addressItemEntity :mOrderRequest.getPoint()) {
                LatLonPoint latLonPoint = new LatLonPoint(addressItemEntity.getLatitude(), addressItemEntity.getLongitude());
                alldata.add(latLonPoint);
            }
            // Points p0..pn become legs p0-p1, p1-p2 and so on: frompoints drops the last point
            // and toPoint drops the first, so both hold n-1 entries and leg i pairs entry i of
            // each. Three rows give two legs; a single row gives none, so nothing is measured or
            // sent.
            for (int i = 0; i < alldata.size() - 1; i++) {
                frompoints.add(alldata.get(i));
            }
            for (int i = 1; i < alldata.size(); i++) {
                toPoint.add(alldata.get(i));
            }
            for (int i = 0; i < frompoints.size(); i++) {
                List<LatLonPoint> two =new ArrayList<>();
                two.add(frompoints.get(i));
                two.add(toPoint.get(i));
                // The order goes out only when this submit's distances have all returned.
                DistanceUtil.getInstance().measuring(getContext(), two, aDouble -> {
                    // Distances are appended in callback order, not leg order; only their count
                    // and sum are used, so arrival order does not change the result.
                    distanceList.add(aDouble);
                    // With legs of 1200 and 800, the order is sent once, with a distance of 2000.
                    if (frompoints.size() == distanceList.size()) {
                        double sum = 0;
                        for (int j = 0; j < distanceList.size(); j++) {
                            sum += distanceList.get(j);
                        }
                        mOrderRequest.setDistance(sum);
                        mPresenter.useNow(mOrderRequest);
                    }
                });
            }
        });

    }

    /**
     * Calls back once with true, or with false after a toast when cityName is empty. Each of the
     * five Observables emits one flag as soon as it is subscribed and zip pairs them, so the
     * callback runs during subscribe, on the calling thread. The four size flags are computed but
     * the zipper decides on the city flag alone; each call also copies the height field into the
     * order, even when the check fails.
     */
    private void limit(BooleanCallback callback) {
        Observable.zip(Observable.create(emitter -> emitter.onNext(!TextUtils.isEmpty(etWeight.getText().toString()))),
                Observable.create(emitter -> emitter.onNext(!TextUtils.isEmpty(etChang.getText().toString()))),
                Observable.create(emitter -> emitter.onNext(!TextUtils.isEmpty(etKuan.getText().toString()))),
                Observable.create(emitter -> emitter.onNext(!TextUtils.isEmpty(etGao.getText().toString()))),
                Observable.create(emitter -> emitter.onNext(!TextUtils.isEmpty(cityName))),
                (Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4, Boolean aBoolean5) -> {
                    mOrderRequest.setHeight(etGao.getText().toString());
                    if (!aBoolean5) {
                        showToast("当前定位城市失败！");
                        return false;
                    }
                    return true;
                })
                .subscribe(callback::callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the row and mItemEntities unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == selectAddressPoint && data != null) {
            AddressItemEntity entity = data.getParcelableExtra("data");
            // Row 0 is the sender row, so its entity is stamped status "1" whatever AliMap
            // returned.
            if (selectAddressPoint == 0) {
                entity.setStatus("1");
            }
            // The same object goes into the row and into mItemEntities, which is what lets
            // useNow's containsAll see this row as picked.
            mAddressAdapter.getData().set(selectAddressPoint, entity);
            mItemEntities.add(entity);
            mAddressAdapter.notifyDataSetChanged();
            // A returned address with status "2" moves cityName to its city, so later car-type
            // lookups use that city.
            if (entity.getStatus().equals("2")) {
               cityName = entity.getCity();
            }
        }

    }

    /**
     * Resumes the top banner and refetches home data on every return; push binding is asked for
     * only while an access token is stored, and its result is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (mPresenter != null) {
            mPresenter.getData();
        }
        if (!StringUtils.isEmpty(App.getModel().getAccessToken())) {
            ConfigModel.getInstance().bindPush(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }

    }

    /**
     * Drawer entries: profile, orders, wallet and settings open their screens, service opens the
     * web view at the customer-center URL from App.model, and the WeChat entry launches the
     * released mini program.
     */
    @OnClick({R.id.iv_profile_head, R.id.ll_order_list, R.id.ll_wallet, R.id.ll_setting, R.id.ll_service, R.id.ll_wx, R.id.tv_login_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_profile_head:
                gotoActivity(MineActivity.class);
                break;
            case R.id.ll_order_list:
                gotoActivity(OrderRecordActivity.class);
                break;
            case R.id.ll_wallet:
                gotoActivity(WalletActivity.class);
                break;
            case R.id.ll_setting:
                gotoActivity(SettingActivity.class);
                break;
            case R.id.ll_service:
                 ARouter.getInstance()
                        .build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getCustomerCenter())
                        .navigation();
                break;
            case R.id.ll_wx:
                // 微信小程序的id
                IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 这里填的是微信小程序的原始id，形如gh_XXXXXX，而不是普通AppId
                req.userName = "gh_YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxApi.sendReq(req);
                break;
            case R.id.tv_login_now:
                // Login opens only while the stored access token is an empty string; once logged
                // in, the tap does nothing.
                if (App.model.getAccessToken().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public MainContract.MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public MainContract.MainView createView() {
        return this;
    }

    @Override
    public void setData(MainEntity mainEntity) {
        // receive_num_max caps the address rows; a non-numeric value makes parseInt throw before
        // the banner, goods types or insurance list are updated.
        appointSize = Integer.parseInt(mainEntity.getReceive_num_max());
        // 首页顶部banner
        banner.setBannerData(mainEntity.getSwiper_list());
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Each top banner item opens its link_url in the web view.
                BannerEntity bannerEntity = (BannerEntity) model;
                withValueActivity("/goodsLaLa/webViewActivity")
                        .withString("url", bannerEntity.getLink_url())
                        .navigation();
            }
        });

        // 商品的类目和数据
        mGoodsList = mainEntity.getType_list();
        List<String> goods = new ArrayList<>();
        for (MainEntity.TypeListBean datum : mGoodsList) {
            goods.add(datum.getTitle());
        }
        // Titles keep mGoodsList order; the popups match a chosen title back by text, not by
        // position.
        mGoodsCategory = goods.toArray(new String[0]);
        // 保险
        mSoftAdapter.setNewData(mainEntity.getSafe_list());


    }

    /**
     * Opens OrderConfirmActivity with the server's answer; this screen and its inputs stay as they
     * were.
     */
    @Override
    public void getOrderResult(OrderResult result) {
        // 标识下单后
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("data", result);
        startActivity(intent);
    }

    @Override
    public void setUnreadQuantity(int value) {
        // Zero or a negative count hides the badge; any positive count is shown as it is.
        if (value <= 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(String.valueOf(value));
        }
    }


    /**
     * Fills the drawer header with avatar, nickname (in place of the login prompt) and phone
     * number.
     */
    @Override
    public void setUserInfo(MineEntity data) {
        ImageLoaderHelper.getInstance().load(getContext(), data.getAvatar(), ivProfileHead);
        tvLoginNow.setText(data.getNick_name());
        tvContent1.setText(data.getMobile());

    }

    @OnClick({R.id.iv_notice, R.id.rl_reserve, R.id.tv_category_spanner, R.id.tv_safe_introduce, R.id.tv_tel, R.id.tv_use_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                startActivity(new Intent(MainActivity.this, NoticeActivity.class));
                break;
            case R.id.rl_reserve:
                // Reservation: the picked time is stored as yyyy-MM-dd HH:mm, use_type becomes 2,
                // and the order then goes through the same checks as an immediate one. The flags
                // show only the day, hour and minute wheels.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    mOrderRequest.setUse_time(simpleDateFormat.format(date));
                    mOrderRequest.setUse_type(2);
                    useNow();
                }).setType(new boolean[]{false, false, true, true, true, false}).build();
                pvTime.show();
                break;
            case R.id.tv_category_spanner:
                // Before setData, mGoodsCategory is null and showPopupWindow throws on
                // data.length; the exception is swallowed, so the tap does nothing until data
                // arrives.
                try {
                    showPopupWindow(tvCategorySpanner, mGoodsCategory);

                } catch (Exception E) {
                }

                break;
            case R.id.tv_safe_introduce:
                ARouter.getInstance()
                        .build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getSafeNote())
                        .navigation();
                break;
            case R.id.tv_use_now:
                // use_type 1 marks an order for immediate use.
                mOrderRequest.setUse_type(1);
                useNow();
                break;
                default:
                    break;
        }
    }

    /**
     * Drops a ListView of goods titles under the given view, dimming the screen with
     * backgroundView when there is anything to show. A tap sets the category text, closes the
     * popup and sets type_id from the first title match in mGoodsList.
     */
    private void showPopupWindow(View view, final String[] data) {
        if (data.length != 0) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.activity_main_popuwindow, null);
        ListView lv_huoMing = contentView.findViewById(R.id.lv_popup_huoming);
        adapter_huoMing = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.activity_main_popuwindow_item,
                R.id.activity_main_popuwindow_item_textView, data);
        lv_huoMing.setAdapter(adapter_huoMing);
        lv_huoMing.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (data.length > 0) {
                    tvCategorySpanner.setText(data[position]);
                    popupWindow.dismiss();
                    backgroundView.setVisibility(View.GONE);
                    for (MainEntity.TypeListBean datum : mGoodsList) {
                        if (datum.getTitle().equals(data[position])) {
                            mOrderRequest.setType_id(datum.getId());
                            break;
                        }
                    }
                }
            }
        });
        // Created after the list listener that refers to it, but before showAsDropDown, so the
        // field is set before any item can be tapped.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Hides the dim however the popup closes, not only after an item tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (backgroundView.getVisibility() == View.VISIBLE) {
                    backgroundView.setVisibility(View.GONE);
                }
            }
        });
        popupWindow.showAsDropDown(view);

    }


    /**
     * Opens the released mini program straight at its store page path, while the drawer entry
     * opens it without a path.
     */
    @OnClick(R.id.main_shop_btn)
    public void goWX() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 这里填的是微信小程序的原始id，形如gh_XXXXXX，而不是普通AppId
            req.userName = "gh_YOUR_MINI_PROGRAM_ID";
            req.path = "pages/seller/store/index";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }
}
