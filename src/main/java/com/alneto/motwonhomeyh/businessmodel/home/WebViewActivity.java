/*
 * Opens the URL passed in the intent, under the given title, in a WebView, and answers the page's
 * file-upload requests with a photo. The chrome client calls one of the two
 * OpenFileChooserCallBack methods. That method stores the pending callback and shows an action
 * sheet, and the chosen button runs a permission check before starting the camera or the gallery
 * picker for a result. onActivityResult hands the resulting Uri to whichever callback is pending
 * and clears it. Cancelling the sheet, denying a permission, or pressing back answers with null
 * instead.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.interfaze.OpenFileChooserCallBack;
import com.alneto.motwonhomeyh.interfaze.PromptButtonListener;
import com.alneto.motwonhomeyh.utils.AlexStatusBarUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.FileUtil;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.utils.MyWebChromeClient;
import com.alneto.motwonhomeyh.view.PromptButton;
import com.alneto.motwonhomeyh.view.PromptDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class WebViewActivity extends AppCompatActivity implements OpenFileChooserCallBack {

    TextView titleTv;
    ImageView backImg;
    private WebView webView;
    private String url;

    /**
     * The two request codes tell the picker and the camera apart, but onActivityResult handles
     * both the same way.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;
    private static final int REQUEST_CODE_TAKE_CAMERA = 0x2222;
    /**
     * This is where gotoCamera asked the camera to write. It is used as the result when the
     * returned intent carries no data.
     */
    private Uri photoUri;
    private File tempFile;
    /**
     * Pending callback for the single-Uri chooser path; filePathCallback holds the array form used
     * by onShowFileChooser. Each one is answered once and then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private Intent mSourceIntent;
    private PromptDialog promptDialog;
    /**
     * These values match the button ids 1 to 3 that showOptions builds and switches on as
     * literals.
     */
    private final int CAMERA_ID = 1;
    private final int ALBUM_ID = 2;
    private final int CANCEL_ID = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        AlexStatusBarUtils.setTransparentStatusBar(this, null);
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webView);
        backImg = (ImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(title);
        initWebView();
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // A text zoom of 100 percent keeps page text at the page's own size, whatever the system
        // font scale.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled (true);
        webSettings.setDisplayZoomControls (false);
        webSettings.setDomStorageEnabled (true);
        // A wide viewport together with overview mode loads the page zoomed out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The chrome client receives this activity, which implements OpenFileChooserCallBack, as
        // its target for file chooser requests.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.loadUrl(url);
    }

    /**
     * Maps the display width in pixels to an initial scale in percent. For example, a width of 600
     * gives 300, and a width of 480 gives 280.
     */
    private void setWebViewInitialScale() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        if (screenWidth > 650) {
            webView.setInitialScale(320);
        } else if (screenWidth > 520) {
            webView.setInitialScale(300);
        } else if (screenWidth > 450) {
            webView.setInitialScale(280);
        } else if (screenWidth > 300) {
            webView.setInitialScale(260);
        } else {
            webView.setInitialScale(240);
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        Log.e("WebViewActivity", "openFileChooserCallBack");
        // The callback is stored before the sheet appears, so every later path can answer it.
        this.mUploadMessage = uploadMsg;
        showOptions();
    }



    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.e("WebViewActivity", "openFileChooser5CallBack");
        this.filePathCallback = filePathCallback;
        showOptions();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_TAKE_CAMERA) {
            // A result that arrives with no pending callback is ignored.
            if (mUploadMessage == null && filePathCallback ==null) return;
            // On cancel, each pending callback gets null, so the page's chooser is not left
            // waiting.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (filePathCallback != null){
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // Without returned data, the result comes from the camera
                    Uri uri = null;
                    if (intent != null && intent.getData() != null)
                        uri = intent.getData();
                    if (uri == null && photoUri != null) uri = photoUri;
                    // The array always has length one, and its element is null when neither the
                    // intent nor photoUri supplied a Uri.
                    Uri[] uris = new Uri[]{uri};
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(uri);
                        mUploadMessage = null;
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(uris);
                        filePathCallback = null;
                    }
                }
            }
        }
    }

    public void showOptions(){
        // The dialog is created once and reused for every later chooser request.
        if (promptDialog == null){
            promptDialog = new PromptDialog(this);
        }
        PromptButtonListener buttonListener = new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                switch (button.getId()){
                    case 1:
                        cameraPermissionCheck();
                        break;

                    case 2:

                        photoPermissionCheck();
                        break;

                    case 3:
                        cancelOperation();
                        break;
                }
            }
        };

        // The cancel button is passed separately to showAlertSheet, and its id 3 routes to
        // cancelOperation.
        PromptButton cancelBtn = new PromptButton(3, "取消", buttonListener);
        cancelBtn.setTextColor(Color.parseColor("#0076ff"));

        promptDialog.showAlertSheet("", true, cancelBtn,
                new PromptButton(1, "拍照", buttonListener),
                new PromptButton(2, "从相册选择", buttonListener)
        );
    }

    /**
     * 用戶選擇相片使用的方法
     */
    private void gotoPhoto() {
        Intent photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(photo, "请选择图片"), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 打开相机进行拍照
     */
    private void gotoCamera() {
        String fileName = CommonUtils.getPhotoFileName() + ".jpg";
        // tempFile is the destination the camera app writes the photo into.
        tempFile = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, fileName);
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 on, a file Uri in an intent throws FileUriExposedException, so a
        // FileProvider content Uri is used instead. Its authority must match a provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT > 23) {
            // setFlags replaces any existing flags. The write grant lets the camera app write into
            // the provider's Uri.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String authority = "com.alneto.motwonhomeyh.CameraProvider";
            photoUri = FileProvider.getUriForFile(this, authority, tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            photoUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(Intent.createChooser(intent, "拍照"), REQUEST_CODE_TAKE_CAMERA);
    }

    /**
     * Answers any pending callback with null so the page is not left waiting.
     */
    private void cancelOperation(){
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back while the sheet is open answers the pending callback with null and closes the
        // sheet, instead of leaving the page.
        if (promptDialog != null && promptDialog.isShowing()){
            cancelOperation();
            promptDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void cameraPermissionCheck(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when the permission is granted. A denial answers the page
        // with null so the upload does not hang.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    gotoCamera();
                } else {
                    cancelOperation();
                    MyToast.s(getString(R.string.not_get_permission));
                }
            }
        });
    }

    private void photoPermissionCheck(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both storage permissions must be granted for the emitted value to be true.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    gotoPhoto();
                } else {
                    cancelOperation();
                    MyToast.s(getString(R.string.not_get_permission));
                }
            }
        });
    }


}
