/*
 * Builds a single Retrofit service for the address currently in UrlAddress.URL. getInstance hands
 * out the cached client and builds a new one whenever that address has changed since the last
 * build. Every request passes through an OkHttp interceptor that reads the saved login token at
 * send time, so a token saved or cleared after the client was built still applies to the next
 * call. Callers reach the endpoints through createBaseApi(), which wraps the generated ApiService.
 */
package com.alneto.motwonhomeyh.net.util;

import android.content.Context;

import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.config.SharedConstants;
import com.alneto.motwonhomeyh.net.UrlAddress;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on UrlAddress.URL; every call carries the token stored at login.
 */
public class RetrofitClient {

    /**
     * Shared across threads; guarded by the synchronized getInstance.
     */
    private static RetrofitClient instance;
    /**
     * Remembered so getInstance can tell when UrlAddress.URL no longer matches and a rebuild is
     * needed.
     */
    private final String baseUrl;
    private final BaseApi baseApi;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on each request, not once at build time. A missing
                        // preference helper counts as no token.
                        String token = BaseApplication.mSharedPrefConfigUtil == null ? ""
                                : BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, "");
                        // With an empty token the request goes out without a "token" header
                        // instead of with a blank one.
                        if (token != null && !token.isEmpty()) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        baseApi = new BaseApi(retrofit.create(BaseApi.ApiService.class));
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        // Comparing against the live UrlAddress.URL means a changed server address takes effect on
        // the next getInstance call.
        if (instance == null || !instance.baseUrl.equals(UrlAddress.URL)) {
            instance = new RetrofitClient(UrlAddress.URL);
        }
        return instance;
    }

    public BaseApi createBaseApi() {
        return baseApi;
    }
}
