/*
 * Supplies weather data to a view from three sources. onGetWeather and onGetloadBingPic call
 * external HTTP endpoints directly with OkGo, each request tagged with this presenter, and pass
 * the response body on to the view. onGetCityCode asks the app's own server, through the shared
 * Retrofit client, for the code of a city given its name. The presenter does not pass the city
 * code from onGetCityCode into onGetWeather; the two calls are independent.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.WeatherBean;
import com.alneto.motwonhomeyh.businessmodel.contract.WeatherContract;
import com.alneto.motwonhomeyh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WeatherPresenter extends BasePresenter<WeatherContract.weatherView> implements WeatherContract.weatherPresenter {
    Context mContext;
    /**
     * Context used only by the Retrofit path in onGetCityCode; the OkGo requests do not read it.
     */
    public WeatherPresenter(Context mContext)
    {
        this.mContext = mContext;
    }
    @Override
    public void onGetWeather(String countyCode) {
        // countyCode is appended to the path as given. The tag lets OkGo cancel the request by
        // this presenter.
        OkGo.<WeatherBean>get("http://t.weather.itboy.net/api/weather/city/"+countyCode)
                .tag(this)
                .execute(new JsonCallback<WeatherBean>() {

                    @Override
                    public void onSuccess(Response response) {
                        // The body is turned back into text with toString and then parsed by Gson
                        // as WeatherBean, so its string form must be JSON.
                        String json = response.body().toString();

                        Gson gson = new Gson();
                        WeatherBean listBeans = gson.fromJson(json, WeatherBean.class);

                        // Gson returns null for empty text, and a null bean is not passed on.
                        if(listBeans!=null)
                        {
                            mView.onWeatherSuccess(listBeans);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<WeatherBean> response) {

                    }
                });
    }

    @Override
    public void onGetloadBingPic() {
        OkGo.<WeatherBean>get("http://guolin.tech/api/bing_pic")
                .tag(this)
                .execute(new JsonCallback<WeatherBean>() {

                    @Override
                    public void onSuccess(Response response) {
                        // The body's string form is handed to the view unparsed, as the image
                        // path.
                        String imagePath = response.body().toString();

                        if(imagePath!=null)
                        {
                            mView.onBingPicSuccess(imagePath);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<WeatherBean> response) {

                    }
                });
    }

    /**
     * 获取天气ID接口
     * @param cityName
     */
    @Override
    public void onGetCityCode(String cityName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cityName", cityName);

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CITYCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // Success requires FailMsg.showMsg to return true; otherwise the view gets onFail,
                // as it does on error.
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {

                    // The data field is serialized again and read back as a String, so a JSON
                    // string value arrives without its quotes. A null data field gives null to
                    // onCityCodeSuccess.
                    Type type = new TypeToken<String>() {
                    }.getType();
                    String mAddressBeans = new Gson().fromJson(json, type);

                    if (mView != null) {
                        mView.onCityCodeSuccess(mAddressBeans);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
