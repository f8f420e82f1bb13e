/*
 * Draws one decoded bitmap scaled to the view's width and lets the user drag vertically through
 * it. setImage decodes and resets the scroll; onMeasure sizes the view to the scaled image height
 * unless that height is fixed; onDraw shifts the canvas up by mOffset and scales it; onTouchEvent
 * keeps mOffset within range.
 */
package com.alneto.motwonhomeyh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * 显示长图：按控件宽度缩放，上下拖动查看。
 */
public class BigView extends View {
    private Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Scroll position in view pixels, from 0 up to the scaled image height minus the view height.
     */
    private float mOffset;
    private float mLastY;

    public BigView(Context context) {
        super(context);
    }

    public BigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 立即读完输入流，调用方随后可关闭它
     */
    public void setImage(InputStream inputStream) {
        mBitmap = BitmapFactory.decodeStream(inputStream);
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    private float getScale() {
        // Factor that makes the bitmap's width fill the view; 1 when there is no bitmap or it has
        // zero width.
        return mBitmap == null || mBitmap.getWidth() == 0 ? 1f : (float) getWidth() / mBitmap.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY && mBitmap != null && mBitmap.getWidth() > 0) {
            // Scaled image height, e.g. a 1080×4000 image in a 540-pixel-wide view gives 2000;
            // under AT_MOST it is capped at the offered height.
            int imageHeight = (int) ((float) width / mBitmap.getWidth() * mBitmap.getHeight());
            height = mode == MeasureSpec.AT_MOST ? Math.min(height, imageHeight) : imageHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        float scale = getScale();
        canvas.save();
        // Translating before scaling keeps mOffset in view pixels rather than bitmap pixels.
        canvas.translate(0, -mOffset);
        canvas.scale(scale, scale);
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps parents such as a ScrollView from taking over a drag that starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Largest offset, 0 when the scaled image is no taller than the view; dragging up
                // raises the offset, e.g. moving from y=300 to y=250 adds 50.
                float max = Math.max(0, mBitmap.getHeight() * getScale() - getHeight());
                mOffset = Math.max(0, Math.min(max, mOffset + mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
