/*
 * Wraps the WeChat open SDK to start an app payment. init must run once, for example at app start,
 * before getInstance returns anything other than null. Later init calls keep the first instance
 * and its app id. doPay reports early failures through the callback's error codes. Otherwise the
 * request is sent to WeChat and nothing more is reported here.
 */
package com.alneto.motwonhomeyh.pay.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信支付
 */
public class WXPay {

    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    /**
     * Created with the application context, so the holder does not keep an Activity alive.
     */
    private IWXAPI mWXApi;

    /**
     * Error codes passed to onError are the NO_OR_LOW_WX, ERROR_PAY_PARAM and ERROR_PAY constants
     * above.
     */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * payParam 为服务端返回的 json：appid, partnerid, prepayid, package, noncestr, timestamp, sign
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        // Stops before parsing anything when WeChat is not installed.
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // Any field that is missing or not a string makes getString throw. That is reported as
            // ERROR_PAY_PARAM and nothing is sent.
            JSONObject param = new JSONObject(payParam);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (Exception e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // sendReq returning false means the request could not be handed to WeChat. A true result
        // only means it was sent.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }
}
