/*
 * Shared helpers for the order tests. login picks or creates the user's address; place and
 * placePaid create orders through the app's presenter and the payment API; order, status and
 * balance read state back over HTTP. All of them use the static user and addressId that login
 * sets, so login has to run first in every test. api sends the user's token on every request and
 * turns any reply code other than 200 into an AssertionError. row and popup reach into app objects
 * by reflection, and confirm builds on popup to tap a dialog's sure button once it is shown.
 */
package com.alneto.motwonhomeyh.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.FareBean;
import com.alneto.motwonhomeyh.bean.OrderDetailsBean;
import com.alneto.motwonhomeyh.bean.OrderListBean;
import com.alneto.motwonhomeyh.bean.PlaceOrderBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.bean.YouhuijuanListBean;
import com.alneto.motwonhomeyh.businessmodel.contract.PlaceOrderContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.PlaceOrderPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.click;
import static com.alneto.motwonhomeyh.Views.laidOut;

/**
 * Setup for the order screens: a user with an address (over HTTP, with the user's token) and orders
 * placed through the app's PlaceOrderPresenter, as the booking screen places them. Technician 2003
 * (merchant 101) doing item 304; the address lies about 12 km from the technician.
 */
final class Orders {
    /**
     * The technician, merchant and item ids used for every order placed here, sent and compared as
     * strings.
     */
    static final String MECHANIC = "2003", MERCHANT = "101", ITEM = "304";
    /** The seed user with a balance (data.json). */
    static final String RICH = "13900008000";

    /**
     * Set by login and read by api and place; until login runs, user is null and api fails when it
     * reads the token.
     */
    static UserBean user;
    /**
     * The address that place books to: the user's first saved address, or the one login creates.
     */
    static String addressId;

    static void login(String mobile) throws Exception {
        user = TestLogin.as(mobile);
        JsonArray mine = api("GET", "/api/user/address", "").getAsJsonArray();
        // Reusing the first existing address keeps repeated logins from adding addresses; only a
        // user with no address gets the one posted here.
        addressId = mine.size() > 0 ? mine.get(0).getAsJsonObject().get("id").getAsString()
                : api("POST", "/api/user/address", "name=" + enc("王先生") + "&mobile=" + mobile + "&area=" + enc("北京市东城区")
                + "&detail=" + enc("东长安街1号") + "&gps=116.3975,39.9087&default=true").getAsJsonObject().get("id").getAsString();
    }

    /** The first free slot of the technician: {date, time}. */
    static String[] slot() throws Exception {
        // Days are walked in the order the backend returns them, and the first day with any start
        // hour gives the slot, so fully booked days are skipped.
        for (JsonElement day : api("GET", "/api/user/resvTime?mechanicId=" + MECHANIC, "").getAsJsonArray()) {
            JsonArray hours = day.getAsJsonObject().getAsJsonArray("startHour");
            if (hours.size() > 0) return new String[]{day.getAsJsonObject().get("date").getAsString(), hours.get(0).getAsString()};
        }
        // Fails the test rather than returning null when no day has a free hour.
        throw new AssertionError("no free slot");
    }

    static String place() throws Exception {
        String[] at = slot();
        PlaceOrderBean[] got = new PlaceOrderBean[1];
        // The order goes through PlaceOrderPresenter with the login's address, the user's mobile
        // and nickname, and the first free slot.
        PlaceOrderPresenter p = new PlaceOrderPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new PlaceOrderContract.placeOrderView() {
            public void onFail() { throw new AssertionError("order refused"); }
            public void onYouHuiJuanSuccess(List<YouhuijuanListBean> list) { }
            public void onDetailsSuccess(OrderDetailsBean data) { }
            public void onSuccess(PlaceOrderBean data) { got[0] = data; }
            public void onOrderFareSuccess(FareBean data) { }
        });
        p.onSubmit(addressId, "", ITEM, 1, MECHANIC, MERCHANT, user.getMobile(), user.getNickname(), "", at[0], at[1]);
        // The presenter answers asynchronously; the one-element array carries the reply out of the
        // anonymous view.
        Wait.until(() -> got[0] != null);
        return got[0].getId();
    }

    /** Placed and paid from the balance: status 1. */
    static String placePaid() throws Exception {
        String id = place();
        // type=2 is the balance payment; the reply data is ignored, because api already fails on
        // any code other than 200.
        api("POST", "/api/pay/appPay", "orderId=" + id + "&type=2");
        return id;
    }

    static JsonObject order(String id) throws Exception { return api("GET", "/api/order/order?id=" + id, "").getAsJsonObject(); }

    /**
     * Status is a JSON number read as a double, so tests compare it with a delta of 0, for example
     * -2.0 for a cancelled order.
     */
    static double status(String id) throws Exception { return order(id).get("status").getAsDouble(); }

    /**
     * The balance in data is read as a string and parsed, so both numeric and string JSON values
     * work.
     */
    static double balance() throws Exception { return Double.parseDouble(api("GET", "/api/pay/balance", "").getAsString()); }

    /** The data of a successful reply; fails the test on any other code. */
    static JsonElement api(String method, String path, String form) throws Exception {
        // Proxy.NO_PROXY connects directly to the test backend's URL.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setRequestProperty("token", user.getToken());
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                // The form is written as UTF-8; callers encode values themselves where needed, as
                // login does with enc.
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for an HTTP error status, so only successful responses
        // reach the code check.
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The reply's own code field decides success; the whole reply goes into the message,
            // so callers can match the backend's text, such as 订单不存在.
            if (reply.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
            return reply.get("data");
        }
    }

    static String enc(String s) throws Exception { return java.net.URLEncoder.encode(s, "UTF-8"); }

    /** The row of the order in an OrderListFragment, or null when it isn't listed. */
    static View row(Fragment f, String orderId) {
        RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
        // The fragment's private list field gives the data position needed to find the view
        // holder.
        List<OrderListBean> data = ReflectionHelpers.getField(f, "list");
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(orderId)) {
                // Forcing layout first makes the holder at that position exist; otherwise
                // findViewHolderForAdapterPosition could return null.
                laidOut(rv);
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /** The content of the shown popup window (DialogPopwindow) with this text, or null. */
    static View popup(String content) {
        // WindowManagerGlobal's mViews holds the root of every added window, including popup
        // windows that sit outside any activity's view tree.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Orders.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (View root : roots) {
            View tv = root.findViewById(R.id.content_tv);
            // Only a root that is shown and whose content_tv matches the text exactly counts, so
            // dismissed popups and other messages are skipped.
            if (root.isShown() && tv instanceof TextView && content.equals(((TextView) tv).getText().toString())) return root;
        }
        return null;
    }

    /** Waits for the popup with this text and confirms it. */
    static void confirm(String content) {
        // popup is called again after the wait, because the lambda can't pass the view out.
        Wait.until(() -> popup(content) != null);
        click(popup(content).findViewById(R.id.sure_tv));
    }

    private Orders() {
    }
}
