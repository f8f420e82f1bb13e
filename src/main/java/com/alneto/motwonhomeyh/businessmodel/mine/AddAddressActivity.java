/*
 * Lets the user create a saved address or edit one. An AddressBean passed as the "address" extra
 * switches the screen to edit mode and fills the form; without it the form starts empty. The area
 * text, the details text and the gps string arrive in a LocationSelectSuccessEventBus event
 * handled on the main thread. The add button checks the inputs, shows a loading dialog and hands
 * the values to AddAddressPresenter. The presenter answers through onSuccess, which posts
 * AddAddressSuccessEventBus and closes the screen, or through onFail, which keeps the form open.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.eventbus.AddAddressSuccessEventBus;
import com.alneto.motwonhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.AddAddressContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.AddAddressPresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.addAddressView {

    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.details_address_tv)
    EditText detailsAddressTv;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.tool_switch)
    Switch aSwitch;
    //默认地址开关控制
    boolean switchFlag = false;
    @BindView(R.id.mobile_et)
    EditText mobileEt;

    //经度+“,”+纬度
    String gps = "";
    /**
     * Null in add mode. When set, it selects edit mode and supplies the id that is sent on save.
     */
    AddressBean selectBean;
    /**
     * Created on each submit and dismissed in onSuccess or onFail.
     */
    ZLoadingDialog dialog;

    @Override
    protected void initViews() {
        // Read first so the branches below can pick between edit and add titles and button text.
        selectBean = (AddressBean) getIntent().getSerializableExtra("address");
        // Registered in initViews, before any click can open the map screen, so location events
        // are received.
        EventBus.getDefault().register(this);
        getPermission();
        if (selectBean != null) {
            initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text27));
            addTv.setText(mContext.getResources().getString(R.string.mine_address_text28));
            setData();
        } else {
            initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text14));
            addTv.setText(mContext.getResources().getString(R.string.mine_address_text13));
        }
        // Keeps switchFlag in step with the switch for any change made from here on.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchFlag = isChecked;
            }
        });

    }

    //赋值
    public void setData() {
        if (selectBean != null) {
            serviceTv.setText(selectBean.getArea());
            detailsAddressTv.setText(selectBean.getDetail());
            nameTv.setText(selectBean.getName());
            mobileEt.setText(selectBean.getMobile());
            aSwitch.setChecked(selectBean.isDefaultX());
            // Set directly because setChecked above runs before initViews attaches the listener,
            // so the listener does not update the flag.
            switchFlag = selectBean.isDefaultX();
            // In edit mode the stored gps is kept, so saving passes the gps check without picking
            // a new location.
            gps = selectBean.getGps();
        }

    }

    /**
     * The permission result is ignored, so a denial does not block the form.
     */
    private void getPermission() {

        // 申请定位权限，结果不做处理
        new RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe((granted) -> {
        });
    }


    @Override
    protected void loadData() {


    }

    @Override
    protected AddAddressPresenter onCreatePresenter() {
        return new AddAddressPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_address;
    }


    @OnClick({R.id.service_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_tv:
                // The chosen place does not come back as an activity result; it comes through
                // onEvent.
                startActivity(new Intent(mContext, MapGaodeActivity.class));
                break;
            case R.id.add_tv:
                String service = serviceTv.getText().toString();
                String details = detailsAddressTv.getText().toString();
                String mobile = mobileEt.getText().toString();
                String name = nameTv.getText().toString();
                // The checks run in the order gps, name, mobile, and stop at the first empty value
                // with its own toast. The service and details text are sent as typed.
                if (!CheckUtils.checkStringNoNull(gps)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text24));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text10));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text11));
                    return;
                }
                // Stored so the presenter callbacks can dismiss it.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                // An empty id is sent for a new address; edit mode passes the bean's id through
                // the same call.
                if (selectBean == null) {
                    mPresenter.onAddAddress(service, switchFlag, details, gps, "", mobile, name);
                } else {
                    mPresenter.onAddAddress(service, switchFlag, details, gps, selectBean.getId(), mobile, name);
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationSelectSuccessEventBus locationSelectSuccessEventBus) {
        // Events that are null or not marked successful are ignored.
        if (locationSelectSuccessEventBus != null && locationSelectSuccessEventBus.isSucess()) {
            serviceTv.setText(locationSelectSuccessEventBus.getName());
            detailsAddressTv.setText(locationSelectSuccessEventBus.getDetailsAddress());
            // Stored as longitude then latitude; for example, lng 116.4 and lat 39.9 give
            // "116.4,39.9".
            gps = locationSelectSuccessEventBus.getLng() + "," + locationSelectSuccessEventBus.getLat();
        }
    }

    @Override
    public void onSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text25));
        if (dialog != null) dialog.dismiss();
        // Posts a success event for other subscribers before the screen finishes.
        AddAddressSuccessEventBus locationSelectSuccessEventBus = new AddAddressSuccessEventBus();
        locationSelectSuccessEventBus.setSucess(true);
        EventBus.getDefault().post(locationSelectSuccessEventBus);
        finish();

    }

    @Override
    public void onFail() {
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text26));
        // Only the dialog is dismissed, so the form keeps its input for another try.
        if (dialog != null) dialog.dismiss();
    }
}
