/*
 * Event that MapGaodeActivity posts when a point is confirmed and its flag extra is not "1". It
 * carries the entered name (or the saved city when the name is blank), detailsAddress (set there
 * to the saved city), and the point as separate latitude and longitude doubles.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 地址选点成功（新增地址）
 */
public class LocationSelectSuccessEventBus {

    private boolean sucess;
    private String name;
    private String detailsAddress;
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

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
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
