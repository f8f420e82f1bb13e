/*
 * Event that MapGaodeActivity posts instead of LocationSelectSuccessEventBus when its flag extra
 * equals "1". It carries the entered name, or the saved city when the name is blank, plus latitude
 * and longitude, with no detailsAddress.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 地图找技师：选点成功
 */
public class MapLocationSelectSuccessEventBus {

    private boolean sucess;
    private String name;
    private double lat;
    private double lng;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
