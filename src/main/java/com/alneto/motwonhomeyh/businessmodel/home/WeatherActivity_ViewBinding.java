/*
 * Binds eleven views of WeatherActivity, from the background image through the toolbar, into the
 * activity's fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so it works for an activity whose content view is already set. The two-argument form
 * takes any root view. Each required lookup fails at bind time if its id is missing from the
 * layout or the view has another class.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // The decor view contains the content view only after setContentView has run, so binding must
    // come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
    this.target = target;

    target.bingPicImg = Utils.findRequiredViewAsType(source, R.id.bing_pic_img, "field 'bingPicImg'", ImageView.class);
    target.degreeText = Utils.findRequiredViewAsType(source, R.id.degree_text, "field 'degreeText'", TextView.class);
    target.weatherInfoText = Utils.findRequiredViewAsType(source, R.id.weather_info_text, "field 'weatherInfoText'", TextView.class);
    target.forecastLayout = Utils.findRequiredViewAsType(source, R.id.forecast_layout, "field 'forecastLayout'", LinearLayout.class);
    target.aqiText = Utils.findRequiredViewAsType(source, R.id.aqi_text, "field 'aqiText'", TextView.class);
    target.pm25Text = Utils.findRequiredViewAsType(source, R.id.pm25_text, "field 'pm25Text'", TextView.class);
    target.comfortText = Utils.findRequiredViewAsType(source, R.id.comfort_text, "field 'comfortText'", TextView.class);
    target.carWashText = Utils.findRequiredViewAsType(source, R.id.car_wash_text, "field 'carWashText'", TextView.class);
    target.sportText = Utils.findRequiredViewAsType(source, R.id.sport_text, "field 'sportText'", TextView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", ScrollView.class);
    // The toolbar is bound here like the other views, which is why WeatherActivity can recolor it
    // in initViews.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    // The first unbind nulls target, so calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to its views after
    // unbinding.
    target.bingPicImg = null;
    target.degreeText = null;
    target.weatherInfoText = null;
    target.forecastLayout = null;
    target.aqiText = null;
    target.pm25Text = null;
    target.comfortText = null;
    target.carWashText = null;
    target.sportText = null;
    target.weatherLayout = null;
    target.toolbar = null;
  }
}
