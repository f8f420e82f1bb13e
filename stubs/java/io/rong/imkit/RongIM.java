// Stand-in for RongCloud's io.rong.imkit.RongIM: connect answers by the token; a private chat opens rong://<package>/conversation/private.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static String userId;
    private boolean newComingMessageIcon;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** A token "userId@rest" (or just "userId") connects as userId; an empty token is incorrect. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // This stub never reaches a server or calls onError. It takes the user id from the token
        // text, unlike RongCloud, which checks the token with its service.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                    return;
                }
                int at = token.indexOf('@');
                userId = at < 0 ? token : token.substring(0, at);
                callback.onSuccess(userId);
            }
        });
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void disconnect() {
        userId = null;
    }
}
