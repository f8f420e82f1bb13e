/*
 * Mirrors the nested shape of a weather response: a city block, plus a data block holding current
 * values and a list of ForecastBean entries. Every value is kept as a String, including the ones
 * that look numeric, so a caller must parse any number itself. Fields that are never set stay
 * null.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 天气（t.weather.itboy.net）
 */
public class WeatherBean {

    private CityInfoBean cityInfo;
    private DataBean data;

    public CityInfoBean getCityInfo() {
        return cityInfo;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * City name and update time, both raw strings.
     */
    public static class CityInfoBean {

        private String city;
        private String updateTime;

        public String getCity() {
            return city;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * Current values and the forecast list. forecast is null when never set, so check it before
     * iterating.
     */
    public static class DataBean {

        private String shidu;
        private String pm25;
        private String quality;
        private String wendu;
        private List<ForecastBean> forecast;

        public String getShidu() {
            return shidu;
        }

        public String getPm25() {
            return pm25;
        }

        public String getQuality() {
            return quality;
        }

        public String getWendu() {
            return wendu;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * One forecast entry: ymd, high, low and type, each a raw string with no parsing.
         */
        public static class ForecastBean {

            private String ymd;
            private String high;
            private String low;
            private String type;

            public String getYmd() {
                return ymd;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getType() {
                return type;
            }
        }
    }
}
