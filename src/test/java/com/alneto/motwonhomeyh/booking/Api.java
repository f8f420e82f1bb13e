/*
 * Talks to the test backend over a plain HttpURLConnection with a token header, outside the app's
 * network layer, so tests can seed and check a user's server state directly. call sends the
 * request and unwraps the reply's data. address, order and balance are fixed-path shortcuts built
 * on call.
 */
package com.alneto.motwonhomeyh.booking;

import com.alneto.motwonhomeyh.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sets up and reads back the backend stand-in's state for a user (by token), as the app's calls would.
 */
final class Api {

    /** The reply's data: POST sends a form (or JSON), GET a query. */
    static JsonElement call(String token, String method, String path, String query) throws Exception {
        // Only "POST" sends a body. Any other method puts query on the URL after "?", which is
        // added even when query is empty.
        boolean post = "POST".equals(method);
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path + (post ? "" : "?" + query))
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        if (post) {
            c.setDoOutput(true);
            // A body that starts with "{" goes as JSON and anything else as a form built by the
            // caller. Values are not URL-encoded here.
            c.setRequestProperty("Content-Type", query.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status, so such replies fail before the code
        // check.
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Success is decided by the app-level code in the JSON body, not by the HTTP status.
            if (reply.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.get("data");
        }
    }

    static String address(String token, String name, String gps, boolean isDefault) throws Exception {
        // Returns the id of the stored address. The mobile is fixed and the detail is the name
        // plus 小区, so 甲 gives 甲小区.
        return call(token, "POST", "/api/user/address", "name=" + name + "&mobile=13900007999&area=北京市&detail=" + name + "小区&gps=" + gps
                + "&default=" + isDefault + "&id=").getAsJsonObject().get("id").getAsString();
    }

    static JsonObject order(String token, String id) throws Exception {
        return call(token, "GET", "/api/order/order", "id=" + id).getAsJsonObject();
    }

    static double balance(String token) throws Exception {
        // The data value is read as a string and parsed, so "50.00" gives 50.0.
        return Double.parseDouble(call(token, "GET", "/api/pay/balance", "").getAsString());
    }

    private Api() {
    }
}
