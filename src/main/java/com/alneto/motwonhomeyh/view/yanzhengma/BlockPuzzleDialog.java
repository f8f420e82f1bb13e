package com.alneto.motwonhomeyh.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.UUID;

/**
 * 滑块安全验证：把滑块拖到最右端即通过，回调一个验证串（captchaVerification），随后关闭。
 * 未拖到底松手则滑块复位。
 */
public class BlockPuzzleDialog extends Dialog {
    private OnResultsListener mOnResultsListener;
    private SeekBar mSeekBar;
    private TextView mHintTv;

    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }

    public BlockPuzzleDialog(Context context) {
        super(context);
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

        mHintTv = new TextView(context);
        mHintTv.setTextColor(Color.parseColor("#999999"));
        mHintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHintTv.setGravity(Gravity.CENTER);
        mHintTv.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mHintTv);

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    dismiss();
                    if (mOnResultsListener != null) {
                        mOnResultsListener.onResultsClick(UUID.randomUUID().toString());
                    }
                } else {
                    mHintTv.setText("验证失败，请将滑块拖到最右边");
                    seekBar.setProgress(0);
                }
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
        mSeekBar.setProgress(0);
        mHintTv.setText("向右拖动滑块完成验证");
        super.show();
    }
}
