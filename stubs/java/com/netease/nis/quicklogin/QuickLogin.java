// Stand-in for NetEase QuickLogin's com.netease.nis.quicklogin.QuickLogin: no carrier here, so every step fails.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static QuickLogin getInstance(Context context, String businessId) {
        return new QuickLogin();
    }

    /**
     * Both steps always fail on the main looper, whereas the QuickLogin SDK asks the carrier for
     * the number and the token.
     */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError("", "no carrier");
            }
        });
    }

    public void onePass(final QuickLoginTokenListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenError("", "no carrier");
            }
        });
    }
}
