/*
 * Shows the order-confirmation screen and turns the goods it was given into an order. The goods
 * arrive by intent as either one item under "shopDetails" or a cart list under
 * "promotedListBeans". initViews reads the extras and fills the address row, using the
 * "addressBean" extra or, if that is absent, the server's default address fetched by
 * selectDefaultAddress. It then gives the adapter a one-entry ShopConfirmBean list and sums
 * totalprice. onViewClicked either opens the address picker, whose choice returns through
 * onActivityResult, or asks the presenter to create an order, after which onCreateSuccess opens
 * the pay screen with the order id and totalprice.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopOrderNowItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.ConfirmUpdateBean;
import com.alneto.motwonhomeyh.bean.ShopConfirmBean;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ConfirmOrderContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyAddressActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ConfirmOrderPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.confirmOrderView {


    TextView receiptAddressTv;
    TextView receiptNameTv;
    TextView receiptMobileTv;
    LinearLayout addressInfoLv;
    RelativeLayout addressLv;
    RecyclerView recyclerview;
    TextView goodsNumsTv2;
    TextView goodsMoneyTv2;
    TextView freightTv2;
    TextView youhuiMoneyTv;
    ImageView ivSelect;
    TextView moneyTv;
    TextView balanceTv;
    RelativeLayout balanceRl;
    TextView totalPayMoneyTv;
    TextView submitMoneyTv;

    List<ShopConfirmBean> shopConfirmBeanList = new ArrayList<>();
    ShopOrderNowItemAdapter shopOrderNowItemAdapter;
    /**
     * Receipt address used on submit; null until it comes from the intent, the default-address
     * request or the picker, and while it is null the submit click sends nothing.
     */
    AddressBean addressBean;
    /**
     * Set only when a single item came from "shopDetails"; when non-null it takes precedence over
     * promotedListBeans both in initViews and on submit.
     */
    ShopHomeBean.PromotedListBean promotedBean;
    /**
     * Overwritten in initViews by the intent extra, so it becomes null when no "promotedListBeans"
     * extra was passed.
     */
    List<ShopHomeBean.PromotedListBean> promotedListBeans = new ArrayList<>();
    /**
     * Sum of salePrice × nums over the shown goods, computed once in initViews and sent as the
     * "money" extra to the pay screen.
     */
    double totalprice = 0.00;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_now_two;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "订单结算");

        promotedBean = getIntent().getParcelableExtra("shopDetails");
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        promotedListBeans = getIntent().getParcelableArrayListExtra("promotedListBeans");
        if (addressBean != null) {
            receiptAddressTv.setText(addressBean.getDetail());
            receiptNameTv.setText(addressBean.getName());
            receiptMobileTv.setText(addressBean.getMobile());
        } else {
            // No address in the intent, so one is fetched asynchronously; the row stays blank
            // until the response arrives.
            selectDefaultAddress();
        }

        if (promotedBean != null) {
            ShopConfirmBean shopConfirmBean = new ShopConfirmBean();
            // A local single-item list wrapping promotedBean; it shadows the field of the same
            // name, which keeps the intent value.
            List<ShopHomeBean.PromotedListBean> promotedListBeans = new ArrayList<>();
            promotedListBeans.add(promotedBean);
            shopConfirmBean.setPromotedListBeans(promotedListBeans);
            // All goods go into one ShopConfirmBean, so the adapter receives a list with exactly
            // one group in both branches.
            shopConfirmBeanList.add(shopConfirmBean);

            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            shopOrderNowItemAdapter = new ShopOrderNowItemAdapter(shopConfirmBeanList, mContext);
            recyclerview.setAdapter(shopOrderNowItemAdapter);

            double value = promotedBean.getSalePrice();
            // BigDecimal.valueOf works from the double's decimal string, so e.g. 19.9 × 3 gives
            // 59.7 instead of the binary product 59.699999…, and the label reads "¥59.7".
            totalprice = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(promotedBean.getNums())).doubleValue();
            totalPayMoneyTv.setText("¥" + totalprice);
        } else {
            if (promotedListBeans != null) {
                ShopConfirmBean shopConfirmBean = new ShopConfirmBean();
                shopConfirmBeanList.add(shopConfirmBean);
                shopConfirmBean.setPromotedListBeans(promotedListBeans);

                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                shopOrderNowItemAdapter = new ShopOrderNowItemAdapter(shopConfirmBeanList, mContext);
                recyclerview.setAdapter(shopOrderNowItemAdapter);

                // Starts from totalprice, still 0.00 here, and adds each line's price × quantity;
                // e.g. 22 × 1 plus 10.5 × 2 gives 43.0, shown as "¥43.0".
                BigDecimal sum = BigDecimal.valueOf(totalprice);
                for (ShopHomeBean.PromotedListBean promotedBean : promotedListBeans) {
                    double value = promotedBean.getSalePrice();
                    sum = sum.add(BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(promotedBean.getNums())));
                }
                totalprice = sum.doubleValue();
                totalPayMoneyTv.setText("¥" + totalprice);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ConfirmOrderPresenter onCreatePresenter() {
        return new ConfirmOrderPresenter(mContext);
    }

    /**
     * Handles the clicks the view binding routes here, from the address row and the submit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_info_lv:
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("typeFlag", "1");
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // address.
                startActivityForResult(intent, 1);
                break;
            case R.id.submit_money_tv:
                // isOrder ends up false for a single "shopDetails" item and true for the cart
                // path, including an empty list when promotedListBeans is null.
                boolean isOrder = true;
                //此处用到就是创建订单
                List<ConfirmUpdateBean> list = new ArrayList<>();
                if (promotedBean != null) {
                    ConfirmUpdateBean confirmUpdateBean = new ConfirmUpdateBean();
                    confirmUpdateBean.setGoodsId(promotedBean.getId());
                    confirmUpdateBean.setNumber(promotedBean.getNums());
                    list.add(confirmUpdateBean);
                    isOrder = false;
                } else {
                    if (promotedListBeans != null) {
                        for (ShopHomeBean.PromotedListBean promotedBean : promotedListBeans) {
                            ConfirmUpdateBean confirmUpdateBean = new ConfirmUpdateBean();
                            confirmUpdateBean.setGoodsId(promotedBean.getId());
                            confirmUpdateBean.setNumber(promotedBean.getNums());
                            list.add(confirmUpdateBean);
                        }
                    }
                }
                // Without an address the click is dropped silently and no order request is made.
                if (addressBean == null) {
                    break;
                }
                // The second argument is always an empty string here; the presenter reports back
                // through onCreateSuccess or onFail.
                mPresenter.onCreateOrder(addressBean.getId(), "", list, isOrder);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 1 replaces the address; a cancelled pick keeps
        // the current one.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            receiptAddressTv.setText(addressBean.getDetail());
            receiptNameTv.setText(addressBean.getName());
            receiptMobileTv.setText(addressBean.getMobile());
        }
    }

    @Override
    public void onCreateSuccess(String orderid) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderid);
        // totalprice goes over as its plain string form, e.g. "66.0", not as a formatted currency
        // amount.
        bundle.putString("money", totalprice + "");
        bundle.putString("flag", "shop");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFail() {

    }

    //获取默认的收货地址
    public void selectDefaultAddress() {
        // Sent with no query parameters, so the whole address list is requested.
        HashMap map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().
                get(UrlAddress.ADDRESS, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The untyped data is turned back into JSON so it can be parsed with a
                        // TypeToken as List<AddressBean>.
                        String json = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // The list is parsed only when FailMsg.showMsg returns true for the
                        // response code and message.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            List<AddressBean> dataBeanList = new Gson().fromJson(json, new TypeToken<List<AddressBean>>() {
                            }.getType());
                            // The first entry flagged as default wins; if none is flagged,
                            // addressBean keeps its previous value and the row is not changed.
                            for (AddressBean dataBean : dataBeanList) {
                                if (dataBean.isDefaultX()) {
                                    addressBean = dataBean;
                                    break;
                                }
                            }
                            if (addressBean != null) {
                                receiptAddressTv.setText(addressBean.getDetail());
                                receiptNameTv.setText(addressBean.getName());
                                receiptMobileTv.setText(addressBean.getMobile());
                            }
                        }
                    }
                });
    }
}
