// Stand-in for Baidu search's com.baidu.mapapi.search.poi.PoiSearch: searches the places of the app's raw
// resource poi_places.json (stubs/res/raw) by keyword ("$"-separated, matched against name and category),
// near a point within a radius, or in a city; answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (JSONObject p : places()) {
            PoiInfo info = info(p);
            if (matches(p, option.keyword) && option.location != null
                    && distance(option.location, info.location) <= option.radius) {
                found.add(info);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            final LatLng from = option.location;
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(from, a.location), distance(from, b.location));
                }
            });
        }
        // All nearby matches come back in one result with no paging, whereas the Baidu library
        // splits nearby results into pages.
        answer(found);
        return true;
    }

    /** Answers page pageNum (from 0) of the matching places, PAGE_CAPACITY a page. */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (JSONObject p : places()) {
            if (!TextUtils.isEmpty(option.city) && p.optString("city").startsWith(option.city)
                    && matches(p, option.keyword)) {
                found.add(info(p));
            }
        }
        int from = Math.min(found.size(), option.pageNum * PAGE_CAPACITY);
        answer(found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY)));
        return true;
    }

    private void answer(List<PoiInfo> found) {
        final PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = found;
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

    private static boolean matches(JSONObject p, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        for (String k : keyword.split("\\$")) {
            if (!k.isEmpty() && (p.optString("name").contains(k) || p.optString("tag").contains(k))) {
                return true;
            }
        }
        return false;
    }

    private static PoiInfo info(JSONObject p) {
        PoiInfo info = new PoiInfo();
        info.name = p.optString("name");
        info.address = p.optString("address");
        // The uid here is the city and name joined by a colon; in the Baidu library it is the
        // place's own id from the search service.
        info.uid = p.optString("city") + ":" + info.name;
        info.location = new LatLng(p.optDouble("lat"), p.optDouble("lng"));
        return info;
    }

    /** Metres between two points. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    /** The places file, read through the application's resources. */
    private static List<JSONObject> places() {
        List<JSONObject> list = new ArrayList<>();
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            InputStream in = app.getResources().openRawResource(
                    app.getResources().getIdentifier("poi_places", "raw", app.getPackageName()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException("poi_places", e);
        }
        return list;
    }
}
