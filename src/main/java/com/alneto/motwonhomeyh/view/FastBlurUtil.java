/*
 * Downloads an image over HTTP, shrinks it and blurs it with two box-filter passes, returning a
 * mutable bitmap. GetUrlBitmap handles the network and scaling; blur copies the pixels out, runs
 * boxBlur horizontally into a second array and vertically back, then writes them in.
 */
package com.alneto.motwonhomeyh.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片并做模糊处理（须在子线程调用）
 */
public class FastBlurUtil {
    private static final int RADIUS = 8;

    /**
     * @param scaleRatio 先缩小的倍数，越大越模糊也越快
     * @return 模糊后的图片，下载或解码失败时为 null
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        HttpURLConnection conn = null;
        try {
            // Network I/O here blocks, with 10-second connect and read limits; any failure,
            // including a malformed URL, is printed and returns null.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap origin = BitmapFactory.decodeStream(in);
            in.close();
            if (origin == null) {
                return null;
            }
            // A ratio below 1 counts as 1, and each side keeps at least 1 pixel, e.g. a 100×30
            // image at ratio 8 becomes 12×3.
            int ratio = Math.max(1, scaleRatio);
            Bitmap small = Bitmap.createScaledBitmap(origin,
                    Math.max(1, origin.getWidth() / ratio), Math.max(1, origin.getHeight() / ratio), false);
            // The copy yields a mutable ARGB_8888 bitmap, which setPixels needs.
            return blur(small.copy(Bitmap.Config.ARGB_8888, true), RADIUS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 横向、纵向各做一次均值模糊
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, out, w, h, radius, true);
        boxBlur(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Averages each channel over the window clipped to the line's ends, so edge pixels
                // use fewer neighbours, e.g. with radius 8 the first pixel averages 9 values.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = horizontal ? src[line * w + k] : src[k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                dst[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
