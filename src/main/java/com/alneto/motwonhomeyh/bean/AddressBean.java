/*
 * One address record, Serializable so it can travel in an Intent or a Bundle.
 */
package com.alneto.motwonhomeyh.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收货/服务地址
 */
public class AddressBean implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String area;
    private String detail;
    private String gps;
    /**
     * The JSON key "default" is a Java keyword, so it is mapped onto defaultX; the value is false
     * when the key is absent.
     */
    @SerializedName("default")
    private boolean defaultX;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public String getGps() {
        return gps;
    }

    public boolean isDefaultX() {
        return defaultX;
    }
}
