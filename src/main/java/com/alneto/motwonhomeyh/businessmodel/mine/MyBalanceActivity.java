/*
 * Recharge screen that shows the current balance and a two-column grid of recharge options, lets
 * the user pick one option and a payment channel, and then pays through WeChat or Alipay. The
 * presenter supplies the options and balance and, on onRecharge, returns payment data that
 * onRechargeSuccess hands to the SDK chosen by type. Selection lives in each RechargeBean's
 * selectedFlag, kept to a single item by the grid's click handler. type is read when the recharge
 * response arrives, not when it is requested, so the channel showing at that moment decides the
 * SDK. A successful payment closes the activity.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.MyBalanceItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.RechargeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyBalanceContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.MyBalancePresenter;
import com.alneto.motwonhomeyh.pay.alipay.PayResult;
import com.alneto.motwonhomeyh.pay.weixin.WXPay;
import com.alneto.motwonhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceContract.myBalanceView {
    TextView rightText;
    RecyclerView recyclerview;
    ImageView weixinImg;
    LinearLayout weixinLv;
    ImageView zfbImg;
    LinearLayout zfbLv;
    TextView addTv;
    MyBalanceItemAdapter adapter;
    List<RechargeBean> list = new ArrayList<>();
    Toolbar toolbar;
    TextView balanceTv;
    /**
     * Starts at 0, so WeChat is used unless the user taps the Alipay row.
     */
    private int type = 0;//0,微信，1，支付宝


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_balance_text06), true, mContext.getResources().getString(R.string.mine_balance_text08));
        // Two independent requests; their results arrive through onDataSuccess and
        // onBalancceSuccess.
        mPresenter.onGetData();
        mPresenter.onGetBalance();
        // A colour value of 0 is fully transparent, so the layout behind shows through the
        // toolbar.
        toolbar.setBackgroundColor(0);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MyBalanceItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one option
                // selected; tapping the same item again leaves it selected.
                for (RechargeBean bean : list) {
                    bean.setSelectedFlag(false);
                }
                list.get(position).setSelectedFlag(true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected MyBalancePresenter onCreatePresenter() {
        return new MyBalancePresenter(mContext);
    }


    /**
     * Bound to right_text, weixin_lv, zfb_lv and add_tv by the view binding, which passes the
     * clicked view so the switch can tell them apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                startActivity(new Intent(mContext, BalanceBillActivity.class));
                break;
            case R.id.weixin_lv:
                weixinImg.setImageResource(R.mipmap.cz_on);
                zfbImg.setImageResource(R.mipmap.cz_off);
                type = 0;
                break;
            case R.id.zfb_lv:
                weixinImg.setImageResource(R.mipmap.cz_off);
                zfbImg.setImageResource(R.mipmap.cz_on);
                type = 1;
                break;
            case R.id.add_tv:
                RechargeBean selectRechargeBean = null;
                // Scans the whole list, so if several beans were flagged the last one would win;
                // with the click handler above only one can be.
                for (RechargeBean bean : list) {
                    if (bean.isSelectedFlag()) {
                        selectRechargeBean = bean;
                    }
                }
                // With nothing selected no request is made and a toast is shown instead.
                if (selectRechargeBean != null)
                    mPresenter.onRecharge(selectRechargeBean.getAmount(), selectRechargeBean.getId(), type);
                else {
                    MyToast.s(mContext.getResources().getString(R.string.home_text34));
                }
                break;
        }

    }

    @Override
    public void onDataSuccess(List<RechargeBean> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRechargeSuccess(String payData) {
        // type is read now, so values other than 0 or 1 start no payment at all.
        if (type == 0)
            doWXPay(payData);
        else if (type == 1)
            aliPay(payData);
    }

    @Override
    public void onBalancceSuccess(String balance) {
        // The balance string is shown as received with the unit 元 appended, e.g. "25.00" becomes
        // "25.00元".
        balanceTv.setText(balance + "元");
    }

    /**
     * Tags the message so handleMessage knows it carries an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝支付
     */
    private void aliPay(final String dataAlipay) {
        Log.i("aaaa", "aliPay: "+"支付宝订单信息"+dataAlipay);
        // payV2 blocks until the payment flow ends, so it runs on a new thread and posts its
        // result to mHandler for the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyBalanceActivity.this);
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
     * Created during construction on the main thread, so messages sent from the pay thread are
     * handled on the UI thread, where the toasts and finish run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) message.obj);
                    String resultStatus = payResult.getResult();
                    // result holds getResultStatus() and resultStatus holds getResult(); the
                    // status in result is the value checked below.
                    String result = payResult.getResultStatus();
                    Log.i("aaa", "handleMessage: " + result + "***" + resultStatus);
                    // Only the status "9000" is treated as success and closes the screen; any
                    // other value shows the failure toast and keeps it open.
                    if (TextUtils.equals(result, "9000")) {
                        MyToast.s(mContext, "支付成功");
                        finish();
                    } else {
                        MyToast.s(mContext, "支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private void doWXPay(String payData) {
        WXPay.init(this, "YOUR_WX_APP_ID");    //要在支付前调用
        // onSuccess closes the screen, onCancel only shows a toast, and onError maps codes to
        // messages.
        WXPay.getInstance().doPay(payData, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                MyToast.s(mContext, "支付成功");
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1, 2 and 3 show a message; any other error code is silently ignored.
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
                MyToast.s(mContext, "支付取消");
            }
        });
    }

    /**
     * Failures from any presenter request leave the screen as it is with no message.
     */
    @Override
    public void onFail(int errorCode) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_balance;
    }
}
