/*
 * Helpers for Robolectric tests of the balance and referral screens. They find views by resource
 * id name, read and tap them, turn the wheel of the latest dialog's NumberPicker, and make backend
 * calls through the app's own RetrofitClient. call is the base for every request and takes maps
 * built by map. placeOrder chains three calls: it adds an address, reads technician 2014's free
 * times, then posts the order. payOrderByBalance adds one pay call on top. Taps idle the main
 * looper before returning, so a click's posted work has run before the test reads the screen.
 */
package com.alneto.motwonhomeyh.balance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.alneto.motwonhomeyh.Views.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the balance and referral tests share: texts by id name, the picker, and backend calls with the stored session. */
public final class Screens {

    /** A tap; the looper then runs so ButterKnife's debounce lets the next tap through. */
    static void click(Activity a, String id) {
        a.findViewById(id(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves an id name such as "sure_tv" in the app's package at run time. getIdentifier yields
     * 0 for a name it does not know, so findViewById finds nothing and click or text fails with a
     * NullPointerException.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * The view must be a TextView or a subclass such as Button or EditText, or the cast fails.
     */
    static String text(Activity a, String id) {
        return ((TextView) a.findViewById(id(id))).getText().toString();
    }

    /**
     * Walks depth-first, parent before children: a TextView's text comes first, then each child's
     * texts in child order. Views that are neither kind add nothing, so an empty list means there
     * is no text view at or below v.
     */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) l.addAll(texts(((ViewGroup) v).getChildAt(k)));
        return l;
    }

    /** Turns the latest picker's wheel to item and confirms. */
    static void pick(String item) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class);
        // indexOf gives the item's place among the displayed values, and that place becomes the
        // wheel's value, so item must be one of those values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        // Confirms by tapping whatever view reads 确定 in the dialog, not by id.
        clickText(root, "确定");
    }

    /**
     * Walks the whole tree and taps every TextView whose text matches exactly, not only the first.
     * With no match it taps nothing and raises no error.
     */
    static void clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) v.performClick();
        else if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) clickText(((ViewGroup) v).getChildAt(k), text);
    }

    /** One call through the app's network layer, with the session the app stored; returns data, asserts success. */
    static JsonElement call(String method, String url, Map<String, ?> map) {
        // A one-slot array, so the anonymous subscriber can hand the reply back to this method.
        final BaseResponse[] got = new BaseResponse[1];
        BaseSubscriber<BaseResponse> s = new BaseSubscriber<BaseResponse>(RuntimeEnvironment.getApplication()) {
            public void onNext(BaseResponse r) {
                got[0] = r;
            }

            // Any request failure fails the test at once, with the url as the message.
            public void onError(ExceptionHandle.ResponeThrowable e) {
                throw new AssertionError(url, e);
            }
        };
        // method picks the api call: "get" and "post" send string maps, and anything else goes to
        // post2 with an object map. The unchecked casts leave the caller to pass values of the
        // right type.
        if ("get".equals(method)) RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().get(url, (Map<String, String>) map, s);
        else if ("post".equals(method)) RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().post(url, (Map<String, String>) map, s);
        else RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().post2(url, (Map<String, Object>) map, s);
        // Polls until onNext has stored a reply, which turns the asynchronous request into a
        // return value.
        Wait.until(() -> got[0] != null);
        // A code other than 200 fails the test with the server's message.
        assertEquals(got[0].getMessage(), 200, got[0].getCode());
        // Gson turns the already parsed data object back into a tree, so callers can read its
        // fields by name.
        return new Gson().toJsonTree(got[0].getData());
    }

    /**
     * Builds a map from alternating keys and values, so map("a", 1, "b", 2) gives {a=1, b=2}. Keys
     * must be Strings, an odd argument count throws ArrayIndexOutOfBoundsException at the last
     * key, and a repeated key keeps its later value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** The logged-in user books technician 2014 (item 313) at its first free time and pays from the balance; returns the amount paid. */
    static String payOrderByBalance(String mobile) {
        JsonObject order = placeOrder(mobile, "");
        call("post", UrlAddress.PAYWXAPPPAY, map("orderId", order.get("id").getAsString(), "type", "2"));
        return order.get("payAmount").getAsString();
    }

    /** The logged-in user books technician 2014 (item 313) at its first free time with this coupon ("" none); returns the order. */
    public static JsonObject placeOrder(String mobile, String couponId) {
        // Each call adds a fresh default address with fixed gps, so a user gains one address per
        // order placed.
        String addressId = call("post", UrlAddress.ADDRESS, map("name", "测试", "mobile", mobile, "area", "深圳市南山区",
                "detail", "科技园1号", "gps", "113.9430,22.5400", "default", "true")).getAsJsonObject().get("id").getAsString();
        // Days are taken in the order the server lists them. The first day with any start hour
        // wins, and its first hour is booked: if day one is full and day two offers [10:00,
        // 11:00], the order is for day two at 10:00.
        for (JsonElement day : call("get", UrlAddress.RESVTIME, map("mechanicId", "2014")).getAsJsonArray()) {
            JsonArray hours = day.getAsJsonObject().getAsJsonArray("startHour");
            if (hours.size() == 0) continue;
            return call("post", UrlAddress.ORDER, map("addressId", addressId, "mechanicId", "2014", "itemId", "313", "itemNumber", "1",
                    "resvDate", day.getAsJsonObject().get("date").getAsString(), "resvTime", hours.get(0).getAsString(), "couponId", couponId,
                    "name", "测试", "mobile", mobile, "remarks", "")).getAsJsonObject();
        }
        // Reached only when every listed day has an empty startHour or the list is empty.
        throw new AssertionError("no free time");
    }

    private Screens() {
    }
}
