/*
 * Loads an order's details and the user's coupon list from the presenter on start, fills the form
 * from the details, then lets the user pick a time, an address, a coupon and a travel mode before
 * submitting. Child screens return their choices through onActivityResult by request code: 1 for
 * the address, 2 for the time and 3 for the coupon. The choices are kept in fields that the submit
 * branch reads. Presenter callbacks update the views, and onSuccess opens the payment screen with
 * the new order's id and amount. The fare request is sent again whenever the address, the time
 * (while the travel-mode row is visible) or the first travel-mode option changes, provided an
 * address is set.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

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
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.PlaceOrderBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.PlaceOrderContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SubscribeDetailsActivity extends BaseActivity<PlaceOrderPresenter> implements PlaceOrderContract.placeOrderView {
    @BindView(R.id.flow)
    FlowLayout flKeyword;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.select_time_rl)
    RelativeLayout selectTimeRl;
    @BindView(R.id.service_address_tv)
    TextView serviceAddressTv;
    @BindView(R.id.service_address_rl)
    RelativeLayout serviceAddressRl;
    @BindView(R.id.start_address_tv)
    TextView startAddressTv;
    @BindView(R.id.start_address_rl)
    RelativeLayout startAddressRl;
    @BindView(R.id.service_money_tv)
    TextView serviceMoneyTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.other_con_et)
    EditText otherConEt;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.times_tv)
    TextView timesTv;
    @BindView(R.id.youhuijian_tv)
    TextView youhuijuanTv;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_time_tv)
    TextView projectTimeTv;
    @BindView(R.id.youhuijuan_img)
    ImageView youhuijuanImg;
    @BindView(R.id.dachefei_rl)
    RelativeLayout dachefeiRl;
    @BindView(R.id.dachefei_tv)
    TextView dachefeiTv;
    @BindView(R.id.dachefei_line)
    View dachefeiLine;
    @BindView(R.id.chuxing_fs_rl)
    RelativeLayout chuxingfsRl;
    @BindView(R.id.fangshi_tv)
    TextView fangshiTv;
    @BindView(R.id.chuxing_fs_line)
    View chuxingFsLine;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.distance_lv)
    RelativeLayout distanceLv;
    @BindView(R.id.distance_line)
    View distanceLine;




    /**
     * Created only by the submit branch and dismissed by onSuccess or onFail; both check for null
     * because a callback can come before any submit has made a dialog.
     */
    ZLoadingDialog dialog;
    /**
     * Null until onDetailsSuccess runs. The time, coupon and travel-mode handlers do nothing until
     * it is set, and the submit handler relies on the details request having returned first.
     */
    OrderDetailsBean orderDetails;
    /**
     * Set from the request code 1 result. Submit refuses to run while it is null, and every fare
     * request is skipped while it is null.
     */
    AddressBean addressBean;
    /**
     * Null means no coupon was picked, and the submit then sends an empty coupon id.
     */
    YouhuijuanListBean youHuiJuanBean;
    /**
     * Full "date time" string from the time screen, split on a single space. Its time half is also
     * parsed for the hour check in selectchuxingFs.
     */
    String selectTime;
    /**
     * The two halves of selectTime, sent separately with the submit.
     */
    private String serviceDate;
    private String serviceTime;
    /**
     * Service count. The subtract guard keeps it at 1 or more, and nothing caps it from above.
     */
    int times = 1;
    /**
     * Read from the launching intent and used only to request the details.
     */
    String orderId;

    private String merchantId;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initViews() {

        initTitle(true, true, mContext.getResources().getString(R.string.technucian_text22));
        merchantId=getIntent().getStringExtra("merchantId");
        mPresenter.onGetYouHuiJuanData("");

        orderId=getIntent().getStringExtra("orderId");
        mPresenter.onGetDetailsData(orderId);



    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PlaceOrderPresenter onCreatePresenter() {
        return new PlaceOrderPresenter(mContext);
    }

    @OnClick({R.id.select_time_rl, R.id.service_address_rl, R.id.iv_edit_subtract, R.id.iv_edit_add, R.id.order_tv, R.id.chuxing_fs_rl,R.id.youhuijuan_rl})
    public void onViewClicked(View view) {
        // Stays empty unless a coupon was chosen, so a submit with no coupon sends "".
        String yhjId="";
        switch (view.getId()) {
            case R.id.select_time_rl:
                // The mechanic id comes from the loaded details, so the row does nothing until
                // they arrive. The result comes back with request code 2.
                if (orderDetails == null) break;
                Intent intent = new Intent(mContext, SelectTimeActivity.class);
                intent.putExtra("mechanicId",orderDetails.getMechanic().getId());
                startActivityForResult(intent, 2);
                break;

            case R.id.service_address_rl:
                Intent addressIntent = new Intent(mContext, MyAddressActivity.class);
                // Opens the address screen with typeFlag "1". The picked address comes back with
                // request code 1.
                addressIntent.putExtra("typeFlag", "1");
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.iv_edit_subtract:
                // Keeps the count at 1 or more: at 3 a tap gives 2, at 1 a tap does nothing.
                if (times > 1) {
                    times--;
                    timesTv.setText(times + "");
                }
                break;
            case R.id.iv_edit_add:
                times++;
                timesTv.setText(times + "");
                break;
            case R.id.youhuijuan_rl://优惠券
                if (orderDetails == null) break;
                Intent youhuijuanIntent = new Intent(mContext, YouHuiJuanActivity.class);
                // Sends the item price under "money". The chosen coupon comes back with request
                // code 3.
                youhuijuanIntent.putExtra("money", orderDetails.getItemPrice());
                startActivityForResult(youhuijuanIntent, 3);
                break;
            case R.id.chuxing_fs_rl:
                if (orderDetails == null) break;
                selectchuxingFs();
                break;
            case R.id.order_tv:
                // Checks run in the order time, address, name, phone. Each failure shows a toast
                // and returns before the dialog is created, so no dialog is left open.
                if (!CheckUtils.checkStringNoNull(selectTime)) {
                    MyToast.s(mContext.getResources().getString(R.string.order_text24));
                    return;
                }
                if (addressBean == null) {
                    MyToast.s(mContext.getResources().getString(R.string.order_text23));
                    return;
                }
                String name = nameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                String other = otherConEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.order_text22));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.order_text21));
                    return;
                }
                if (youHuiJuanBean != null) {
                    yhjId = youHuiJuanBean.getId();
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));

                // Sends the item, mechanic and merchant ids from the details along with the form
                // fields and the date and time halves taken from selectTime.
                mPresenter.onSubmit(addressBean.getId(), yhjId, orderDetails.getMassageItem().getId(), times, orderDetails.getMechanic().getId(), orderDetails.getMerchant().getId(),phone,name,other
                ,serviceDate,serviceTime);
                break;
        }
    }

    /**
     * 选择出行方式
     */
    private void selectchuxingFs() {
        // The list order sets the picker indexes: index 0 is technician_text31 and index 1 is
        // technician_text30. The listener compares labels against the same resources.
        List<String> list = new ArrayList<>();
        list.add(mContext.getResources().getString(R.string.technician_text31));
        list.add(mContext.getResources().getString(R.string.technician_text30));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(SubscribeDetailsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The list always holds two entries, so the size check always passes and tx is the
                // label at the chosen index.
                String tx = "";
                if (list.size() > 0)
                    tx = list.get(options1);
                // The first option is accepted unconditionally, and the fare is fetched again if
                // an address is known.
                if(tx.equals(mContext.getResources().getString(R.string.technician_text31))){
                    fangshiTv.setText(tx);
                    //请求接口得到费用
                    if (addressBean != null) {
                        mPresenter.onOrderFare(orderDetails.getMechanic().getId(),addressBean.getId());
                    }

                }else   if(tx.equals(mContext.getResources().getString(R.string.technician_text30))){
                    // The second option needs a time. Its hour is read from the time half of
                    // selectTime: "21:00" gives 21, shows a toast and leaves the label unchanged,
                    // while "20:59" gives 20 and sets the label. Input without two space parts or
                    // a colon is ignored without a message.
                    if (CheckUtils.checkStringNoNull(serviceTime)){
                        //有选择时间
                        String   selectdata[] = selectTime.split(" ");
                        if (selectdata.length==2){
                            String time[] = selectdata[1].split(":");
                            if (time.length>1){
                                if (Integer.parseInt(time[0])>=21){  //超过21点
                                    MyToast.s(mContext.getResources().getString(R.string.technician_text32));
                                }else {
                                    fangshiTv.setText(tx);
                                }
                            }


                        }

                    }else {
                        //未选择时间
                        MyToast.s(mContext.getResources().getString(R.string.technician_text33));
                    }

                }
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))//设置分割线的颜色
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color)) //设置选中项的颜色
                .setContentTextSize(18)
                .build();

        // Fills the picker from the list and shows it; the listener above handles the selection.
        pvOptions.setPicker(list);//添加数据源
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the address, shows its detail and reveals the fare and distance rows, which
        // onOrderFareSuccess then fills.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            serviceAddressTv.setText(addressBean.getDetail());

            //显示打车费
            dachefeiRl.setVisibility(View.VISIBLE);
            dachefeiLine.setVisibility(View.VISIBLE);
            distanceLv.setVisibility(View.VISIBLE);
            distanceLine.setVisibility(View.VISIBLE);
            mPresenter.onOrderFare(orderDetails.getMechanic().getId(),addressBean.getId());

            //请求接口得到消耗费用，显示
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The time string is split on its first space into a date half and a time half, which
            // are kept for the submit.
            selectTime = data.getStringExtra("time");
            String selectdata[] = selectTime.split(" ");
            serviceDate = selectdata[0];
            serviceTime = selectdata[1];
            timeTv.setText(selectTime);

            // When the travel-mode row is visible, the label goes back to the first option and the
            // fare is fetched again. A second-option choice made under the old time must then be
            // picked again and rechecked against the new hour.
            if(chuxingfsRl.getVisibility()==View.VISIBLE){
                fangshiTv.setText(mContext.getResources().getString(R.string.technician_text31));
                if (addressBean != null) {
                    mPresenter.onOrderFare(orderDetails.getMechanic().getId(),addressBean.getId());
                }
            }

        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            // The coupon comes back as a Parcelable, and its amount is put into the label.
            youHuiJuanBean = data.getParcelableExtra("youhuijuanBean");
            youhuijuanTv.setText("优惠" + youHuiJuanBean.getAmount() + "元");
        }
    }

    @Override
    public void onSuccess(PlaceOrderBean bean) {
        // The bundle carries the order id and the amount, turned into a string. This screen stays
        // on the back stack.
        if (dialog != null) dialog.dismiss();
        Intent orderItent = new Intent(mContext, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", bean.getId());
        bundle.putString("money", bean.getAmount() + "");
        orderItent.putExtras(bundle);
        startActivity(orderItent);
    }

    @Override
    public void onFail() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onDetailsSuccess(OrderDetailsBean orderDetails) {
        // Storing the details first enables the time, coupon and travel-mode handlers that check
        // for null.
        this.orderDetails = orderDetails;
        //详情
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetails.getMassageItem().getPhoto(), image);
        projectNameTv.setText(orderDetails.getMassageItem().getName());
        numberTv.setText(orderDetails.getItemPrice() + "元 / 次");
        projectTimeTv.setText(orderDetails.getMassageItem().getLength() + "分钟");
        List<String> partList = orderDetails.getMassageItem().getPartList();//部位
        // The part names become tags. The click listener is empty, so the tags are for display
        // only.
        flKeyword.setViews(partList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {

            }
        });
        // Both money fields show the item price. Nothing here subtracts the coupon or adds the
        // fare to the total.
        serviceMoneyTv.setText(orderDetails.getItemPrice() + "");
        totalMoneyTv.setText(orderDetails.getItemPrice() + "");

        //技师信息
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetails.getMechanic().getAvatar(), photoImg);
        startAddressTv.setText(orderDetails.getMechanicPositionName());


        // Fills the name and phone from shared preferences, defaulting to empty, so the submit
        // checks still catch a missing value.
        String phone = BaseApplication.mSharedPrefConfigUtil.getString("mobile", "");
        String nikename = BaseApplication.mSharedPrefConfigUtil.getString("nikename", "");
        nameEt.setText(nikename);
        phoneEt.setText(phone);
    }

    @Override
    public void onYouHuiJuanSuccess(List<YouhuijuanListBean> list) {
        // The label shows only whether any coupons exist; the list itself is not kept.
        if (list != null && list.size() > 0) {
            youhuijuanTv.setText(mContext.getResources().getString(R.string.technucian_text21));
        } else {
            youhuijuanTv.setText(mContext.getResources().getString(R.string.technician_text28));
        }
    }

    @Override
    public void onOrderFareSuccess(FareBean data) {
        // The fare gets a "¥" prefix and the distance a "km" suffix.
        dachefeiTv.setText("¥"+data.getFare());
        distanceTv.setText(data.getDistance()+"km");

    }
}
