/*
 * Runs the presenters and RetrofitClient's base API against TestBackend, a closed port and a local
 * HttpServer that records each request. UrlAddress.URL is a static shared by the whole app: setUp
 * points it at TestBackend and tearDown sets it back, because two tests point it elsewhere. Every
 * call is asynchronous, so each test waits with Wait.until for its callback before asserting.
 */
package com.alneto.motwonhomeyh.net;

import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomePresenter;
import com.alneto.motwonhomeyh.businessmodel.presenter.LoginPresenter;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The network layer as the presenters use it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private String url;

    @Before
    public void setUp() {
        url = TestBackend.get().url();
        UrlAddress.URL = url;
    }

    @After
    public void tearDown() {
        // Undoes the repointing done by the closed-port and local-server tests.
        UrlAddress.URL = url;
    }

    @Test
    public void homeDataReachesTheView() {
        final HomeBean[] got = new HomeBean[1];
        HomePresenter presenter = new HomePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new HomeContract.homeView() {
            public void onFail() {
            }

            public void onSuccess(HomeBean data) {
                got[0] = data;
            }

            public void onPromotedSuccess(List<HomeBean.MechanicListBean> data) {
            }
        });
        // The home data for 北京市 must list that city among the opening cities and hold at least one
        // banner.
        presenter.onGetHomeData("北京市");
        Wait.until(() -> got[0] != null);
        assertTrue(got[0].getOpeningCityList().contains("北京市"));
        assertTrue(got[0].getBannerList().size() > 0);
    }

    @Test
    public void failureCodeReachesOnFailWithTheMessageShown() {
        // -1 marks that onFail has not yet been called; the wait ends on any other type.
        final int[] failed = {-1};
        LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new LoginContract.loginView() {
            public void onLoginSuccess(UserBean userBean) {
            }

            public void onSendCodeSuccess(String data) {
            }

            public void onFail(int type) {
                failed[0] = type;
            }
        });
        // Sends with "t" and "123"; the test expects onFail to be called and the toast to read
        // 请输入正确的手机号.
        presenter.onSendCode("t", "123");
        Wait.until(() -> failed[0] != -1);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        InetSocketAddress closed;
        // Binds a free loopback port and closes it at once, leaving an address with nothing
        // listening, so the connection is refused.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = (InetSocketAddress) s.getLocalSocketAddress();
        }
        UrlAddress.URL = "http://127.0.0.1:" + closed.getPort();
        final ExceptionHandle.ResponeThrowable[] error = new ExceptionHandle.ResponeThrowable[1];
        // A raw GET through the base API; BaseSubscriber turns the refused connection into a
        // ResponeThrowable whose code is NETWORK_ERROR.
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().get(UrlAddress.HOMECONSUMER,
                new HashMap<String, String>(), new BaseSubscriber<BaseResponse>(RuntimeEnvironment.getApplication()) {
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        error[0] = e;
                    }

                    public void onNext(BaseResponse response) {
                    }
                });
        Wait.until(() -> error[0] != null);
        assertEquals(ExceptionHandle.NETWORK_ERROR, error[0].code);
    }

    @Test
    public void post2SendsJsonWhilePostSendsAForm() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Port 0 picks a free port; the handler records each request's Content-Type and body, in
        // order of arrival.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A code of 200 in the reply makes each call reach onNext.
            byte[] ok = "{\"code\":200,\"message\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, ok.length);
            ex.getResponseBody().write(ok);
            ex.close();
        });
        server.start();
        try {
            UrlAddress.URL = "http://127.0.0.1:" + server.getAddress().getPort();
            Map<String, Object> json = new HashMap<>();
            json.put("merchantIdList", Arrays.asList("101", "102"));
            json.put("size", 10);
            Map<String, String> form = new HashMap<>();
            form.put("mobile", "13800000000");
            final int[] replies = {0};
            // One subscriber counts the replies to both calls; waiting for 1 and then 2 makes the
            // JSON request seen[0] and the form request seen[1].
            BaseSubscriber<BaseResponse> count = new BaseSubscriber<BaseResponse>(RuntimeEnvironment.getApplication()) {
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                public void onNext(BaseResponse response) {
                    replies[0]++;
                }
            };
            RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().post2(UrlAddress.MECHANICLIST, json, count);
            Wait.until(() -> replies[0] == 1);
            RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createBaseApi().post(UrlAddress.LOGIN, form, count);
            Wait.until(() -> replies[0] == 2);
        } finally {
            // Stopped in finally, so a failed wait does not leave the server running.
            server.stop(0);
        }
        assertTrue(seen.get(0), seen.get(0).startsWith("application/json"));
        assertTrue(seen.get(0), seen.get(0).contains("\"merchantIdList\":[\"101\",\"102\"]") && seen.get(0).contains("\"size\":10"));
        // The form body follows the header and a space, so it ends the entry as
        // mobile=13800000000.
        assertTrue(seen.get(1), seen.get(1).startsWith("application/x-www-form-urlencoded") && seen.get(1).endsWith(" mobile=13800000000"));
    }
}
