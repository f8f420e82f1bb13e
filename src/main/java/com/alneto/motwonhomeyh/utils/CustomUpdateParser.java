/*
 * Turns the app's version-check response into an XUpdate UpdateEntity. An update is offered only
 * when the reported versionCode is greater than this build's VERSION_CODE.
 */
package com.alneto.motwonhomeyh.utils;

import com.alneto.motwonhomeyh.BuildConfig;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * 解析版本接口 {code, message, data:{versionCode, versionName, updateContent, downloadUrl, force}}，
 * versionCode 大于当前版本号时才提示更新
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject result = new JSONObject(json);
        JSONObject data = result.optJSONObject("data");
        // A code other than 200 or a missing data object yields null, and no update entity is
        // built.
        if (result.optInt("code") != 200 || data == null) {
            return null;
        }
        // A missing versionCode reads as 0, so no update is reported. Example: server 12 against
        // local 11 means hasUpdate is true, while 11 against 11 means false.
        int versionCode = data.optInt("versionCode");
        return new UpdateEntity()
                .setHasUpdate(versionCode > BuildConfig.VERSION_CODE)
                .setForce(data.optBoolean("force"))
                .setVersionCode(versionCode)
                .setVersionName(data.optString("versionName"))
                .setUpdateContent(data.optString("updateContent"))
                .setDownloadUrl(data.optString("downloadUrl"));
    }
}
