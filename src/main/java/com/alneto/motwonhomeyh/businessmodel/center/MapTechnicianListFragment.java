/*
 * Shows a map of technicians within a chosen radius of a location and opens a detail panel when
 * one of their markers is tapped. setData decides the search point. With no event it uses the
 * stored "lnglat" string. With an event it uses the event's coordinates and moves the camera
 * there. onGetListData then posts the radius and the point to the server. Its callback replaces
 * the technician list, clears the map and adds an avatar marker for each technician as Glide
 * delivers that technician's image. markerGeneration is shared between requests and image
 * callbacks so that images for an older list are dropped. initAMap must run before setData,
 * because setData and the network callback both use aMap.
 */
package com.alneto.motwonhomeyh.businessmodel.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.mine.MapGaodeActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.LoadingDialog;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.alneto.motwonhomeyh.view.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapTechnicianListFragment extends Fragment {


    /**
     * Assigned in onCreateView; the lifecycle overrides below pass their calls on to it, and
     * onHiddenChanged shows or hides it along with the fragment.
     */
    private MapView mMapView = null;

    RatingBar ratingBar;
    CircleImageView circleImageView;
    TextView nameTv, infoTv,storeNameTv,statusTv,distanceTv,positionTv,defaultDisTv;
    FlowLayout flowLayout;
    LinearLayout infoLv;
    ImageView closeImg;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * The technician whose details fill the panel; it is set on a marker tap, and its id is passed
     * on when the panel itself is tapped.
     */
    HomeBean.MechanicListBean technicianItemBean;
    /**
     * Position in "longitude,latitude" order, sent as userPosition. For example, "a,b" is parsed
     * back into LatLng(b, a).
     */
    String selectLatlng;
    /**
     * The chosen point as a LatLng; when it is non-null, each successful list load draws a pin
     * here.
     */
    LatLng selectLatlng2;
    private String locationCity="";
    /**
     * Search radius in km sent to the server; it starts at 30 and selectDistance replaces it with
     * 5, 10, 15, 20 or 30.
     */
    private int defaultKm=30;


    /**
     * The last list loaded from the server, replaced on each successful response; the marker click
     * handler searches it by id.
     */
    List<HomeBean.MechanicListBean> technician;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (mMapView!=null){
                mMapView.setVisibility(View.VISIBLE);
            }
        }else {
            if (mMapView!=null){
                mMapView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_map_technician_list,container,false);
        mMapView = view.findViewById(R.id.mapView);
        infoLv = view.findViewById(R.id.info_rl);
        nameTv = view.findViewById(R.id.name_tv);
        ratingBar = view.findViewById(R.id.ratingbar);
        circleImageView = view.findViewById(R.id.photo_img);
        infoTv = view.findViewById(R.id.info_tv);
        storeNameTv = view.findViewById(R.id.store_name_tv);
        statusTv = view.findViewById(R.id.status_tv);
        flowLayout = view.findViewById(R.id.flow);
        closeImg = view.findViewById(R.id.close_img);
        distanceTv = view.findViewById(R.id.distance_tv);
        positionTv = view.findViewById(R.id.postion_tv);
        defaultDisTv = view.findViewById(R.id.default_pos_tv);

        //在fragment执行onCreate后执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //实际使用中请根据业务需要，选择与之适合的生命周期方法

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_xing_true);
        // The rating bar's height is set to the star icon's own height, with the width wrapping,
        // so the stars keep their drawn size.
        int hight = bitmap.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = hight;
        ratingBar.setLayoutParams(params);
        ratingBar.setRating(5);

        String locationCity=BaseApplication.mSharedPrefConfigUtil.getString("CITY","未知");//当前所在的城市
        positionTv.setText(locationCity);

        // aMap has to exist before setData runs; setData(null) loads technicians around the stored
        // "lnglat" value.
        initAMap();
        setData(null);
        // The close button hides the panel and scales the tapped marker back to normal size.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoLv.setVisibility(View.GONE);
                setClickedMarkerAnim(mCurrentMemMarker);//点击的marker恢复原大小
                mCurrentMemMarker.startAnimation();
            }
        });

        // Tapping the panel opens the detail screen for the technician it shows.
        infoLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), TechnicianDetails3Activity.class);
                Bundle b=new Bundle();
                b.putString("id",technicianItemBean.getId());
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // Opens the location picker with the extra flag set to "1".
        positionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), MapGaodeActivity.class);
                intent.putExtra("flag","1");
                startActivity(intent);
            }
        });

        defaultDisTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDistance();
            }
        });

        return view;
    }

    /**
     * The two arrays run in parallel: the item at position i shows stringItems[i] and sets
     * defaultKm from stringItems2[i]. For example, position 1 shows "10公里" and sets defaultKm to
     * 10, and the list then reloads with that radius.
     */
    private void selectDistance() {
        String[] stringItems = new String[]{"5公里", "10公里", "15公里", "20公里", "30公里"};
        String[] stringItems2 = new String[]{"5", "10", "15", "20", "30"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.itemTextColor(getActivity().getResources().getColor(R.color.text_color));
        dialog.cancelText(getActivity().getResources().getColor(R.color.text_color2));
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                defaultDisTv.setText(stringItems[position]);
                defaultKm=Integer.parseInt(stringItems2[position]);
                // If the point is still only known as a string, it is parsed here first so that
                // the reload can draw the location pin.
                if(selectLatlng2==null&&CheckUtils.checkStringNoNull(selectLatlng)){
                    // Index 1 of the split is the latitude and index 0 is the longitude, matching
                    // the "lng,lat" format.
                    selectLatlng2=new LatLng(Double.parseDouble(selectLatlng.split(",")[1]),Double.parseDouble(selectLatlng.split(",")[0]));
                }
                onGetListData(defaultKm,selectLatlng);
                dialog.dismiss();
            }

        });
    }

    /**
     * With null, it searches around the stored location, where initAMap has already moved the
     * camera. With an event, it centres the camera on the event's point at four levels below the
     * maximum zoom, shows the event's name and searches there.
     */
    public void setData(MapLocationSelectSuccessEventBus mapLocationSelectSuccessEventBus){
        if(mapLocationSelectSuccessEventBus==null){
            selectLatlng=BaseApplication.mSharedPrefConfigUtil.getString("lnglat","");
            onGetListData(defaultKm,selectLatlng);
        }else{
            selectLatlng2 = new LatLng(mapLocationSelectSuccessEventBus.getLat(),mapLocationSelectSuccessEventBus.getLng());
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(selectLatlng2, aMap.getMaxZoomLevel() - 5);
            aMap.animateCamera(mCameraUpdate);
            positionTv.setText(mapLocationSelectSuccessEventBus.getName());

            // The string is rebuilt with longitude first, so it stays in the same format as the
            // stored value and the parsers above.
            selectLatlng=mapLocationSelectSuccessEventBus.getLng()+","+mapLocationSelectSuccessEventBus.getLat();
            onGetListData(defaultKm,selectLatlng);
        }

    }

    /**
     * Gets the map once, sets the style of the location dot, centres the camera on the stored
     * location if there is one, and installs the marker tap handler.
     */
    void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
