/*
 * Wraps a Retrofit-created ApiService so callers pass only a URL, parameters and a BaseSubscriber.
 * Each method builds its request and subscribes at once, returning no handle for cancelling.
 */
package com.alneto.motwonhomeyh.net.util;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The three request forms: get as a query string, post as a form, post2 as a JSON body.
 */
public class BaseApi {

    interface ApiService {
        @GET
        Observable<BaseResponse> get(@Url String url, @QueryMap Map<String, String> map);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse> post(@Url String url, @FieldMap Map<String, String> map);

        /**
         * Retrofit's converter serializes the map, so values may be nested objects, unlike the
         * string-only maps above.
         */
        @POST
        Observable<BaseResponse> post2(@Url String url, @Body Map<String, Object> map);
    }

    private final ApiService service;

    BaseApi(ApiService service) {
        this.service = service;
    }

    public void get(String url, Map<String, String> map, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(service.get(url, map), subscriber);
    }

    public void post(String url, Map<String, String> map, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(service.post(url, map), subscriber);
    }

    public void post2(String url, Map<String, Object> map, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(service.post2(url, map), subscriber);
    }

    private void subscribe(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
        // Work runs on the io scheduler and results arrive on the main thread, so subscribers may
        // update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
