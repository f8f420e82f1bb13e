/*
 * Shows one shop order's details and offers a single action that depends on its status. initViews
 * reads the "id" extra and asks the presenter for the order; onDataSuccess keeps the returned
 * bean, fills the address, number, goods and price views, and sets up the action button for the
 * status. The button opens OrderPayActivity for an unpaid order or, for a completed one, asks to
 * confirm deletion. After the presenter reports the deletion through onDelSuccess, an
 * OrderSucessEventBus is posted so the order list reloads, and the screen closes.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.ShopOrderDetailsBean;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopOrderDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopOrderDetailsPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderDetailsActivity extends BaseActivity<ShopOrderDetailsPresenter> implements ShopOrderDetailsContract.shopOrderDetailsView {
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.total_freight_tv)
    TextView priceTv;
    @BindView(R.id.order_one_tv)
    TextView orderOneTv;
    @BindView(R.id.addressInfo_lv)
    LinearLayout addressInfoLv;
    @BindView(R.id.receiptName_tv)
    TextView receiptNameTv;
    @BindView(R.id.receiptMobile_tv)
    TextView receiptMobileTv;
    @BindView(R.id.address_lv)
    RelativeLayout addressLv;
    @BindView(R.id.receiptAddress_tv)
    TextView receiptAddressTv;
    @BindView(R.id.no_tv)
    TextView noTv;

    /**
     * Set only in onDataSuccess; the click handlers read its status and ids.
     */
    ShopOrderDetailsBean shopOrderDetails;
    DialogPopwindow dialogPopwindow;

    @Override
    protected ShopOrderDetailsPresenter onCreatePresenter() {
        return new ShopOrderDetailsPresenter(mContext);
    }

    /**
     * Order id from the "id" extra, as put by ShopOrderClassifyFragment's row click.
     */
    private String id;

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_order_details;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "订单详情");
        id = getIntent().getStringExtra("id");
        mPresenter.onGetData(id);
    }


    @Override
    public void onDataSuccess(ShopOrderDetailsBean shopOrderDetailsBean) {
        this.shopOrderDetails = shopOrderDetailsBean;
        // Address, phone, name and order number are filled whether or not the order has any detail
        // lines.
        receiptAddressTv.setText(shopOrderDetailsBean.getAddressDetail());
        receiptMobileTv.setText(shopOrderDetailsBean.getMobile());
        receiptNameTv.setText(shopOrderDetailsBean.getName());
        noTv.setText(shopOrderDetailsBean.getNo());
        // Shop, status, goods, prices and the button are set only when there is at least one
        // detail line; otherwise they keep their layout defaults.
        if (shopOrderDetailsBean.getMallOrderDetailList() != null && shopOrderDetailsBean.getMallOrderDetailList().size() > 0) {
                // Shop name, image, goods name and quantity all come from the first detail line
                // only.
                shopNameTv.setText(shopOrderDetailsBean.getMallOrderDetailList().get(0).getGoods().getShop().getName());

            // Status 0 shows a pay button and 4 a delete button, 1 and -2 hide it, and any other
            // status leaves the status text and button untouched.
            if (shopOrderDetailsBean.getStatus() == 0) {
                statusTv.setText("未支付");
                orderOneTv.setVisibility(View.VISIBLE);
                orderOneTv.setText("去支付");
            } else if (shopOrderDetailsBean.getStatus() == 1) {
                orderOneTv.setVisibility(View.GONE);
                statusTv.setText("已支付");
            }  else if (shopOrderDetailsBean.getStatus() == -2) {
                orderOneTv.setVisibility(View.GONE);
                statusTv.setText("已取消");
            }else if (shopOrderDetailsBean.getStatus() == 4) {
                statusTv.setText("已完成");
                orderOneTv.setVisibility(View.VISIBLE);
                orderOneTv.setText("删除");
            }

            // The cover is a relative path joined to UrlAddress.URL.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + shopOrderDetailsBean.getMallOrderDetailList().get(0).getGoods().getCover(), ivPhoto);
            nameTv.setText(shopOrderDetailsBean.getMallOrderDetailList().get(0).getGoods().getName());
            // The order amount goes to the view bound to total_freight_tv, while the paid amount
            // appears with its label in totalMoneyTv.
            priceTv.setText("¥" + shopOrderDetailsBean.getAmount());
            totalMoneyTv.setText("实付款：¥" + shopOrderDetailsBean.getPayAmount());
            numTv.setText("x" + shopOrderDetailsBean.getMallOrderDetailList().get(0).getNumber());
        }
    }

    @Override
    public void onDelSuccess() {
        // The flag must be true, since ShopOrderActivity's subscriber ignores events without it.
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        // Closing returns to the list, which has just been told to reload.
        finish();
    }

    @Override
    public void onFail() {
      // Failure only shows a toast; shopOrderDetails and the screen stay as they were.
      MyToast.s("操作失败");
    }

    @OnClick(R.id.order_one_tv)
    public void onViewClicked() {
        // Matches the button text set in onDataSuccess: status 0 pays, status 4 deletes.
        if (shopOrderDetails.getStatus() == 0) {
            Intent i = new Intent(mContext, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", shopOrderDetails.getPayNo());
            bundle.putString("money", shopOrderDetails.getPayAmount()+"");
            bundle.putString("flag","shop");
            i.putExtras(bundle);
            startActivity(i);
        } else if(shopOrderDetails.getStatus() == 4){
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                    mContext.getResources().getString(R.string.home_text30),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.home_text06));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Confirm deletes the shown order by its id and closes the dialog; cancel only closes it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    mPresenter.onDelOrder(shopOrderDetails.getId());
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
}
