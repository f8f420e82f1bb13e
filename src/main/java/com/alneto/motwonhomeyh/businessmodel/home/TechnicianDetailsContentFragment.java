/*
 * Fragment that shows one web page, the address held in UrlAddress.SHANGHUXIEYI, inside a
 * ProgressWebView, with no presenter of its own. initViews sets text zoom and JavaScript, starts
 * the load, and then attaches a client that logs link loads and cancels any page with an SSL
 * error. A chrome client logs load progress. onDestroy stops loading and destroys the web view
 * before the base class tears down.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.view.ProgressWebView;

public class TechnicianDetailsContentFragment extends BaseFragment {
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static TechnicianDetailsContentFragment newInstance() {
        TechnicianDetailsContentFragment fragment = new TechnicianDetailsContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_content;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // A text zoom of 100 keeps the page text at 100% whatever font scale the system uses.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        // The load starts before MyWebViewClient is attached on the next line.
        mWebView.loadUrl(UrlAddress.SHANGHUXIEYI);
        mWebView.setWebViewClient(new MyWebViewClient());
        initListener();

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means any certificate error stops the load instead of going ahead.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("WebView",url+"********");
            // Returns the base result, so the WebView itself loads the link after it is logged.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript was already turned on in initViews; this sets it again after each page
            // finishes.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    public void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("progress",newProgress+"****");
            }
        });
    }
    @Override
    protected void updateViews() {

    }

    @Override
    public void onDestroy() {
        // Loading is stopped before destroy, and both run before super.onDestroy.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }

}
