/*
 * Shows an AMap map centred on the saved location, lets each tap move a single marker, and on
 * confirm posts the chosen point through EventBus and closes. The selection lives in selectLatLng,
 * which setPoint writes and onViewClicked reads. The name field starts as the saved city. MapView
 * needs the Activity lifecycle forwarded to it, which onResume, onPause, onSaveInstanceState and
 * onDestroy do.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.utils.CheckUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 高德地图选点。点击地图选点，未点击时取地图中心；flag 为 "1" 时发 MapLocationSelectSuccessEventBus，
 * 否则发 LocationSelectSuccessEventBus。
 */
public class MapGaodeActivity extends BaseActivity {

    MapView mMapView;
    EditText nameEt;
    TextView confirmTv;

    private AMap aMap;
    /**
     * Kept only until initViews hands it to MapView.onCreate.
     */
    private Bundle savedState;
    /**
     * Null until the first setPoint; onViewClicked then falls back to the camera target.
     */
    private LatLng selectLatLng;
    /**
     * The saved city, or the fallback default. It serves as the initial name and as
     * detailsAddress.
     */
    private String city;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs inside super.onCreate and hands this on to mMapView.onCreate.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_map_gaode;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text18));
        flag = getIntent().getStringExtra("flag");
        // MapView.onCreate runs before getMap, so the map is set up, from saved state if there is
        // any, before it is used.
        mMapView.onCreate(savedState);
        aMap = mMapView.getMap();

        city = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.CITY, "未知");
        nameEt.setText(city);

        // 保存的位置是 "lng,lat"
        String lnglat = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.lnglat, "");
        if (CheckUtils.checkStringNoNull(lnglat)) {
            // Example: "120.1,30.2" splits into lng[0] = "120.1" and lng[1] = "30.2". LatLng takes
            // latitude first, so index 1 is passed first.
            String[] lng = lnglat.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(lng[1]), Double.parseDouble(lng[0]));
            // Zooms to five levels below the map's maximum, for example level 15 if the maximum
            // were 20.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 5));
            // The saved point starts as the selection, so confirming without a tap uses it.
            setPoint(latLng);
        }

        // Each tap replaces both the selection and the marker.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPoint(latLng);
            }
        });
    }

    private void setPoint(LatLng latLng) {
        selectLatLng = latLng;
        // clear removes every overlay, so the map never shows more than one marker.
        aMap.clear();
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location))
                .draggable(false));
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // With no saved point and no tap, the point is wherever the camera is centred.
                LatLng latLng = selectLatLng != null ? selectLatLng : aMap.getCameraPosition().target;
                String name = nameEt.getText().toString().trim();
                // A blank name falls back to the saved city.
                if (!CheckUtils.checkStringNoNull(name)) {
                    name = city;
                }
                // Comparing from the literal side sends a missing flag extra, which is null, to
                // the else branch without a NullPointerException.
                if ("1".equals(flag)) {
                    MapLocationSelectSuccessEventBus eventBus = new MapLocationSelectSuccessEventBus();
                    eventBus.setSucess(true);
                    eventBus.setName(name);
                    eventBus.setLat(latLng.latitude);
                    eventBus.setLng(latLng.longitude);
                    EventBus.getDefault().post(eventBus);
                } else {
                    LocationSelectSuccessEventBus eventBus = new LocationSelectSuccessEventBus();
                    eventBus.setSucess(true);
                    eventBus.setName(name);
                    // detailsAddress here is only the saved city.
                    eventBus.setDetailsAddress(city);
                    eventBus.setLat(latLng.latitude);
                    eventBus.setLng(latLng.longitude);
                    EventBus.getDefault().post(eventBus);
                }
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the lifecycle keeps the map rendering and pausing together with the screen.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map stores its own state, which comes back as savedState when the Activity is
        // recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, whose unbind nulls mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
