/*
 * Declares three requests: a city code from a city name, weather from a county code, and a URL
 * string through onBingPicSuccess; each has its own success callback, and all three share one
 * onFail.
 */
package com.alneto.motwonhomeyh.businessmodel.contract;

import com.alneto.motwonhomeyh.base.BaseContract;
import com.alneto.motwonhomeyh.bean.WeatherBean;

public interface WeatherContract {
    interface weatherView extends BaseContract.BaseView {

        void onCityCodeSuccess(String cityCode);

        void onWeatherSuccess(WeatherBean weatherBean);

        void onBingPicSuccess(String urlStr);

        void onFail();
    }

    interface weatherPresenter extends BaseContract.BasePresenter<weatherView> {

        void onGetCityCode(String cityName);

        void onGetWeather(String countyCode);

        void onGetloadBingPic();
    }
}
