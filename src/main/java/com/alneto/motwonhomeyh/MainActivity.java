/*
 * A demo screen that wires buttons to chat, payment and sharing SDKs. The chat button opens a
 * RongIM private chat. Alipay runs a fixed signed order string on a worker thread and posts the
 * result map back through mHandler, which shows a toast from the result status. WeChat pay
 * initialises WXPay and reports through callbacks. Both share buttons build the same web card and
 * differ only in the target platform, reporting to the shared shareListener.
 */
package com.alneto.motwonhomeyh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alneto.motwonhomeyh.pay.alipay.PayResult;
import com.alneto.motwonhomeyh.pay.weixin.WXPay;
import com.alneto.motwonhomeyh.utils.MyLog;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;

import java.util.Map;

public class MainActivity extends AppCompatActivity {

    /**
     * Looked up once in onCreate; they must be assigned before their listeners are attached.
     */
    Button loginBtn,registerBtn,chatBtn,zfbBtn,wxBtn,wxShareBtn,qqShareBtn;
    /**
     * Tags the Message that carries an Alipay result; mHandler only acts on messages with this
     * what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String photo1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574328537998&di=2f32a96e943ed5d5b87d9bdc88356856&imgtype=0&src=http%3A%2F%2Fbbs.jooyoo.net%2Fattachment%2FMon_0910%2F29_208696_49f1b016469d48e.jpg";
    private String photo2 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574329478284&di=11f84ac57a506b408e02e60d1235dc01&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F81177df38e1b3cc037f7ad38a8dad83efc15b88eb5b0-G3sdq6_fw658";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or findViewById returns null and the
        // following setOnClickListener calls throw.
        setContentView(R.layout.activity_main_new);

        loginBtn = findViewById(R.id.login_tv);
        registerBtn = findViewById(R.id.register_tv);
        chatBtn = findViewById(R.id.chat_tv);
        zfbBtn = findViewById(R.id.zfb_btn);
        wxBtn = findViewById(R.id.wx_btn);
        wxShareBtn = findViewById(R.id.wx_share_btn);
        qqShareBtn = findViewById(R.id.qq_share_btn);



        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private conversation with the fixed target id "2" and title "aaaa"; it
                // relies on RongIM having been set up and connected elsewhere before this click.
                RongIM.getInstance().startPrivateChat(MainActivity.this, "2", "aaaa");
            }
        });


        // Every tap starts a new payment with the same fixed, already signed order string, so the
        // order data is never built on the device.
        zfbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                aliPay("alipay_sdk=alipay-sdk-php-20180705&amp;app_id=YOUR_ALIPAY_APP_ID&amp;biz_content=%7B%22body%22%3A%22%5Cu793a%5Cu4f8b%5Cu65c5%5Cu6e38%5Cu7cfb%5Cu7edf%5Cu8ba2%5Cu5355%22%2C%22subject%22%3A%22%5Cu793a%5Cu4f8b%5Cu65c5%5Cu6e38%5Cu7cfb%5Cu7edf%5Cu8ba2%5Cu5355%22%2C%22out_trade_no%22%3A%22154449719815811000%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A0%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&amp;charset=UTF-8&amp;format=json&amp;method=alipay.trade.app.pay&amp;notify_url=http%3A%2F%2F203.0.113.10%2Findex.php%3Fs%3Dapi%2FPay%2FalipayNotify&amp;sign_type=RSA2&amp;timestamp=2018-12-11+18%3A24%3A13&amp;version=1.0&amp;sign=pWnNM8kMrR%2BMPbY5BAfu7Q8BQCxOr46S1gGIyEjM%2F8DkF4jRhfcTdIDrpYSoT%2F56Q0EVPZbG1fYZ%2FVGKfbzO%2B4jfyMng3%2BjdDi%2FL%2Bm8MLglpizz8X1rDzNdENEVKIAJPPdFySImwYuNu8u%2BmapPpdhpBu4S1cqD8WHxXUJiVsmnLHPXOpY6CqT5skbmX6HDsr4nMHj%2B1EsSDVzK%2FtP1sUhKo5Jm6V3uGL0dqTHlSojqj6%2BNREV8nmF2Tmpjjp66IRvVzvaiUG8G77oA2DCPFsJ6dM51gSfyoMoeLo%2FuYDB%2BMjSWjkK9AAokdhkcB04M1qgUEDju5IAEcexgiSnDfDA%3D%3D");

            }
        });

        // Sends the fixed order string to doWXPay, whose callbacks turn the outcome into a toast.
        wxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //微信支付
                doWXPay("alipay_sdk=alipay-sdk-php-20180705&amp;app_id=YOUR_ALIPAY_APP_ID&amp;biz_content=%7B%22body%22%3A%22%5Cu793a%5Cu4f8b%5Cu65c5%5Cu6e38%5Cu7cfb%5Cu7edf%5Cu8ba2%5Cu5355%22%2C%22subject%22%3A%22%5Cu793a%5Cu4f8b%5Cu65c5%5Cu6e38%5Cu7cfb%5Cu7edf%5Cu8ba2%5Cu5355%22%2C%22out_trade_no%22%3A%22154449719815811000%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A0%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&amp;charset=UTF-8&amp;format=json&amp;method=alipay.trade.app.pay&amp;notify_url=http%3A%2F%2F203.0.113.10%2Findex.php%3Fs%3Dapi%2FPay%2FalipayNotify&amp;sign_type=RSA2&amp;timestamp=2018-12-11+18%3A24%3A13&amp;version=1.0&amp;sign=pWnNM8kMrR%2BMPbY5BAfu7Q8BQCxOr46S1gGIyEjM%2F8DkF4jRhfcTdIDrpYSoT%2F56Q0EVPZbG1fYZ%2FVGKfbzO%2B4jfyMng3%2BjdDi%2FL%2Bm8MLglpizz8X1rDzNdENEVKIAJPPdFySImwYuNu8u%2BmapPpdhpBu4S1cqD8WHxXUJiVsmnLHPXOpY6CqT5skbmX6HDsr4nMHj%2B1EsSDVzK%2FtP1sUhKo5Jm6V3uGL0dqTHlSojqj6%2BNREV8nmF2Tmpjjp66IRvVzvaiUG8G77oA2DCPFsJ6dM51gSfyoMoeLo%2FuYDB%2BMjSWjkK9AAokdhkcB04M1qgUEDju5IAEcexgiSnDfDA%3D%3D");
            }
        });


        wxShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail comes from a bundled mipmap resource, so no network fetch is
                // needed for the image.
                UMImage image = new UMImage(MainActivity.this, R.mipmap.meitu);
                UMWeb web = new UMWeb("http://baidu.com");
                web.setTitle("This is music title");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("my description");//描述
                    // share() returns at once; progress and outcome arrive later through
                    // shareListener.
                    new ShareAction(MainActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });

        // Identical card to the WeChat share; only setPlatform differs, so edits to the card
        // belong in both listeners.
        qqShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(MainActivity.this, R.mipmap.meitu);
                UMWeb web = new UMWeb("http://baidu.com");
                web.setTitle("This is music title");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("my description");//描述
                new ShareAction(MainActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();

            }
        });
    }



    //支付宝支付
    private void aliPay(String dataAlipay){
        Log.i("aaaa", "aliPay: 支付宝订单信息"+dataAlipay);

        // payV2 blocks until the payment flow ends, so it cannot run on the main thread; the
        // result is handed back via mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MainActivity.this);
                // The true argument asks the SDK to show its own loading UI while it works.
                Map<String, String> result = alipay.payV2(dataAlipay, true);

                // The Message carries the raw result map; handleMessage casts msg.obj back to
                // Map<String, String>, so the two sides must agree on that type.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };


        // A fresh thread is started for each payment; nothing joins or cancels it, and it ends
        // once it has sent its message.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Built during field initialisation on the main thread, so it is bound to the main looper and
     * its toasts run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; any other what value falls through to
            // default and is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // A status of "9000" gives the success toast; every other value, including
                    // null, gives the failure toast.
                    Log.i("aaa", "handleMessage: "+resultStatus+"***"+resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(MainActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(MainActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    private void doWXPay(String data) {
        // init must come before getInstance so the singleton has the app id and context when doPay
        // runs.
        WXPay.init(MainActivity.this, "YOUR_WX_APP_ID");  //要在支付前调用
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(MainActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each show their own message; any other code shows no toast at
                // all.
                switch (error_code) {
                    case 1:
                        Toast.makeText(MainActivity.this,"未安装微信或微信版本过低",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(MainActivity.this,"参数错误",Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(MainActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(MainActivity.this,"支付取消",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One listener object is shared by both share buttons, so its callbacks cannot tell them apart
     * except through the SHARE_MEDIA argument.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //开始分享
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            MyToast.s("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.s("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only onError logs; the other callbacks just toast their own name.
            MyLog.e("share",t.getMessage());
            MyToast.s("onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.s("onCancel");
        }
    };


}
