/*
 * Logs a user in by calling the backend's HTTP endpoints directly, in the order the app's login
 * flow uses, then stores the returned user so screens started afterwards see a session. Each
 * call's reply feeds the next request: the captcha token feeds the check, the check's verification
 * goes into the SMS request, and the returned code id goes into the login form.
 */
package com.alneto.motwonhomeyh;

import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Logs a user in at the backend stand-in (slider captcha solved from its answer, SMS code read from its log) and stores the session the
 * way the app does after a login, for tests of screens behind the login.
 */
public final class TestLogin {

    public static UserBean as(String mobile) throws Exception {
        String base = TestBackend.get().url();
        String token = call(base + "/api/common/captcha", "application/json", "{}").getAsJsonObject("data").get("token").getAsString();
        String passed = call(base + "/api/common/captcha/check", "application/x-www-form-urlencoded",
                "token=" + token + "&pointX=" + TestBackend.get().lastCaptchaX()).get("data").getAsString();
        String codeId = call(base + "/api/common/sendValidCode", "application/json",
                "{\"mobile\":\"" + mobile + "\",\"captchaVO\":{\"captchaVerification\":\"" + passed + "\"}}").get("data").getAsString();
        // The code exists only once sendValidCode has returned, so it is read from the backend at
        // this point.
        String code = TestBackend.get().lastSmsCode(mobile);
        String form = "mobile=" + mobile + "&validCode=" + code + "&validCodeId=" + codeId
                + "&channel=&deviceNo=test&referrer1=";
        JsonObject reply = call(base + "/api/user/validCodeLogin", "application/x-www-form-urlencoded", form);
        // Only the reply's "data" member is mapped to UserBean; setUserData stores it as the app
        // would after its own login.
        UserBean user = new Gson().fromJson(reply.get("data"), UserBean.class);
        CommonUtils.setUserData(user);
        return user;
    }

    static JsonObject call(String url, String type, String body) throws Exception {
        // NO_PROXY ignores the http.proxyHost and http.proxyPort properties that TestBackend sets,
        // so the request goes straight to the URL.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing step fails the test; a body
        // that is not a JSON object also throws.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private TestLogin() {
    }
}
