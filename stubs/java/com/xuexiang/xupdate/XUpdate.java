// Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate: GET the update url, parse it, offer a new version in a dialog.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XUpdate {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl;

    /** Base that a relative updateUrl is resolved against (the host's server). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private boolean wifiOnly;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder isWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            if (wifiOnly) {
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                    return;
                }
            }
            HttpUrl url = baseUrl != null ? HttpUrl.get(baseUrl).resolve(updateUrl) : HttpUrl.parse(updateUrl);
            if (url == null) {
                Log.e("XUpdate", "bad update url: " + updateUrl);
                return;
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("XUpdate", "update check failed", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final UpdateEntity entity = parser.parseJson(response.body().string());
                        if (entity != null && entity.isHasUpdate()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    show(entity);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e("XUpdate", "update parse failed", e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private void show(UpdateEntity entity) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // Both buttons only close the dialog, whereas XUpdate's prompt downloads the new APK
            // from the download url on confirm.
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本" + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