// 设置地图加载完成监听，只有地图加载完成，才能进行地图操作
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                // Once the map has loaded, the location layer is turned on and the camera zooms to
                // five levels below the maximum.
                aMap.setMyLocationEnabled(true); //显示我的位置
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()-5));//默认放大级别，显示街道层级
            }
        });

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);//设置定位蓝点的模式
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        myLocationStyle.radiusFillColor(7402495);//设置定位蓝点精度圆形的填充颜色
        myLocationStyle.strokeColor(14940669);//设置定位蓝点精度圆圈的边框颜色

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.icon_map_location));//设置定位蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//false不需要按钮


        // An empty stored value skips the initial centring; otherwise the "lng,lat" string is
        // parsed with latitude at index 1.
        String lnglat= BaseApplication.mSharedPrefConfigUtil.getString("lnglat","");
        if(CheckUtils.checkStringNoNull(lnglat)){
            String[] lng=lnglat.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(lng[1]),Double.parseDouble(lng[0]));
            aMap.setMyLocationEnabled(true); //显示我的位置
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 5);
            aMap.animateCamera(mCameraUpdate);

        }

        // Finds the tapped marker's technician by comparing the marker title with each id in the
        // last loaded list. On a match it highlights that marker and fills the panel, then stops
        // searching.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < technician.size(); i++) {
                    HomeBean.MechanicListBean mechanicListBean  = technician.get(i);
                    // 位置标记没有标题，只匹配技师标记
                    if (marker.getTitle() != null && marker.getTitle().equals(mechanicListBean.getId())) {
                        infoLv.setVisibility(View.VISIBLE);

                        mCurrentMemMarker = marker;
                        // Every marker on screen is first scaled back to normal, so only the
                        // marker just tapped is left enlarged.
                        for (Marker marker1 : aMap.getMapScreenMarkers()) {
                            setClickedMarkerAnim(marker1);
                            marker1.startAnimation();
                        }

                        // Enlarges the tapped marker to 1.3 times its size.
                        setNotClickedMarkerAnim();             //点击的marker放大
                        mCurrentMemMarker.startAnimation();

                        technicianItemBean = mechanicListBean;
                        nameTv.setText(mechanicListBean.getNickname());
                        // The avatar URL is the server base URL followed by the technician's
                        // relative avatar path.
                        ImageManager.getInstance().loadImage(getActivity(), UrlAddress.URL+mechanicListBean.getAvatar(), circleImageView);
                        infoTv.setText(mechanicListBean.getJobTitle());
                        storeNameTv.setText(mechanicListBean.getMerchantName());
                        distanceTv.setText(mechanicListBean.getDistanceKm()+"km");
                        // The reservable flag chooses both the badge background and its text.
                        if(mechanicListBean.isResv()){
                            statusTv.setBackgroundResource(R.drawable.shape_button_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technucian_text23));
                        }else{
                            statusTv.setBackgroundResource(R.drawable.shape_gray_big_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technician_text27));
                        }

                        List<String> tagList=mechanicListBean.getTagList();

                        // Shows the technician's tags; tapping a tag does nothing.
                        flowLayout.setViews(tagList, new FlowLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {

                            }
                        });

                        break;

                    }
                }


                // Returning false lets the map carry out its default marker-click behaviour as
                // well.
                return false;
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);
    }


    /**
     * The most recently tapped technician marker; the close button and setNotClickedMarkerAnim act
     * on it.
     */
    Marker mCurrentMemMarker;
    /**
     * Sets an instant scale animation from 1.3 to 1.0 on the given marker, returning it to normal
     * size; a null marker is ignored. The caller must still start the animation.
     */
    private void setClickedMarkerAnim(Marker marker) {
        if (null != marker) {
            Animation animation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f);
            animation.setDuration(0);
            animation.setFillMode(1);
            marker.setAnimation(animation);
        }
    }

    /**
     * Sets an instant scale animation from 1.0 to 1.3 on the current marker, enlarging it; nothing
     * happens while no marker has been tapped.
     */
    private void setNotClickedMarkerAnim() {
        if (null != mCurrentMemMarker) {
            Animation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f);
            animation.setDuration(0);
            animation.setFillMode(1);
            mCurrentMemMarker.setAnimation(animation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在fragment执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Obtained again for each request and dismissed on every callback path below.
     */
    LoadingDialog loadingDialog;
    /**
     * Counts successful list loads. Each avatar callback keeps the count from when its request was
     * made and adds nothing if a newer response has since cleared the map. For example, response A
     * sets 1, then response B sets 2; a late avatar from A sees 1 ≠ 2 and is dropped.
     */
    private int markerGeneration;
    /**查询半径范围内的技师列表*/
    public void onGetListData(int km,String latlng){
        // The loading dialog is dismissed in onNext on both the success and the failure code
        // branch, and in onError.
        loadingDialog  = LoadingDialog.getInstance(getActivity()) ;
        loadingDialog.show();

        Map<String, Object> params=new HashMap<>();
        // The server receives the radius in km together with the "lng,lat" position string.
        params.put("radius",km);
        params.put("userPosition",latlng);//经纬度
        RetrofitClient.getInstance(getActivity()).createBaseApi().post2(UrlAddress.MECHANICLISTBYRADIUS, params,
                new BaseSubscriber<BaseResponse>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The untyped data object is serialized back to JSON so it can be read as
                        // a typed list through the TypeToken below.
                        String data = new Gson().toJson(response.getData());

                        // The list is processed only when FailMsg.showMsg returns true; otherwise
                        // only the dialog is dismissed.
                        if (FailMsg.showMsg(getActivity(), response.getCode(), response.getMessage())) {
                            List<HomeBean.MechanicListBean> list = new Gson().fromJson(data, new TypeToken<List<HomeBean.MechanicListBean>>() {}.getType());
                            technician=list;
                            final int gen=++markerGeneration;
                            // Clearing the map removes every marker, including the pin, so the
                            // panel is hidden because its marker is gone.
                            aMap.clear();
                            infoLv.setVisibility(View.GONE);
                            // 前面传入的参数是图钉图标的经纬度位置，第二个参数是图钉的图标
                            if(selectLatlng2!=null){
                                // The pin has no title, so the tap handler never matches it to a
                                // technician.
                                MarkerOptions markerOption = new MarkerOptions()
                                        .position(selectLatlng2)
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location))
                                        .draggable(false);
                                Marker marker2 = aMap.addMarker(markerOption);
                                marker2.setInfoWindowEnable(false);
                                marker2.showInfoWindow();
                            }

                            for(int i=0;i<list.size();i++){
                                HomeBean.MechanicListBean mechanicListBean=list.get(i);
                                // A technician without a position or without an avatar gets no
                                // marker.
                                if(CheckUtils.checkStringNoNull(mechanicListBean.getPosition())&&CheckUtils.checkStringNoNull(mechanicListBean.getAvatar())){
                                    String[] pos=mechanicListBean.getPosition().split(",");
                                    LatLng latLng = new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[0]));
                                    // Each technician gets its own off-screen marker layout, whose
                                    // image view the avatar is rendered into.
                                    CircleImageView photoImgs=View.inflate(getActivity(), R.layout.activity_map_marker_item, null).findViewById(R.id.photo_img);
                                    Glide.with(getActivity()).asBitmap().
                                            load(UrlAddress.URL+ mechanicListBean.getAvatar()).into(new BitmapImageViewTarget(photoImgs) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Drops the image if a newer list has replaced the one
                                            // this request came from.
                                            if(gen!=markerGeneration){
                                                return;
                                            }
                                            photoImgs.setImageBitmap(resource);
                                            // Draws the filled view as a 120 × 120 bitmap, which
                                            // becomes the marker icon.
                                            Bitmap bitmap=CommonUtils.createBitmap3(photoImgs,120,120);
                                            MarkerOptions markerOption = new MarkerOptions()
                                                    .position(latLng)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))//将 bitmap 设置到 MarkerOptions 对象中
                                                    .title(mechanicListBean.getId())
                                                    .draggable(false);
                                            // The marker's title is the technician id, which the
                                            // tap handler uses to find the technician.
                                            Marker marker1 = aMap.addMarker(markerOption);
                                            marker1.setInfoWindowEnable(false);
                                            marker1.showInfoWindow();
                                        }
                                    });


                                }
                            }

                            // The dialog closes once all image requests have started, before the
                            // avatar markers appear.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                        }else{
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                        }
                    }
                });
    }

}
