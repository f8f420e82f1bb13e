/*
 * Shows the weather for one city over a background picture. initViews requests the picture, picks
 * a city name, and asks the presenter for that city's code. onCityCodeSuccess turns the code into
 * a weather request. onWeatherSuccess then fills the text views and builds up to seven forecast
 * rows. The view fields are assigned from the layout by WeatherActivity_ViewBinding.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.WeatherBean;
import com.alneto.motwonhomeyh.businessmodel.contract.WeatherContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.WeatherPresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;

public class WeatherActivity extends BaseActivity<WeatherPresenter> implements WeatherContract.weatherView{
    ImageView bingPicImg;
    TextView degreeText;
    TextView weatherInfoText;
    LinearLayout forecastLayout;
    TextView aqiText;
    TextView pm25Text;
    TextView comfortText;
    TextView carWashText;
    TextView sportText;
    ScrollView weatherLayout;
    Toolbar toolbar;

    String locationCity;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "");
        mPresenter.onGetloadBingPic();
        // The toolbar draws no background of its own, so the picture loaded into bingPicImg stays
        // visible behind it.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        String cityName = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        String selectCity = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // A city chosen by the user wins. Otherwise the stored CITY is used, unless it still holds
        // the default read above. For example, an empty SELECT_CITY and a CITY of "上海" give 上海.
        if (CheckUtils.checkStringNoNull(selectCity)){
            locationCity = selectCity;
        }else if (!cityName.equals("未知")){
            locationCity = cityName;
        }
        // locationCity stays null when neither branch above assigned it, and the request then
        // falls back to 北京.
        if (CheckUtils.checkStringNoNull(locationCity)){
            mPresenter.onGetCityCode(locationCity);
        }else {
            mPresenter.onGetCityCode("北京");
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected WeatherPresenter onCreatePresenter() {
        return new WeatherPresenter(mContext);
    }



    @Override
    public void onWeatherSuccess(WeatherBean bean) {
        // Old rows are removed first, so a repeated success replaces the forecast instead of
        // appending to it.
        forecastLayout.removeAllViews();
        // When the bean or its city info is null, the forecast stays empty and the other text
        // views keep their previous values.
        if (bean != null && bean.getCityInfo() != null){
            initTitle(true, true, bean.getCityInfo().getCity(), true, bean.getCityInfo().getUpdateTime());
            degreeText.setText(bean.getData().getWendu() + "℃");
            weatherInfoText.setText(bean.getData().getQuality());
            aqiText.setText(bean.getData().getShidu());
            pm25Text.setText("" + bean.getData().getPm25());
            if (bean.getData().getForecast().size() > 0){
                // The forecast list is capped at seven rows. Fifteen forecasts show 7 rows, and
                // three forecasts show 3 rows.
                for (int i = 0; i < Math.min(7, bean.getData().getForecast().size()); i++){
                    WeatherBean.DataBean.ForecastBean forecast = bean.getData().getForecast().get(i);
                    // Passing forecastLayout with attachToRoot false gives the row the parent's
                    // layout params without adding it yet. The row is added explicitly after its
                    // texts are set.
                    View view = LayoutInflater.from(this).inflate(R.layout.activity_weather_item, forecastLayout, false);
                    TextView dateText = (TextView) view.findViewById(R.id.date_text);
                    TextView infoText = (TextView) view.findViewById(R.id.info_text);
                    TextView maxText = (TextView) view.findViewById(R.id.max_text);
                    TextView minText = (TextView) view.findViewById(R.id.min_text);
                    dateText.setText(forecast.getYmd());
                    infoText.setText(forecast.getType());
                    maxText.setText(forecast.getHigh());
                    minText.setText(forecast.getLow());
                    forecastLayout.addView(view);
                }
            }
        }

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onBingPicSuccess(String picUrl) {
        ImageManager.getInstance().loadImage(mContext, picUrl, bingPicImg);
    }

    @Override
    public void onCityCodeSuccess(String cityCode) {
        // This is the second step of the chain: a resolved city code leads directly to the weather
        // request.
        mPresenter.onGetWeather(cityCode);
    }
}
