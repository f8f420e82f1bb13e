/*
 * Builds an order for one service project with one mechanic, both read from the launching intent,
 * and fills the summary views from them. The user picks a time, an address and a coupon on child
 * screens started for result with request codes 2, 1 and 3, and onActivityResult stores each
 * returned value in a field. The submit branch of onViewClicked checks those fields and the name
 * and phone inputs, then passes everything to the presenter's onSubmit. Choosing an address, or a
 * new time while the chuxingfsRl row is visible, asks the presenter for a fare, which comes back
 * through onOrderFareSuccess. A successful submit posts an OrderSucessEventBus and opens
 * OrderPayActivity with the returned order id and amount; a failure only dismisses the loading
 * dialog.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.FareBean;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.PlaceOrderBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.PlaceOrderContract;
import com.alneto.motwonhomeyh.businessmodel.home.select_time.SelectTimeActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyAddressActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.YouHuiJuanActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.PlaceOrderPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements PlaceOrderContract.placeOrderView {

    FlowLayout flKeyword;
    RoundedImageView image;
    TextView numberTv;
    CircleImageView photoImg;
    TextView timeTv;
    RelativeLayout selectTimeRl;
    TextView serviceAddressTv;
    RelativeLayout serviceAddressRl;
    TextView startAddressTv;
    RelativeLayout startAddressRl;
    TextView serviceMoneyTv;
    TextView totalMoneyTv;
    EditText nameEt;
    EditText phoneEt;
    EditText otherConEt;
    TextView orderTv;
    TextView timesTv;
    TextView youhuijuanTv;
    TextView projectNameTv;
    TextView projectTimeTv;
    ImageView youhuijuanImg;

    RelativeLayout dachefeiRl;
    TextView dachefeiTv;
    RelativeLayout chuxingfsRl;
    TextView fangshiTv;
    View dachefeiLine;
    View chuxingFsLine;
    TextView distanceTv;
    RelativeLayout distanceLv;
    View distanceLine;
    /**
     * Number of service sessions; starts at 1, the subtract button never takes it below 1, and
     * updateTotalMoney multiplies the unit price by it.
     */
    int times = 1;

    /**
     * Date half of selectTime, the part before the space; sent to onSubmit.
     */
    private String serviceDate;
    /**
     * Clock half of selectTime, the part after the space; sent to onSubmit and checked before the
     * second travel option can be chosen.
     */
    private String serviceTime;
    /**
     * Raw value from SelectTimeActivity's "time" extra, expected as "<date> <hh:mm>"; stays null
     * until a time is picked, which the submit branch rejects.
     */
    String selectTime;
    /**
     * Loading dialog created on submit and dismissed by onSuccess or onFail.
     */
    ZLoadingDialog dialog;
    HomeBean.MechanicListBean mechanicListBean;
    /**
     * Set only by request code 1; the submit branch refuses to continue while it is null.
     */
    AddressBean addressBean;
    ProjectBean projectBean;
    /**
     * Set only by request code 3; optional, an empty coupon id is submitted without it.
     */
    YouhuijuanListBean youHuiJuanBean;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.technucian_text22));
        // Mechanic and project arrive as parcelable extras under "mechanicBean" and "projectBean".
        mechanicListBean = getIntent().getParcelableExtra("mechanicBean");
        projectBean = getIntent().getParcelableExtra("projectBean");
        // Coupons for the mechanic's merchant are requested at once; the reply only sets the
        // coupon label in onYouHuiJuanSuccess.
        mPresenter.onGetYouHuiJuanData(mechanicListBean.getMerchantId());

        if(projectBean != null){
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL + projectBean.getPhoto(),image);
            projectNameTv.setText(projectBean.getCategory());
            numberTv.setText(projectBean.getPrice()+"元 / 次");
            projectTimeTv.setText(projectBean.getLength()+"分钟");

            List<String> partList = projectBean.getPartList();
            flKeyword.setViews(partList, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String key) {

                }
            });
            // Service and total money both start at the unit price because times starts at 1.
            serviceMoneyTv.setText(""+projectBean.getPrice());
            totalMoneyTv.setText(""+projectBean.getPrice());
        }

        if(mechanicListBean != null){
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL + mechanicListBean.getAvatar(),photoImg);
            startAddressTv.setText(mechanicListBean.getPositionName());
        }

        // Contact fields are prefilled from the stored "mobile" and "nikename" values, empty when
        // absent, and can be edited before submit.
        String phone = BaseApplication.mSharedPrefConfigUtil.getString("mobile","");
        String name = BaseApplication.mSharedPrefConfigUtil.getString("nikename","");
        nameEt.setText(name);
        phoneEt.setText(phone);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PlaceOrderPresenter onCreatePresenter() {
        return new PlaceOrderPresenter(mContext);
    }

    /**
     * Single click handler for every view wired in PlaceOrderActivity_ViewBinding; it branches on
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time_rl://服务时间
                Intent intent = new Intent(mContext, SelectTimeActivity.class);
                intent.putExtra("mechanicId",mechanicListBean.getId());
                // Request code 2 is read back in onActivityResult as the chosen time.
                startActivityForResult(intent,2);
                break;
            case R.id.service_address_rl://服务地址
                Intent intentAddress = new Intent(mContext, MyAddressActivity.class);
                // MyAddressActivity gets typeFlag "1"; its result comes back under request code 1
                // as a serializable "address".
                intentAddress.putExtra("typeFlag","1");
                startActivityForResult(intentAddress,1);
                break;
            case R.id.iv_edit_subtract:
                // Decrement only above 1, so the count and total never drop to zero.
                if(times > 1){
                    times = times - 1;
                    timesTv.setText(""+times);
                    updateTotalMoney();
                }
                break;
            case R.id.iv_edit_add:
                times = times + 1;
                timesTv.setText(""+times);
                updateTotalMoney();
                break;
            case R.id.order_tv://下单
                // Checks run in the order time, address, name, phone; the first failure shows its
                // toast and returns before the dialog is created.
                if(!CheckUtils.checkStringNoNull(selectTime)){
                    MyToast.s(mContext.getResources().getString(R.string.order_text24));
                    return;
                }

                if(addressBean == null){
                    MyToast.s(mContext.getResources().getString(R.string.order_text23));
                    return;
                }

                String name = nameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                String otherContent = otherConEt.getText().toString();
                if(!CheckUtils.checkStringNoNull(name)){
                    MyToast.s(mContext.getResources().getString(R.string.order_text22));
                    return;
                }
                if(!CheckUtils.checkStringNoNull(phone)){
                    MyToast.s(mContext.getResources().getString(R.string.order_text21));
                    return;
                }
                // The dialog is shown before the request so that onSuccess or onFail can dismiss
                // it.
                dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text10));
                String youHuiJuanId = "";
                if(youHuiJuanBean != null){
                    youHuiJuanId = youHuiJuanBean.getId();
                }
                // times goes out as the session count; serviceDate and serviceTime were split from
                // selectTime in onActivityResult.
                mPresenter.onSubmit(addressBean.getId(),youHuiJuanId,projectBean.getId(),times,mechanicListBean.getId()
                        , mechanicListBean.getMerchantId(),phone,name,otherContent,serviceDate,serviceTime);
                break;
            case R.id.youhuijuan_rl://优惠卷
                Intent intentYouhui = new Intent(mContext, YouHuiJuanActivity.class);
                // The coupon screen receives the unit price, not the multiplied total, together
                // with the merchant id.
                intentYouhui.putExtra("money",projectBean.getPrice());
                intentYouhui.putExtra("merchantId",mechanicListBean.getMerchantId());
                startActivityForResult(intentYouhui,3);
                break;
            case R.id.chuxing_fs_rl:
                selectchuxingFs();
                break;
        }
    }

    /**
     * Recomputes the total as unit price times sessions with BigDecimal, for example price 80 and
     * 3 sessions give "240"; toPlainString keeps plain digits with no exponent form.
     */
    private void updateTotalMoney() {
        // Without a project there is no price, so the total is left unchanged.
        if(projectBean != null){
            BigDecimal total = BigDecimal.valueOf(projectBean.getPrice()).multiply(BigDecimal.valueOf(times));
            totalMoneyTv.setText(total.toPlainString());
        }
    }

    /**
     * Shows a one-column picker with two travel options: the first sets the label and requests a
     * fare at once, the second is accepted only when a time is chosen and its hour is before 21.
     */
    private void selectchuxingFs() {
        List<String> list = new ArrayList<>();
        list.add(mContext.getResources().getString(R.string.technician_text31));
        list.add(mContext.getResources().getString(R.string.technician_text30));

        OptionsPickerView pvOptions = new OptionsPickerBuilder(PlaceOrderActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                String tx = "";
                // The list always holds two entries, so tx becomes the label of the picked row.
                if(list.size() > 0) tx = list.get(options1);
                if(tx.equals(mContext.getResources().getString(R.string.technician_text31))){
                    fangshiTv.setText(tx);
                    mPresenter.onOrderFare(mechanicListBean.getId(),addressBean.getId());
                }else if(tx.equals(mContext.getResources().getString(R.string.technician_text30))){

                    // The second option needs a chosen time; without one a toast is shown and the
                    // label is left unchanged.
                    if(!CheckUtils.checkStringNoNull(serviceTime)){
                        MyToast.s(mContext.getResources().getString(R.string.technician_text33));
                        return;
                    }

                    // The hour comes from the clock part: "... 21:30" gives hour 21 and is
                    // rejected with a toast, while "... 20:59" gives 20 and sets the label; a
                    // value without exactly one space or without a colon changes nothing and shows
                    // no toast.
                    String[] split = selectTime.split(" ");
                    if(split.length == 2){
                        String shiFenTime = split[1];
                        String[] allShiFenTime = shiFenTime.split(":");

                        if(allShiFenTime.length > 1){
                            if(Integer.parseInt(allShiFenTime[0]) >= 21){
                                MyToast.s(mContext.getResources().getString(R.string.technician_text32));
                                return;
                            }
                            fangshiTv.setText(tx);
                        }
                    }
                }
            }
        }).setTitleText("").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is used only on RESULT_OK, so a cancelled child screen leaves the earlier
        // choice in place.
        if(requestCode == 1 && resultCode == RESULT_OK){
            addressBean = (AddressBean) data.getSerializableExtra("address");
            serviceAddressTv.setText(addressBean.getDetail());
            // Fare and distance rows appear only once an address exists, then the fare for this
            // mechanic and address is requested.
            dachefeiRl.setVisibility(View.VISIBLE);
            dachefeiLine.setVisibility(View.VISIBLE);
            distanceLv.setVisibility(View.VISIBLE);
            distanceLine.setVisibility(View.VISIBLE);
            mPresenter.onOrderFare(mechanicListBean.getId(),addressBean.getId());
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            selectTime = data.getStringExtra("time");

            // An empty or null time is ignored and leaves the previous date and time as they were.
            if(CheckUtils.checkStringNoNull(selectTime)){
                String[] split = selectTime.split(" ");
                serviceDate = split[0];
                serviceTime = split[1];
                timeTv.setText(selectTime);

                // With the travel row visible, a new time resets the mode to the first option and
                // fetches the fare again.
                if(chuxingfsRl.getVisibility() == View.VISIBLE){
                    fangshiTv.setText(mContext.getResources().getString(R.string.technician_text31));
                    mPresenter.onOrderFare(mechanicListBean.getId(),addressBean.getId());
                }
            }

        }else if(requestCode == 3 && resultCode == RESULT_OK){
            // The chosen coupon is kept for submit, and its amount is shown in the label.
            youHuiJuanBean = data.getParcelableExtra("youhuijuanBean");
            youhuijuanTv.setText("优惠"+youHuiJuanBean.getAmount()+"元");
        }
    }

    @Override
    public void onDetailsSuccess(OrderDetailsBean data) {

    }

    @Override
    public void onSuccess(PlaceOrderBean data) {
        if(dialog != null){
            dialog.dismiss();
        }

        // Other subscribers are told that an order was placed before the payment screen opens;
        // this activity is not finished here.
        OrderSucessEventBus eventBus = new OrderSucessEventBus();
        eventBus.setSucess(true);
        EventBus.getDefault().post(eventBus);
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId",data.getId());
        // The pay amount is passed as a string, built by concatenation.
        bundle.putString("money",""+data.getPayAmount());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFail() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onYouHuiJuanSuccess(List<YouhuijuanListBean> data) {
        // Only the label depends on whether any coupons came back; the list itself is not kept,
        // since the coupon is picked on YouHuiJuanActivity.
        if(data != null && data.size() > 0){
            youhuijuanTv.setText(mContext.getResources().getString(R.string.technucian_text21));
        }else{
            youhuijuanTv.setText(mContext.getResources().getString(R.string.technician_text28));
        }
    }

    @Override
    public void onOrderFareSuccess(FareBean data) {
        // The fare is shown with a ¥ prefix and the distance with a "km" suffix, both as returned.
        dachefeiTv.setText("¥"+data.getFare());
        distanceTv.setText(data.getDistance() + "km");
    }
}
