/*
 * Event carrying a success flag and a chosen city name. The flag stays false and the city stays
 * null until set.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 城市选择成功
 */
public class CitySelectSucessEventBus {

    private boolean sucess;
    private String city;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
