/*
 * Runs the phone login screen. To send a code, the phone field must be non-empty and the
 * block-puzzle check must pass; the presenter then sends the code, and onSendCodeSuccess stores
 * the returned codeId and starts a 60-second countdown on the button. Login needs the phone, the
 * typed code and that stored codeId, and it passes the app channel to the presenter. On
 * onLoginSuccess the user id goes through mHandler to be set as the JPush alias; then a
 * RongConnectUtil connection runs when the user has a token, otherwise the screen finishes at
 * once. A third button starts the QuickLogin prefetch-then-onePass flow.
 */
package com.alneto.motwonhomeyh.businessmodel.login_register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.CaptchaverificationBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.bean.eventbus.LoginSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.LoginPresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.utils.RongConnectUtil;
import com.alneto.motwonhomeyh.view.yanzhengma.BlockPuzzleDialog;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView, RongConnectUtil.RongInterface {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_tv)
    EditText codeTv;
    @BindView(R.id.code_btn_tv)
    TextView codeBtnTv;
    @BindView(R.id.login_tv)
    TextView loginTv;

    public String TAG = "LoginActivity";

    CountDownTimer countDownTimer;
    /**
     * Holds the id returned by a successful send; it stays empty until then, and login is refused
     * while it is empty.
     */
    String codeId = "";
    /**
     * Loading dialog for the current request; it is replaced on each send or login and dismissed
     * in the success and failure callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * Read from the launching Intent; when checkStringNoNull rejects it, a finished login also
     * opens MainActivity.
     */
    String flag;

    // message code for setting the JPush alias
    private static final int MSG_SET_ALIAS = 1001;

    private BaseApplication app;
    private QuickLogin loginHelper;

    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void initViews() {
        ONLINE_SHOPING = true;
        flag = getIntent().getStringExtra("flag");
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        app = (BaseApplication)getApplication();
        // Reuses the QuickLogin instance held by the application instead of creating one here.
        loginHelper = app.trialQuickLogin;

        // The puzzle dialog reports a verification string on success; that string and the current
        // phone text go to the presenter, and the loading dialog is created first so
        // onSendCodeSuccess or onFail can dismiss it.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {

            @Override
            public void onResultsClick(String captchaVerification) {
                String phone = mobileEt.getText().toString();
                CaptchaverificationBean bean = new CaptchaverificationBean();
                bean.setCaptchaVerification(captchaVerification);

                Gson gson = new Gson();
                gson.toJson(bean);
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification,phone);
            }
        });
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.code_btn_tv, R.id.login_tv,R.id.yjdl_login_tv})
    public void onClick(View view) {
        String phone = mobileEt.getText().toString();
        switch (view.getId()) {
            case R.id.code_btn_tv:
                // An empty phone stops here, before the puzzle is shown, so no code request is
                // made without a number.
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.login_tv:
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                String codeTvStr = codeTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(codeTvStr)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                // codeId is set only by onSendCodeSuccess, so login is refused until a code has
                // been sent from this screen instance.
                if (CheckUtils.checkStringNoNull(codeId)) {
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text07));
                    String channel = CommonUtils.getChannel(mContext);
                    // The channel "putong" is sent as an empty string; any other channel is passed
                    // through unchanged.
                    if(channel.equals("putong")){
                        channel = "";
                    }
                    mPresenter.onLogin(phone, codeTvStr, codeId,channel);
                } else {
                    MyToast.s(mContext.getResources().getString(R.string.about_me_text03));
                }
                break;
            case R.id.yjdl_login_tv:
                prefetchNumber();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks stop changing the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // The alias is set through mHandler rather than directly, so the alias callback can resend
        // the same message with a delay after a timeout.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userBean.getId()));
        JPushInterface.resumePush(mContext);

        // With a token, finishing waits for onConnSuccess; without one, the same finishing steps
        // run here after quitLogin(true).
        if(CheckUtils.checkStringNoNull(userBean.getRongcloudToken())){
            RongConnectUtil rongConnectUtil = new RongConnectUtil(this);
            rongConnectUtil.connect(userBean.getRongcloudToken());
        }else{
            BaseApplication.getInstance().quitLogin(true);
            if(!CheckUtils.checkStringNoNull(flag)){
                startActivity(new Intent(mContext, MainActivity.class));
            }
            LoginSuccessEventBus loginSuccessEventBus = new LoginSuccessEventBus();
            loginSuccessEventBus.setSucess(true);
            EventBus.getDefault().post(loginSuccessEventBus);
            finish();
        }
    }

    @Override
    public void onSendCodeSuccess(String codeId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Each success overwrites codeId, so login uses the id of the most recently sent code.
        this.codeId = codeId;
        // Counts down 60 000 ms in 1 000 ms ticks; for example, 59 500 ms left shows 59 followed
        // by the suffix text, and onFinish makes the button clickable again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check matters because the timer can still tick after unbind has nulled
                // the field.
                if (codeBtnTv != null) {
                    codeBtnTv.setText((millisUntilFinished/1000) + getString(R.string.login_text04));
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText(getString(R.string.login_text02));
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        }.start();
    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConnSuccess() {
        // Same finishing steps as the no-token branch of onLoginSuccess: open MainActivity only
        // without a flag, post the success event, then finish.
        if(!CheckUtils.checkStringNoNull(flag)){
            startActivity(new Intent(mContext, MainActivity.class));
        }
        LoginSuccessEventBus loginSuccessEventBus = new LoginSuccessEventBus();
        loginSuccessEventBus.setSucess(true);
        EventBus.getDefault().post(loginSuccessEventBus);
        finish();
    }

    @Override
    public void onConnFail() {

    }

    /**
     * 预取号
     */
    private void prefetchNumber() {
        // The prefetch callbacks switch to the UI thread before touching the UI; doOnePass is
        // started only from the success callback.
        loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                Log.d(TAG, "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.s(LoginActivity.this, "预取号成功,可一键登录!");
                        doOnePass();
                    }
                });
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                Log.e(TAG, "[onGetMobileNumberError]callback error msg is:" + msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 一键登录
     */
    private void doOnePass() {
        // The token success callback logs the token and the access code; error and cancel
        // callbacks show a toast.
        loginHelper.onePass(new QuickLoginTokenListener() {

            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                Log.d(TAG, String.format("yd token is:%s accessCode is:%s", YDToken, accessCode));
            }

            @Override
            public void onGetTokenError(String YDToken, final String msg) {
                MyToast.s(LoginActivity.this, "获取运营商token失败:" + msg);
                Log.d(TAG, "获取运营商token失败:" + msg);
            }

            @Override
            public boolean onExtendMsg(JSONObject extendMsg) {
                return super.onExtendMsg(extendMsg);
            }

            @Override
            public void onCancelGetToken() {
                Log.d(TAG, "用户取消登录");
                MyToast.s(LoginActivity.this, "用户取消登录");
            }
        });
    }

    /**
     * Result code 0 logs success; 6002 (timeout) sends the same alias again after 60 000 ms; any
     * other code is only logged. Timeouts therefore keep retrying until some result other than
     * 6002 comes back.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟60秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * A MSG_SET_ALIAS message carries the alias string in msg.obj, and tags are passed as null;
     * other message codes are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String)msg.obj,
                            null,
                            mAliasCallback);
                    break;
            }
        }
    };
}
