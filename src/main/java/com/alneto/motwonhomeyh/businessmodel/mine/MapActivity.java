/*
 * Lets the user choose a place on a Baidu map and hands it to other screens through EventBus. The
 * first location reading centres the map and starts a nearby POI search. Later searches run when a
 * user-driven map move ends, or by keyword within the city shown in cityTv. Every search answer
 * lands in one listener that rebuilds poiList and preselects its first entry, and tapping a row
 * moves the selection and the map. Confirm posts the selected place as a
 * LocationSelectSuccessEventBus and closes the screen.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.LocationItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.LocationBean;
import com.alneto.motwonhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.home.CitySelectActivity;
import com.alneto.motwonhomeyh.service.LocationService;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地点
 */
public class MapActivity extends BaseActivity {

    TextView cityTv;
    EditText searchConEt;
    TextView searchTv;
    ImageView iconDingwei;
    RecyclerView recyclerView;
    TextView confirmTv;

    /**
     * Its lifecycle is forwarded from onResume, onPause, onSaveInstanceState and onDestroy;
     * onDestroy sets it to null, which the location listener checks before using the map.
     */
    MapView mBmapView;

    private BaiduMap mBaiduMap;
    //定位
    private LocationService locationService;
    /**
     * Registered with locationService in initViews and unregistered in onDestroy.
     */
    public MyLocationListener myListener = new MyLocationListener();
    private MyLocationData locData;
    private SensorManager mSensorManager;
    private int mCurrentDirection = 0;
    /**
     * Last reading from the location listener; they stay 0.0 until one arrives, so the locate
     * button centres on 0,0 before then.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private Double lastX = 0.0;
    /**
     * Only the first reading moves the camera and starts a search; later ones just update the
     * location marker.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    /**
     * Fill and stroke colours for the accuracy circle, passed to MyLocationConfiguration.
     */
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;

    /**
     * Rows shown by adapter; each successful search replaces them in full, and the confirm and
     * search handlers read them; the select flag marks the chosen row.
     */
    List<LocationBean> poiList = new ArrayList<>();

    LocationItemAdapter adapter;

    /**
     * Set when the user touches the map, so the next camera stop re-runs the nearby search; a row
     * tap clears it so the camera move it starts does not trigger a search that would replace the
     * list.
     */
    private boolean poiFlag = false;
    /**
     * Whether the latest POI search answered without error; read by the delayed check after a
     * keyword search.
     */
    private boolean serachFlag = false;

    PoiSearch mPoiSearch;

