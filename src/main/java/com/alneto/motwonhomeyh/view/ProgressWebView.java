/*
 * Lays a thin horizontal progress bar over the top edge of a WebView and keeps it in step with
 * page loading. init creates the bar and then calls setWebChromeClient with a default client, so
 * the override below always wraps whichever client is installed. The wrapper updates the bar first
 * and then forwards each callback it handles to the caller's client.
 */
package com.alneto.motwonhomeyh.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {
    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar height is 3 dp turned into pixels and truncated by the cast, e.g. 6 px at
        // density 2.0.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView is an AbsoluteLayout subclass, so the bar is pinned at x 0, y 0 and spans the
        // full width.
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        // The wrapper goes in before any caller sets a client, so progress shows from the very
        // first load.
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * 进度由本控件显示；调用方的 client 仍会收到 onProgressChanged，以及标题、对话框、文件选择和权限回调
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A null client is swapped for a plain WebChromeClient, so the forwarding calls below
        // always have a target.
        final WebChromeClient target = client != null ? client : new WebChromeClient();
        // Eight callbacks are forwarded here. Any other WebChromeClient callback runs the base
        // defaults of this wrapper, not the caller's client.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // Progress runs from 0 to 100, matching setMax(100). At 100 the bar hides, and
                    // any later value below 100, such as 10 when a new load starts, shows it
                    // again.
                    mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                target.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                target.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return target.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return target.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return target.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return target.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                target.onPermissionRequest(request);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                target.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }
}
