/*
 * Mutable holder for one picked point of interest: name, address, coordinates and a selection
 * flag, all set and read through plain accessors.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 地图选点 POI
 */
public class LocationBean {

    private String name;
    private String address;
    /**
     * Coordinates default to 0.0 until set, which cannot be told apart from a real point at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Selection state stored per entry; setSelectFlag changes only this object, so clearing the
     * flag on other entries is left to the caller.
     */
    private boolean selectFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