    /**
     * Map centre recorded each time a camera move ends.
     */
    private LatLng mFindLocation;
    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.mine_address_text18));

        mBaiduMap = mBmapView.getMap();
        // One search object serves both nearby and city searches; all answers arrive in listener.
        mPoiSearch =  PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marker);
        // Normal mode with the direction arrow enabled and the default marker icon, since the
        // custom marker is null.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null,
                accuracyCircleFillColor, accuracyCircleStrokeColor);
        mBaiduMap.setMyLocationConfigeration(config);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        locationService = new LocationService(getApplicationContext());
        locationService.registerListener(myListener);
        // Touches only set poiFlag; the search itself waits for onMapStatusChangeFinish, when the
        // map has stopped moving.
        mBaiduMap.setOnMapTouchListener(mOnMapTouchListener);
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mFindLocation = mapStatus.target;
                if (poiFlag){
                    poiSelect(mFindLocation);
                }
            }
        });
        adapter = new LocationItemAdapter(poiList,mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    BaiduMap.OnMapTouchListener mOnMapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // Masking drops the pointer-index bits, so multi-touch events still match the plain
            // action constants.
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    poiFlag = true;
                    // 触碰
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    poiFlag = true;
                    break;
                case MotionEvent.ACTION_UP:
                    poiFlag = true;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Asks for places within 500 m of pt, nearest first, matching any of several $-separated
     * keywords; results arrive later in onGetPoiResult. Each call installs the row click handler
     * again, replacing the previous one.
     */
    public void poiSelect( LatLng pt){
        /**
         *  搜索
         */
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .sortType(PoiSortType.distance_from_near_to_far)
                .radius(500)
                .keyword("建筑$写字楼$社区$商务$住宅$餐饮")
                .location(pt));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                poiFlag = false;
                // Only the tapped row ends up selected; the map then zooms to it at level 18.
                for (LocationBean item : poiList) {
                    item.setSelectFlag(false);
                }
                LocationBean locationBean = poiList.get(position);
                locationBean.setSelectFlag(true);
                poiList.set(position, locationBean);

                adapter.notifyDataSetChanged();

                LatLng ll = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_map;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        mBmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mBmapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mBmapView.onSaveInstanceState(outState);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Runs for each reading: records position and accuracy, then draws the marker with the
         * direction from mCurrentDirection.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mBmapView == null)
                return;

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();

            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .direction(mCurrentDirection)
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The first reading calls poiSelect directly, because poiFlag is still false and the
            // camera move alone would not search.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                poiSelect(ll);
            }
        }
    }

    /**
     * poi检索
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        // A null result or any error code marks the search as failed, shows a toast and leaves
        // poiList untouched. Otherwise poiList is rebuilt from every returned POI with only index
        // 0 selected; five nearby results give five rows with the nearest one pre-chosen.
        @Override
        public void onGetPoiResult(PoiResult poiResult) {

            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                serachFlag = false;
                Toast.makeText(MapActivity.this.getApplication(), "搜索不到你需要的信息！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                serachFlag = true;
                String name = poiResult.getAllPoi().get(0).name;
                String address = poiResult.getAllPoi().get(0).address;
                String uid = poiResult.getAllPoi().get(0).uid;
                poiList.clear();
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                for (int i = 0; i < allPoi.size(); i++) {
                    PoiInfo poiInfo = allPoi.get(i);
                    LocationBean bean = new LocationBean();
                    bean.setName(poiInfo.name);
                    bean.setAddress(poiInfo.address);
                    bean.setLatitude(poiInfo.location.latitude);
                    bean.setLongitude(poiInfo.location.longitude);
                    if (i == 0){
                        bean.setSelectFlag(true);
                    }else {
                        bean.setSelectFlag(false);
                    }
                    poiList.add(bean);
                }
                adapter.notifyDataSetChanged();

                MyLog.e("location",name+"***"+address);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    /**
     * The listener and location layer are shut down before the map view is destroyed; nulling
     * mBmapView makes any reading that still arrives return early.
     */
    @Override
    public void onDestroy() {
        // 关闭定位
        locationService.unregisterListener(myListener); // 注销掉监听
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        mBmapView.onDestroy();
        mBmapView = null;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the city picker under request code 1; the chosen name comes back through
            // onActivityResult into cityTv.
            case R.id.city_tv:
                Intent intent1 = new Intent(mContext, CitySelectActivity.class);
                intent1.putExtra("typeFlag","1");
                startActivityForResult(intent1,1);
                break;
            // Recentres on the last location reading at zoom 18.
            case R.id.icon_dingwei:
                LatLng ll = new LatLng(mCurrentLat,
                        mCurrentLon);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            // If several rows are flagged, the last one wins; with none selected nothing is
            // posted, but the screen still closes.
            case R.id.confirm_tv:
                LocationBean bean = null;
                for (LocationBean locationBean : poiList) {
                    if (locationBean.isSelectFlag()){
                        bean = locationBean;
                    }
                }
                if (bean != null){
                    LocationSelectSuccessEventBus eventBus = new LocationSelectSuccessEventBus();
                    eventBus.setLat(bean.getLatitude());
                    eventBus.setLng(bean.getLongitude());
                    eventBus.setName(bean.getName());
                    eventBus.setDetailsAddress(bean.getAddress());
                    eventBus.setSucess(true);
                    EventBus.getDefault().post(eventBus);

                }
                finish();
                break;
            case R.id.search_tv:
                // The city comes from cityTv's text; the search runs only when the keyword is
                // non-empty and asks for the first page.
                String trim = searchConEt.getText().toString();
                String s = cityTv.getText().toString();
                if (CheckUtils.checkStringNoNull(trim)){
                    mPoiSearch.searchInCity(new PoiCitySearchOption().city(s).keyword(trim).pageNum(0));
                }

                // After a fixed 3-second wait, which gives the asynchronous search time to answer,
                // the map moves to the first row if the last search succeeded.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);

                            // The list, the flag and the map belong to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (serachFlag){
                                        if (poiList.size() > 0){
                                            LocationBean locationBean = poiList.get(0);
                                            LatLng ll = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                                            MapStatus.Builder builder = new MapStatus.Builder();
                                            builder.target(ll).zoom(18.0f);
                                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                        }
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the city picker launched from city_tv; its "city" extra becomes
        // the search city.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            cityTv.setText(city);
        }
    }

}
