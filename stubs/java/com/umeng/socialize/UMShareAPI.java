// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI: sign-in answers as when the target app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Unlike Umeng, opens no sign-in: posts onStart then onError on the main looper.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, new Throwable(notInstalled(platform)));
            }
        });
    }

    static String notInstalled(SHARE_MEDIA platform) {
        return "未安装" + (platform == SHARE_MEDIA.QQ ? "QQ" : "微信");
    }
}
