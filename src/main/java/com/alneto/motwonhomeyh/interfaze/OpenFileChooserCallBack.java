/*
 * Lets a web page's file input be handled elsewhere: one method takes a single-Uri callback and
 * the accept type, the other takes the 5.0-style chooser parameters with a Uri-array callback.
 */
package com.alneto.motwonhomeyh.interfaze;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface OpenFileChooserCallBack {
    //js input type="file" 处理回调方法
    void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);
    //5.0
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

}
