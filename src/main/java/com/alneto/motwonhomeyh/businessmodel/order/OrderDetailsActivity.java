/*
 * Shows the details of one order and lets the user act on it. initViews reads the "id" extra, asks
 * the presenter for that order and registers for order-success events. onSuccess then fills the
 * header, price, customer, merchant and log views, and picks the status text and button labels.
 * Button clicks branch on the stored order's status: they open payment, open
 * SubscribeDetailsActivity, or show a confirmation popup whose confirm tap asks the presenter to
 * delete, cancel or finish the order according to typeFlag. Each of those three success callbacks
 * posts an OrderSucessEventBus and closes the screen, and any such event received here reloads the
 * same id.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.OrderDetailsInfoItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.home.OrderPayActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.OrderDetailsPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.DateUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.orderDetailsView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.technician_photo_img)
    CircleImageView technicianPhotoImg;
    @BindView(R.id.technician_name_tv)
    TextView technicianNameTv;
    @BindView(R.id.project_img)
    ImageView projectImg;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_length_tv)
    TextView projectLengthTv;
    @BindView(R.id.project_money_tv)
    TextView projectMoneyTv;
    @BindView(R.id.project_num_tv)
    TextView projectNumTv;
    @BindView(R.id.service_money_tv)
    TextView serviceMoneyTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.rever_time_tv)
    TextView reverTimeTv;
    @BindView(R.id.other_con_tv)
    TextView otherConTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_mobile_tv)
    TextView shopMobileTv;
    @BindView(R.id.order_btn_1)
    TextView orderbtn01;
    @BindView(R.id.order_btn_2)
    TextView orderbtn02;

    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Order id from the launching intent's "id" extra. It is kept so that onEvent can reload the
     * same order when an OrderSucessEventBus arrives.
     */
    String id;
    OrderDetailsInfoItemAdapter adapter;
    /**
     * Loading dialog created only when a delete, cancel or finish confirmation is accepted. Every
     * presenter callback dismisses it, and it stays null until the first confirmation, hence the
     * null checks.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.dachefei_tv)
    TextView dachefeiTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.cuidan_tv)
    TextView cuidanTv;
    @BindView(R.id.youhuijuan_tv)
    TextView youhuijuanTv;
    /**
     * Single active timer. countDown cancels any previous one before starting a new one, and
     * onDestroy cancels it when the screen goes away.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.order_text07));
        // getStringExtra gives null when the extra is absent, and that null is passed to the
        // presenter as is.
        id = getIntent().getStringExtra("id");
        mPresenter.onGetDetailsData(id);
        // Registering here lets onEvent reload the order after this screen or another one posts a
        // successful order change.
        EventBus.getDefault().register(this);
    }

    @Override
    protected OrderDetailsPresenter onCreatePresenter() {
        return new OrderDetailsPresenter(mContext);
    }

    /**
     * Last order delivered to onSuccess. The click handlers and the confirm listener read its
     * status and id, and the two order buttons check it for null so taps before the first load do
     * nothing.
     */
    OrderDetailsBean orderDetails;

    /**
     * Renders the loaded order in four steps. The status chain sets the status text and button
     * labels, then the shared fields are filled, then a countdown may start, and finally the log
     * list gets a fresh adapter.
     */
    @Override
    public void onSuccess(OrderDetailsBean orderDetails) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.orderDetails = orderDetails;
        // Each listed status value selects a status string and button labels. A value not listed
        // here leaves the status text and buttons as the layout or an earlier load left them.
        if (orderDetails.getStatus() == 0) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text32));
            orderbtn01.setText(mContext.getResources().getString(R.string.order_text28));
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text27));
        } else if (orderDetails.getStatus() == 1) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text33));
            // Only the first button is kept for this status. A tap on it opens the cancel
            // confirmation (typeFlag 2), the same as for status 0.
            orderbtn02.setVisibility(View.GONE);
            orderbtn01.setText(mContext.getResources().getString(R.string.order_text28));
        } else if (orderDetails.getStatus() == 4) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text34));
            // For statuses 4 and -2, the first button leads to the delete confirmation (typeFlag
            // 1) and the second opens SubscribeDetailsActivity.
            orderbtn01.setText(mContext.getResources().getString(R.string.order_text05));
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text06));
        } else if (orderDetails.getStatus() == -2) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text31));
            orderbtn01.setText(mContext.getResources().getString(R.string.order_text05));
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text06));
        } else if (orderDetails.getStatus() == 3) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text35));
            // Statuses 3, 2, 2.5 and 2.6 show only the second button. Tapping it opens the finish
            // confirmation (typeFlag 3).
            orderbtn01.setVisibility(View.GONE);
            orderbtn02.setVisibility(View.VISIBLE);
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text36));
        } else if (orderDetails.getStatus() == 2) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text39));
            orderbtn01.setVisibility(View.GONE);
            orderbtn02.setVisibility(View.VISIBLE);
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text36));
        } else if (orderDetails.getStatus() == 2.5) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text44));
            orderbtn01.setVisibility(View.GONE);
            orderbtn02.setVisibility(View.VISIBLE);
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text36));
        } else if (orderDetails.getStatus() == 2.6) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text45));
            orderbtn01.setVisibility(View.GONE);
            orderbtn02.setVisibility(View.VISIBLE);
            orderbtn02.setText(mContext.getResources().getString(R.string.order_text36));
        }
        orderNumberTv.setText(orderDetails.getNo());
        // Avatar and item photo paths are relative and get UrlAddress.URL prepended before
        // loading.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetails.getMechanic().getAvatar(), technicianPhotoImg);
        technicianNameTv.setText(orderDetails.getMechanic().getNickname());
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetails.getMassageItem().getPhoto(), projectImg);
        projectNameTv.setText(orderDetails.getMassageItem().getName());
        projectLengthTv.setText("时长:" + orderDetails.getMassageItem().getLength());
        projectMoneyTv.setText("¥" + orderDetails.getItemPrice());
        // The coupon line is fixed at zero and reads nothing from the order.
        youhuijuanTv.setText("¥ 0");
        // The service subtotal is unit price times quantity, so price 98 with quantity 2 shows
        // 196. The total on the next line comes straight from getPayAmount and not from this
        // product.
        serviceMoneyTv.setText("¥" + orderDetails.getItemPrice() * orderDetails.getItemNumber());
        totalMoneyTv.setText("¥" + orderDetails.getPayAmount());
        // The fare falls back to a displayed 0 when checkStringNoNull rejects the value.
        if (CheckUtils.checkStringNoNull(orderDetails.getFare())) {
            dachefeiTv.setText("¥" + orderDetails.getFare());
        } else {
            dachefeiTv.setText("¥" + 0);
        }
        projectNumTv.setText("x" + orderDetails.getItemNumber());
        userNameTv.setText(orderDetails.getName());
        reverTimeTv.setText(orderDetails.getResvDate() + " " + orderDetails.getResvTime());
        otherConTv.setText(orderDetails.getRemarks());
        shopNameTv.setText(orderDetails.getMerchant().getName());
        shopMobileTv.setText(orderDetails.getMerchant().getPhone());

        // Only statuses 3 and 1 start the countdown, and only for a positive getCountdown, which
        // countDown treats as seconds. Status 1 also reveals cuidanTv, whose tap offers to call
        // the merchant's primary person.
        if(orderDetails.getStatus() == 3){
            if(orderDetails.getCountdown()>0){
                countDown(orderDetails.getCountdown());
            }
        }else if (orderDetails.getStatus() == 1){
            if(orderDetails.getCountdown()>0){
                countDown(orderDetails.getCountdown());
            }
            cuidanTv.setVisibility(View.VISIBLE);
        }

        // A new layout manager and adapter are set on every load, so a reload replaces the log
        // list instead of appending to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderDetailsInfoItemAdapter(orderDetails.getOrderLogList(), mContext);
        recyclerView.setAdapter(adapter);
    }

    // Counts down the given seconds, then offers to finish the order
    public void countDown(long time){
        countDownTv.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Seconds are converted to milliseconds with a one-second tick. For example, 90 seconds
        // runs for 90000 ms and ticks 90 times, each time formatting the remaining milliseconds
        // through DateUtils.getMinuteString.
        countDownTimer = new CountDownTimer(time*1000, 1000) {
            @Override
            public void onTick(long l) {
                // The null check covers ticks that arrive after the binding's unbind has cleared
                // the view field.
                if (countDownTv != null) {
                    countDownTv.setText("" + DateUtils.getMinuteString(l));

                }
            }

            @Override
            public void onFinish() {
                if (countDownTv != null) {
                    countDownTv.setText("");
                    // When time runs out, the same finish confirmation as the manual button is
                    // raised. typeFlag 3 routes its confirm tap to onFinishOrder.
                    typeFlag =3;
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                            mContext.getResources().getString(R.string.home_text36),
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.home_text06));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);

                }

            }
        }.start();
    }

    /**
     * Only the loading dialog is closed. The error code is not used and the screen keeps whatever
     * it showed.
     */
    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Delete, cancel and finish successes behave the same way. Each posts a success event that
     * subscribers such as onEvent react to, then closes this screen.
     */
    @Override
    public void onDelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus sucessEventBus = new OrderSucessEventBus();
        sucessEventBus.setSucess(true);
        EventBus.getDefault().post(sucessEventBus);
        finish();
    }

    @Override
    public void onCancelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus sucessEventBus = new OrderSucessEventBus();
        sucessEventBus.setSucess(true);
        EventBus.getDefault().post(sucessEventBus);
        finish();
    }

    @Override
    public void onFinishSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus sucessEventBus = new OrderSucessEventBus();
        sucessEventBus.setSucess(true);
        EventBus.getDefault().post(sucessEventBus);
        finish();
    }

    /**
     * Most recently created popup. Every popup path overwrites it, and the listeners dismiss
     * whichever one is current.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Pending action for onClickListener's confirm branch: 1 is delete, 2 is cancel, 3 is finish.
     * Each path sets it before showing its popup, and any other value makes confirm only dismiss
     * the popup.
     */
    private int typeFlag;

    /**
     * Both order buttons act on the status of the last loaded order. cuidanTv is only made visible
     * by onSuccess for status 1.
     */
    @OnClick({R.id.order_btn_1, R.id.order_btn_2, R.id.cuidan_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.order_btn_1:
                if (orderDetails != null) {
                    if (orderDetails.getStatus() == 0 || orderDetails.getStatus() == 1) {
                        typeFlag = 2;
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                                mContext.getResources().getString(R.string.home_text29),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                    } else if (orderDetails.getStatus() == -2 || orderDetails.getStatus() == 4) {
                        typeFlag = 1;
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                                mContext.getResources().getString(R.string.home_text30),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                    }
                }

                break;
            case R.id.order_btn_2:
                if (orderDetails != null) {
                    if (orderDetails.getStatus() == 0) {
                        // Status 0 goes to payment, passing the order id under "orderId" and the
                        // pay amount, turned into a string, under "money".
                        Intent intent = new Intent(mContext, OrderPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderDetails.getId());
                        bundle.putString("money", "" + orderDetails.getPayAmount());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (orderDetails.getStatus() == 3) {
                        typeFlag = 3;
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                                mContext.getResources().getString(R.string.home_text31),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                    } else if (orderDetails.getStatus() == -2 || orderDetails.getStatus() == 4) {
                        Intent intent = new Intent(mContext, SubscribeDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderDetails.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else if(orderDetails.getStatus() == 2||orderDetails.getStatus() == 2.5||orderDetails.getStatus() == 2.6){
                        typeFlag = 3;
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                                mContext.getResources().getString(R.string.home_text31),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                    }
                }

                break;
            case R.id.cuidan_tv:
                // The call prompt is offered only when the merchant has a primary person, whose
                // mobile number callPhone later dials.
                if (orderDetails.getMerchant().getPrimaryPerson() != null) {
                    NormalcallPhone();
                }
                break;
        }
    }

    /**
     * Shared handler for the delete, cancel and finish popups. On confirm it shows a loading
     * dialog, calls the presenter method chosen by typeFlag, and then dismisses the popup. The
     * presenter callbacks above finish the flow.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (typeFlag == 1) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text11));
                        mPresenter.onDelOrder(orderDetails.getId());
                    } else if (typeFlag == 2) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text12));
                        mPresenter.onCancelOrder(orderDetails.getId());
                    } else if (typeFlag == 3) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                        mPresenter.onFinishOrder(orderDetails.getId());

                    }
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Handler for the call prompt. Confirming dismisses the popup, if there is one, and then opens
     * the dialer.
     */
    View.OnClickListener onClickListener3 = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    callPhone();
                    break;
            }
        }
    };

    /**
     * Builds the call prompt with onClickListener3 and shows it centred on rootLv. Any exception
     * while creating or showing it is swallowed, and then no prompt appears.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener3,
                    mContext.getResources().getString(R.string.mine_address_text34),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }


    }

    public void callPhone() {
        // ACTION_DIAL opens the dialer with the merchant's primary person's mobile filled in, and
        // the user still has to place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + orderDetails.getMerchant().getPrimaryPerson().getMobile()));
        startActivity(phoneIntent);
    }

    /**
     * Delivered on the main thread. Any event reporting success, including one posted by this
     * screen, reloads the order with the saved id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus orderSucessEventBus) {
        if (orderSucessEventBus != null) {
            if (orderSucessEventBus.isSucess()) {
                mPresenter.onGetDetailsData(id);
            }
        }
    }

    /**
     * Cancelling the timer stops its ticks and keeps onFinish from raising the finish popup after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
