// Stand-in for Baidu search's com.baidu.mapapi.search.poi.PoiSearch: answers one place named after the
// (first "$"-separated) keyword, at the searched point, or for a city search at the motwonhomeyh.lat/lng point.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        answer(option.keyword, option.location, System.getProperty("motwonhomeyh.city", "北京市"));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        answer(option.keyword, new LatLng(Double.parseDouble(System.getProperty("motwonhomeyh.lat", "39.9042")),
                Double.parseDouble(System.getProperty("motwonhomeyh.lng", "116.4074"))), option.city);
        return true;
    }

    private void answer(String keyword, LatLng location, String address) {
        final PoiResult result = new PoiResult();
        if (TextUtils.isEmpty(keyword) || location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo info = new PoiInfo();
            info.name = keyword.split("\\$")[0];
            info.address = address;
            info.uid = location.latitude + "," + location.longitude;
            info.location = location;
            result.allPoi = Collections.singletonList(info);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
