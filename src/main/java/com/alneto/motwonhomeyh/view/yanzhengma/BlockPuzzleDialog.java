/*
 * Runs a slider puzzle in a Dialog and reports the backend's verification string once it is
 * solved. show starts loadPuzzle, which fetches both images and a token and then enables the
 * SeekBar. Releasing the bar calls check with the bar's progress as the x position. A passing
 * check dismisses the dialog and calls the listener, while an error or a failing check shows a
 * hint and loads a fresh puzzle. mToken and mPictureWidth carry state between these steps.
 */
package com.alneto.motwonhomeyh.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 滑块安全验证：从后台取一张带缺口的图（getAsync），把拼块拖到缺口处松手，由后台校验位置（checkAsync）；
 * 通过则关闭并回调后台给的 captchaVerification，不通过则提示并换一张图。
 * 请求走 RetrofitClient（基址 UrlAddress.URL），与其他接口同一后台。
 */
public class BlockPuzzleDialog extends Dialog {
    private OnResultsListener mOnResultsListener;
    private SeekBar mSeekBar;
    private TextView mHintTv;
    private ImageView mPictureImg;
    private ImageView mPieceImg;
    /**
     * Token of the current puzzle. It is null while no puzzle is loaded, which makes check do
     * nothing.
     */
    private String mToken;
    /**
     * Width of the loaded picture in bitmap pixels, or 0 before the first load. It is used to
     * convert bitmap pixels to on-screen pixels.
     */
    private int mPictureWidth;

    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }

    public BlockPuzzleDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView titleTv = new TextView(context);
        titleTv.setText("请完成安全验证");
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        FrameLayout puzzle = new FrameLayout(context);
        mPictureImg = new ImageView(context);
        mPictureImg.setAdjustViewBounds(true);
        // Adjusting view bounds at match-parent width keeps the picture's aspect ratio, so its
        // height follows the bitmap's shape.
        puzzle.addView(mPictureImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPieceImg = new ImageView(context);
        mPieceImg.setAdjustViewBounds(true);
        // The piece fills the frame's height and starts at the left edge. Only its translation
        // moves it.
        puzzle.addView(mPieceImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(puzzle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mHintTv = new TextView(context);
        mHintTv.setTextColor(Color.parseColor("#999999"));
        mHintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHintTv.setGravity(Gravity.CENTER);
        mHintTv.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mHintTv);

        // 进度即拼块在原图上的横坐标（像素），松手时交给后台校验
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scales bitmap pixels to screen pixels. A 310 px bitmap shown 620 px wide gives a
                // scale of 2, so progress 50 moves the piece 100 px. Before load or layout the
                // scale is 1.
                float scale = mPictureWidth == 0 || mPictureImg.getWidth() == 0 ? 1 : (float) mPictureImg.getWidth() / mPictureWidth;
                mPieceImg.setTranslationX(progress * scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the thumb triggers a check, not each move.
                check(seekBar.getProgress());
            }
        });
        root.addView(mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        mOnResultsListener = onResultsListener;
    }

    @Override
    public void show() {
        super.show();
        // A new puzzle is loaded every time the dialog is shown.
        loadPuzzle();
        mHintTv.setText("向右拖动滑块，使拼块嵌入缺口");
    }

    private void loadPuzzle() {
        // Clearing the token and disabling the bar first means no check can run against an old
        // puzzle while the new one loads.
        mToken = null;
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(false);
        RetrofitClient.getInstance(getContext()).createBaseApi().get(UrlAddress.getAsync, new HashMap<String, String>(),
                new BaseSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mHintTv.setText("图片加载失败，请重试");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (!FailMsg.showMsg(getContext(), response.getCode(), response.getMessage())) {
                            // When showMsg returns false, nothing is loaded and the bar stays
                            // disabled with no token.
                            return;
                        }
                        // The data is turned into a JSON tree so the two base64 images and the
                        // token can be read by key.
                        JsonObject data = new Gson().toJsonTree(response.getData()).getAsJsonObject();
                        Bitmap picture = decode(data.get("originalImageBase64").getAsString());
                        Bitmap piece = decode(data.get("jigsawImageBase64").getAsString());
                        mPictureImg.setImageBitmap(picture);
                        mPieceImg.setImageBitmap(piece);
                        mPictureWidth = picture.getWidth();
                        // At max progress the piece's right edge meets the picture's right edge.
                        // For example, a 310 px picture and a 47 px piece give a max of 263.
                        mSeekBar.setMax(mPictureWidth - piece.getWidth());
                        mSeekBar.setProgress(0);
                        mPieceImg.setTranslationX(0);
                        // The token is set just before the bar is enabled, so check has a token
                        // whenever the user can drag.
                        mToken = data.get("token").getAsString();
                        mSeekBar.setEnabled(true);
                    }
                });
    }

    private void check(int pointX) {
        // With no token, no request is sent and the bar stays where it is.
        if (mToken == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        // pointX is the raw progress in bitmap pixels, not the on-screen offset.
        map.put("pointX", String.valueOf(pointX));
        // The bar is disabled while the check is in flight, so a second release can't send another
        // request.
        mSeekBar.setEnabled(false);
        RetrofitClient.getInstance(getContext()).createBaseApi().post(UrlAddress.checkAsync, map,
                new BaseSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mHintTv.setText("验证失败，请重试");
                        // A failed request also throws away the puzzle, and loadPuzzle resets the
                        // bar and the token.
                        loadPuzzle();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (FailMsg.showMsg(getContext(), response.getCode(), response.getMessage())) {
                            // The dialog is dismissed before the callback. The data is cast to
                            // String, so a non-string value would throw ClassCastException.
                            dismiss();
                            if (mOnResultsListener != null) {
                                mOnResultsListener.onResultsClick((String) response.getData());
                            }
                        } else {
                            mHintTv.setText("验证失败，请重试");
                            loadPuzzle();
                        }
                    }
                });
    }

    private static Bitmap decode(String base64) {
        // Base64.DEFAULT accepts standard base64, line breaks included. decodeByteArray returns
        // null for bytes that aren't an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
