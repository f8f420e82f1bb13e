/*
 * Returns a device identifier: ANDROID_ID when it is usable, otherwise a UUID derived from build
 * properties.
 */
package com.alneto.motwonhomeyh.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一标识：ANDROID_ID，取不到时用设备信息生成
     */
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Also rejects blank values and the literal string "null".
        if (CheckUtils.checkStringNoNull(androidId)) {
            return androidId;
        }
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes produces the same UUID for the same input. Devices of the same model
        // and build therefore share this fallback value.
        return UUID.nameUUIDFromBytes(info.getBytes()).toString();
    }
}
