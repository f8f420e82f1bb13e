/*
 * Pays one order. The orderId, money and flag values come from the launching Intent, and the user
 * picks one of three payment methods. The choice is kept in type (0, 1 or 2) by the row click
 * handlers and sent with the presenter request when sure_tv is tapped. onSuccess reads type again
 * when the response arrives to decide how to use the returned string. Method 0 hands it to WXPay.
 * Method 1 runs the Alipay PayTask on a worker thread and reports back through mHandler. Method 2
 * counts the response itself as a completed payment. Every success path posts an
 * OrderSucessEventBus with sucess set to true and finishes the activity.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.OrderPayContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.OrderPayPresenter;
import com.alneto.motwonhomeyh.pay.alipay.PayResult;
import com.alneto.motwonhomeyh.pay.weixin.WXPay;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayContract.orderPayView {

    /**
     * Starts at 0, so confirming without tapping any row takes the WXPay path.
     */
    private int type = 0;//0微信 1支付宝 2余额

    ZLoadingDialog dialog;

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.weixin_img)
    ImageView weixinImg;
    @BindView(R.id.weixin_lv)
    LinearLayout weixinLv;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.zfb_lv)
    LinearLayout zfbLv;
    @BindView(R.id.sure_tv)
    TextView addTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.balance_img)
    ImageView balanceImg;
    @BindView(R.id.balance_lv)
    LinearLayout balanceLv;
    /**
     * Tags the Message that the Alipay thread sends, so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    String orderId;
    String money;
    String flag;

    @Override
    protected void initViews() {

        initTitle(true, true, mContext.getResources().getString(R.string.order_text25));
        toolbar.setBackgroundColor(0x00000000);
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        flag = getIntent().getStringExtra("flag");
        // When CheckUtils.checkStringNoNull(flag) is true, the balance row (type 2) is hidden. The
        // flag is also passed on to every presenter request.
        if (CheckUtils.checkStringNoNull(flag)) {
            //隐藏余额支付
            balanceLv.setVisibility(View.GONE);
        }
        // String concatenation turns a missing money extra into "null" followed by the suffix.
        moneyTv.setText(money + "元");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected OrderPayPresenter onCreatePresenter() {
        return new OrderPayPresenter(mContext);
    }

    @Override
    protected void loadData() {


    }

    @OnClick({R.id.weixin_lv, R.id.zfb_lv, R.id.sure_tv, R.id.balance_lv})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.sure_tv:

                // The loading dialog is shown before the request and dismissed in onSuccess or
                // onFail.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                // All three branches make the same call and differ only in the type value passed.
                // A type outside 0 to 2 would send no request, but onClick only ever sets those
                // three values.
                switch (type){
                    case 0:
                        mPresenter.onGetData(orderId, type, flag);
                        break;
                    case 1:
                        mPresenter.onGetData(orderId, type, flag);
                        break;
                    case 2:
                        mPresenter.onGetData(orderId,type, flag);
                        break;
                }

                break;
            // Each row click sets its own image to cz_on and the other two to cz_off, so exactly
            // one method appears selected and matches type.
            case R.id.weixin_lv:
                weixinImg.setImageResource(R.mipmap.cz_on);
                zfbImg.setImageResource(R.mipmap.cz_off);
                balanceImg.setImageResource(R.mipmap.cz_off);
                type = 0;
                break;
            case R.id.zfb_lv:
                weixinImg.setImageResource(R.mipmap.cz_off);
                balanceImg.setImageResource(R.mipmap.cz_off);
                zfbImg.setImageResource(R.mipmap.cz_on);
                type = 1;
                break;
            case R.id.balance_lv:
                weixinImg.setImageResource(R.mipmap.cz_off);
                balanceImg.setImageResource(R.mipmap.cz_on);
                zfbImg.setImageResource(R.mipmap.cz_off);
                type = 2;
                break;
        }

    }

    private void aliPay(final String dataAlipay) {

        Log.i("aaaa", "aliPay: 支付宝订单信息" + dataAlipay);
        // payV2 returns only after the Alipay flow ends, so it runs on a new thread, and the
        // result map travels back to the main thread inside a Message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(dataAlipay, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * A no-argument Handler binds to the looper of the thread that creates it. This field is set
     * while the activity is built on the main thread, so toasts and finish() in handleMessage run
     * there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("aaa", "handleMessage: " + resultStatus + "***" + resultInfo);
                    // Any other status, including a missing one, shows the failure toast and
                    // leaves the screen open so the user can confirm again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.s(mContext, "支付成功");
                        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
                        orderSucessEventBus.setSucess(true);
                        EventBus.getDefault().post(orderSucessEventBus);
                        finish();

                    } else {
                        MyToast.s(mContext, "支付失败");

                    }
                    break;
                }

            }
        }

        ;
    };

    /**
     * 微信支付
     *
     * @param datawx
     */
    private void doWXPay(final String datawx) {
        WXPay.init(this, "YOUR_WX_APP_ID");//要在支付前调用
        WXPay.getInstance().doPay(datawx, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                MyToast.s(mContext, "支付成功");
                OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
                orderSucessEventBus.setSucess(true);
                EventBus.getDefault().post(orderSucessEventBus);
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes other than 1, 2 and 3 show no message.
                switch (error_code) {
                    case 1:
                        MyToast.s(mContext, "未安装微信或微信版本过低");
                        break;
                    case 2:
                        MyToast.s(mContext, "参数错误");
                        break;
                    case 3:
                        MyToast.s(mContext, "支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the screen stays open with the same type
                // selected.
                MyToast.s(mContext, "支付取消");
            }
        });
    }


    @Override
    public void onSuccess(String rsp) {

        // dialog is null only if a response arrives before any confirm tap has created it.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Uses the value of type at response time, which is normally the one sent with the
        // request.
        switch (type) {
            case 0:
                doWXPay(rsp);
                break;
            case 1:
                aliPay(rsp);
                break;
            // For balance payment the response string is ignored; a successful response alone
            // completes the order.
            case 2:
                MyToast.s(mContext, "支付成功");
                OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
                orderSucessEventBus.setSucess(true);
                EventBus.getDefault().post(orderSucessEventBus);
                finish();
                break;
        }

    }

    @Override
    public void onFail() {

        // Failure only hides the dialog, so type and the screen stay as they were and the user can
        // retry.
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
