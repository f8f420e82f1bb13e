/*
 * Connects to the RongIM chat service with a token and reduces its three outcomes to one success
 * or failure call on the listener given at construction.
 */
package com.alneto.motwonhomeyh.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 连接融云，结果回调给 RongInterface
 */
public class RongConnectUtil {

    private RongInterface rongInterface;

    /**
     * Receives the connect result; an incorrect token and any other error both arrive as
     * onConnFail.
     */
    public interface RongInterface {
        void onConnSuccess();

        void onConnFail();
    }

    public RongConnectUtil(RongInterface rongInterface) {
        this.rongInterface = rongInterface;
    }

    public void connect(String token) {
        // Each outcome is logged before the listener is told, so the log keeps the user id or
        // error code that the listener does not receive.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                MyLog.d("RongConnectUtil", "connect success " + userId);
                rongInterface.onConnSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MyLog.e("RongConnectUtil", "connect error " + errorCode);
                rongInterface.onConnFail();
            }

            @Override
            public void onTokenIncorrect() {
                MyLog.e("RongConnectUtil", "token incorrect");
                rongInterface.onConnFail();
            }
        });
    }
}
