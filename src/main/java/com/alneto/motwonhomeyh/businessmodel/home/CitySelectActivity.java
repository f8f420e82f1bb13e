/*
 * Shows a three-column grid of cities and reports the pick in a mode set by the typeFlag extra: it
 * is either posted as a CitySelectSucessEventBus on the default EventBus or returned to the caller
 * as a RESULT_OK intent with a "city" extra. Cities come from the "cityList" extra or, when that
 * extra is absent, from HomePresenter through onSuccess.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CitySelectItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomePresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 选择城市
 */
public class CitySelectActivity extends BaseActivity<HomePresenter> implements HomeContract.homeView {


    /**
     * Assigned by CitySelectActivity_ViewBinding, together with recyclerview; both are null before
     * binding and after unbind.
     */
    TextView currentCityTv;
    RecyclerView recyclerview;

    CitySelectItemAdapter adapter;
    /**
     * The adapter keeps this list instance, so onSuccess adds to it in place; replacing the list
     * after initViews would leave the grid showing the old one.
     */
    List<String> cityList=new ArrayList<>();

    String selectLocationStr;
    String locationStr;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void loadData() {

    }
    /**
     * When typeFlag fails CheckUtils.checkStringNoNull, picks are broadcast; otherwise they go
     * back through setResult. initViews overwrites this default with the extra.
     */
    String typeFlag="";
    @Override
    protected void initViews() {
        getPermission();
        initTitle(true,true, mContext.getResources().getString(R.string.home_text03));
        cityList=getIntent().getStringArrayListExtra("cityList");
        typeFlag=getIntent().getStringExtra("typeFlag");
        // Without a cityList extra, the list starts empty and home data is requested with an empty
        // argument; the cities arrive later in onSuccess.
        if(cityList==null){
            cityList=new ArrayList<>();
            mPresenter.onGetHomeData("");
        }

        locationStr=BaseApplication.mSharedPrefConfigUtil.getString("CITY","未知");
        selectLocationStr=BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY","");
        // A stored SELECT_CITY wins over the located CITY; the location button clears SELECT_CITY,
        // so later visits show CITY.
        if(CheckUtils.checkStringNoNull(selectLocationStr)){
            currentCityTv.setText(selectLocationStr);
        }else {
            currentCityTv.setText(locationStr);
        }


        recyclerview.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter=new CitySelectItemAdapter(cityList,mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Either mode finishes the screen on a tap; position indexes cityList, which is
                // the list the adapter displays.
                if(!CheckUtils.checkStringNoNull(typeFlag)){
                    CitySelectSucessEventBus bus=new CitySelectSucessEventBus();
                    bus.setCity(cityList.get(position));
                    bus.setSucess(true);
                    EventBus.getDefault().post(bus);
                    CitySelectActivity.this.finish();
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("city",cityList.get(position));
                    setResult(RESULT_OK,intent);
                    CitySelectActivity.this.finish();
                }


            }
        });

    }

    private void getPermission() {
        RxPermissions rxPermission = new RxPermissions(this);

        // RxPermissions emits one Boolean, true only when all three permissions are granted; the
        // views are set up without waiting for it.
        rxPermission.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //已经获取权限

                } else {

                }

            }
        });
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_btn:
                // Broadcast mode posts and shows the located city and clears SELECT_CITY so the
                // located city counts as the selection, yet the screen stays open; result mode
                // only updates the header, so a later tap on current_city_rl returns that city.
                if(!CheckUtils.checkStringNoNull(typeFlag)){
                    CitySelectSucessEventBus bus=new CitySelectSucessEventBus();
                    bus.setCity(locationStr);
                    bus.setSucess(true);
                    EventBus.getDefault().post(bus);
                    currentCityTv.setText(locationStr);
                    BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY","");
                    BaseApplication.mSharedPrefConfigUtil.commit();
                }else {
                    currentCityTv.setText(locationStr);
                }



                break;
            case R.id.current_city_rl:
                // Broadcast mode closes without posting anything; result mode returns the header
                // text, for example the located city after the location button was pressed.
                if(!CheckUtils.checkStringNoNull(typeFlag)){
                    finish();
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("city",currentCityTv.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;

        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(HomeBean bean) {
        // The request behind this call is made in initViews only when no cityList extra was
        // passed.
        cityList.addAll(bean.getOpeningCityList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> bean) {

    }
}
