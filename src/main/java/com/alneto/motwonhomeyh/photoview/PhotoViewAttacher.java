/*
 * Adds tap reporting, pinch zoom and panning to an existing ImageView by taking over its touch
 * listener. The first pinch records how the image is currently drawn as a base matrix and switches
 * the view to MATRIX scale type. From then on, user zoom and pan build up in a supplementary
 * matrix that is applied on top of the base. Zoom is clamped between 1x and MAX_SCALE. Reaching 1x
 * discards the supplementary matrix and restores the original scale type. Taps are converted to
 * positions relative to the drawn image.
 */
package com.alneto.motwonhomeyh.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上点击回调与双指缩放、拖动（缩放后）。
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * Upper bound for mScale. The lower bound of 1 is fixed in onScaleBy.
     */
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * Restored when the user zooms back to 1x, so the view looks as it did before any pinch.
     */
    private final ImageView.ScaleType mOriginalScaleType;
    /**
     * The image matrix as drawn when zooming began. It is recaptured each time a pinch starts
     * while the scale type is not MATRIX.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Accumulated user scale and translation, applied after the base matrix.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused for each frame to hold base followed by supplementary.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Current zoom relative to the base matrix. It always stays within 1 and MAX_SCALE.
     */
    private float mScale = 1f;
    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public interface OnPhotoTapListener {
        /**
         * x、y 为点击处在图片中的相对位置（0~1）
         */
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mOriginalScaleType = imageView.getScaleType();
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at 1x, where the view uses its original scale type and the
                // matrices are not applied.
                if (mScale > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                onScaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // The view's touch listener is replaced, so only one attacher per view takes effect.
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, scale first. Returning true consumes all touches, so
        // other touch handling on the view does not receive them.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return;
        }
        // Falls back to the whole view when there is no drawable or its size is unknown.
        RectF rect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        Drawable d = mImageView.getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the drawable bounds through the current image matrix, then shifts by the
            // padding to get view coordinates.
            mImageView.getImageMatrix().mapRect(rect);
            rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        }
        // Example: image drawn from x=0 to x=1080 and tapped at x=540 gives 0.5. A tap outside the
        // image gives a value below 0 or above 1.
        float px = rect.width() > 0 ? (x - rect.left) / rect.width() : 0;
        float py = rect.height() > 0 ? (y - rect.top) / rect.height() : 0;
        mPhotoTapListener.onPhotoTap(mImageView, px, py);
    }

    private void onScaleBy(float factor, float focusX, float focusY) {
        if (mImageView.getDrawable() == null) {
            return;
        }
        // First pinch since the last reset: take what is on screen as the base so that zooming
        // starts from the current display.
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // 以当前显示效果为基准矩阵，再叠加缩放
            mBaseMatrix.set(mImageView.getImageMatrix());
            mSuppMatrix.reset();
            mScale = 1f;
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        // Example: mScale 2.5 and factor 1.5 gives 3.75, which is clamped to 3, so f = 3 / 2.5 =
        // 1.2. The matrix grows only by the amount actually allowed.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        float f = target / mScale;
        mScale = target;
        mSuppMatrix.postScale(f, f, focusX, focusY);
        // Back at 1x, the pan is dropped too and the view returns to its own scale type. The next
        // pinch captures a fresh base.
        if (mScale <= 1f) {
            mSuppMatrix.reset();
            mImageView.setScaleType(mOriginalScaleType);
            return;
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }
}
