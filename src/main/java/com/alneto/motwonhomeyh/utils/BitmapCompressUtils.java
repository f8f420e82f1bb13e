/*
 * Re-encodes an image file as a JPEG at a given quality. Whenever decoding or writing fails, the
 * original path is returned so that callers can always use the result. getCompressAddress picks
 * the app cache directory and a quality of 50.
 */
package com.alneto.motwonhomeyh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alneto.motwonhomeyh.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩
 */
public class BitmapCompressUtils {

    /**
     * 把 filePath 的图片按 quality 压缩成 JPEG 写到 targetPath，返回压缩后的路径；读不出图片时返回原路径
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        // Decodes the full-size image into memory. A file that cannot be read as an image yields
        // null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return filePath;
        }
        File outFile = new File(targetPath);
        try {
            // Any existing file at targetPath is overwritten. The output is JPEG whatever
            // extension the name has.
            FileOutputStream out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        }
        return outFile.getPath();
    }

    /**
     * 压缩到应用缓存目录下的 fileName，返回压缩后的路径
     */
    public static String getCompressAddress(String filePath, String fileName) {
        // Prefers the external cache and falls back to the internal cache when external storage is
        // unavailable.
        File dir = BaseApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = BaseApplication.getInstance().getCacheDir();
        }
        return compressImage(filePath, new File(dir, fileName).getPath(), 50);
    }
}
