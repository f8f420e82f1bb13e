/*
 * Routes a web page's file-picker requests to the callback given at construction, for both the
 * older single-Uri entry point and the newer Uri-array one.
 */
package com.alneto.motwonhomeyh.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alneto.motwonhomeyh.interfaze.OpenFileChooserCallBack;

/**
 * 把网页的文件选择（input type="file"）交给 OpenFileChooserCallBack 处理
 */
public class MyWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    // Android 4.1 - 4.4 的 WebView 会调用这个隐藏方法
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is dropped; only the upload callback and the accept type are passed
        // on.
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    // Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        // Returning true tells WebView the request is handled, so a result must later be delivered
        // through filePathCallback.
        return true;
    }
}
