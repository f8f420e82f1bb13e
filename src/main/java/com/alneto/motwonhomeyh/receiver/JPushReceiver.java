/*
 * Receives JPush broadcasts and logs each one by its action string; only the notification-opened
 * action leads to further work. For that action, openNotification parses the notification's extra
 * string as JSON and stops on any parse failure. It then either brings MainActivity forward or
 * starts the app through its launch intent, depending on what SystemUtil reports about the running
 * app.
 */
package com.alneto.motwonhomeyh.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alneto.motwonhomeyh.BuildConfig;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.utils.MyLog;
import com.alneto.motwonhomeyh.utils.SystemUtil;

import org.json.JSONObject;

/**
 * <p>Use :极光推送广播接收器
 */

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "TalkReceiver";
    private NotificationManager nm;

    public JPushReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched once per receiver instance, on the first broadcast.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        MyLog.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            MyLog.d(TAG, "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            MyLog.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            MyLog.d(TAG, "接受到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            MyLog.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            MyLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }



    private void openNotification(Context context, Bundle bundle) {
        // A missing or non-JSON extra makes the JSONObject constructor throw, and the catch
        // returns before any activity is started.
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        MyLog.d(TAG, extra);
        try {
            JSONObject dataJson = new JSONObject(extra);
            dataJson.optString("type");

        } catch (Exception e) {
            return;
        }
        if (SystemUtil.isAppAlive(context, BuildConfig.APPLICATION_ID)) {
            // When the app is alive but MainActivity is not in front, MainActivity is started; if
            // it is already in front, nothing is launched.
            if (!SystemUtil.isForeground(context, MainActivity.class.getName())) {
                Intent launch = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
                // activity.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(new Intent[]{launch});
            }
        } else {
            // When the app is not alive, the package's default launch intent starts it from its
            // entry activity rather than directly at MainActivity.
            Intent launch = context.getPackageManager().
                    getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            // FLAG_ACTIVITY_NEW_TASK: 如果正在启动的 Activity 的任务已经在运行的话，则直接将其重新启动进入前端
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED: 这使其每次在新任务中启动。如果我们已在运行，请重置至根活动
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundleTemp = new Bundle();
            context.startActivity(launch);
        }
    }

}
